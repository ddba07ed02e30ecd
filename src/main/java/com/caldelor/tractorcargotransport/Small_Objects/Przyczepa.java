package com.caldelor.tractorcargotransport.Small_Objects;

import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.Object.TractorObject;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/** Cargo trailer; with sensor, items falling off count as lost ("o"). */
public class Przyczepa extends TrailerBaseObject {
    public Przyczepa(boolean sensor, float x, float y, ITextureRegion region, ITextureRegion wheelRegion, Color color,
                     VertexBufferObjectManager vbom, PhysicsWorld world, GameActivity activity, GameSceneObject scene) {
        super(x, y, region, wheelRegion, 22, 40, color, true, world, scene);
        if (sensor)
            getBody().setUserData("o");
    }

    @Override
    public void attachToTractor(TractorObject tractor) {
        attachTo(tractor, tractor.zaczepPrzyczepyPointObject);
    }

    public void attachAnother(Przyczepa next) {
        next.follow(this);
    }

    public void attachKlatka(KlatkaObject k) {
        k.follow(this);
    }
}
