/*
 * Cage trailer: a TrailerBaseObject with small wheels and no side sensors. It hitches either to
 * the tractor's cage hitch point or behind another cage.
 */
package com.caldelor.tractorcargotransport.Small_Objects;

import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.Object.TractorObject;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * A cage trailer, without sensors.
 */
public class KlatkaObject extends TrailerBaseObject {

    public KlatkaObject(float x, float y, VertexBufferObjectManager vbom, PhysicsWorld world, GameActivity activity, GameSceneObject scene) {
        // Wheels 12 px across, 25 px in from each end, and a black drawbar; false leaves out the
        // side sensor fixtures.
        super(x, y, ResourcesManager.getInstance().klatka_region, ResourcesManager.getInstance().przyczepa_kolo_region,
                12, 25, Color.BLACK, false, world, scene);
    }

    @Override
    public void attachToTractor(TractorObject tractor) {
        // Uses the tractor's cage hitch point, not the one used by Przyczepa.
        attachTo(tractor, tractor.zaczepKlatkiPointObject);
    }

    public void attachToAnother(KlatkaObject frontKlatka) {
        // This cage is the follower: its front is jointed to the rear of frontKlatka.
        follow(frontKlatka);
    }
}
