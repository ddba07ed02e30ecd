/*
 * Cargo trailer: a TrailerBaseObject with larger wheels and side sensor fixtures. It hitches to
 * the tractor's trailer hitch point or is chained with further trailers and a cage behind it.
 */
package com.caldelor.tractorcargotransport.Small_Objects;

import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.Object.TractorObject;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * A cargo trailer. With the sensor ("o" user data), an item that falls off over its sides counts
 * as lost.
 */
public class Przyczepa extends TrailerBaseObject {

    public Przyczepa(boolean sensor, float x, float y, ITextureRegion region, ITextureRegion wheelRegion, Color color,
                     VertexBufferObjectManager vbom, PhysicsWorld world, GameActivity activity, GameSceneObject scene) {
        // Wheels 22 px across, 40 px in from each end. The true builds the side sensor fixtures
        // for every trailer, whatever the sensor argument.
        super(x, y, region, wheelRegion, 22, 40, color, true, world, scene);
        // Only this "o" tag depends on sensor, so a trailer built with false still has the sensor
        // fixtures but its body has no user data.
        if (sensor)
            getBody().setUserData("o");
    }

    @Override
    public void attachToTractor(TractorObject tractor) {
        attachTo(tractor, tractor.zaczepPrzyczepyPointObject);
    }

    /**
     * The argument is the follower: nextPrzyczepa's front is jointed to this trailer's rear. This
     * is the reverse of KlatkaObject.attachToAnother.
     */
    public void attachAnother(Przyczepa nextPrzyczepa) {
        nextPrzyczepa.follow(this);
    }

    /**
     * The cage joins at this trailer's rear.
     */
    public void attachKlatka(KlatkaObject klatka) {
        klatka.follow(this);
    }
}
