package com.caldelor.tractorcargotransport.Small_Objects;

import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.physics.box2d.joints.*;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.Object.*;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.*;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import static com.caldelor.tractorcargotransport.Small_Objects.TrailerBaseObject.*;

/** Tractor: chassis on the upper 60% of the sprite, motored big rear and small front wheel. */
public abstract class TraktorBaseObject extends TractorObject {
    private static final float SPEED = 6, FORCE = 250, BRAKE_TORQUE = 2000; // m/s, N, N*m
    private final Body body;
    private final RevoluteJoint[] wheels;
    private final float[] radii; // metres
    private Body trailerBody;

    // wheel diameters rd, fd at sprite-local x rx, fx, on the sprite bottom; exhaust at (ex, 0)
    protected TraktorBaseObject(float x, float y, String name, float rd, float rx, float fd, float fx, float ex,
                                VertexBufferObjectManager vbom, PhysicsWorld world, GameSceneObject scene) {
        super(x, y, ResourcesManager.getInstance().getGameRegion("tractors/" + name), vbom, scene);
        float w = getWidth(), h = getHeight();
        body = body(world, this);
        body.setUserData(this);
        box(body, this, 0, 0, w, h * 0.6f, PhysicsFactory.createFixtureDef(3, 0.1f, 0.5f, false, CATEGORY_TRACTOR, MASK_TRACTOR, (short) 0));
        MassData m = body.getMassData(); // centre of mass low, near the axles: no wheelies
        m.center.y += h * 0.45f / 32;
        body.setMassData(m);
        wheels = new RevoluteJoint[]{wheel(this, body, resourcesManager.wheel_big_region, rx, h - rd / 2, rd, world, scene),
                wheel(this, body, resourcesManager.wheel_small_region, fx, h - fd / 2, fd, world, scene)};
        radii = new float[]{rd / 64, fd / 64};
        zaczepPrzyczepyPointObject = new PointObject(0, h - 29);
        zaczepKlatkiPointObject = new PointObject(0, h - 19);
        particlePointObject = new PointObject(ex, 0);
        createSmoke();
        if (sceneManager.canMusic)
            resourcesManager.engine_sound.play(); // ResourcesManager made it loop
    }

    @Override
    protected void onManagedUpdate(float s) {
        super.onManagedUpdate(s);
        boolean brake = GameSceneObject.brake_pressed;
        for (int i = 0; i < 2; i++) { // gas drives up to SPEED, coasts above
            float v = SPEED / radii[i];
            motor(wheels[i], brake || GameSceneObject.gas_pressed && wheels[i].getJointSpeed() < v, brake ? 0 : v, brake ? BRAKE_TORQUE : FORCE * radii[i]);
        }
    }

    @Override
    public Body getBody() {
        return body;
    }

    @Override
    public Body getTrailerBody() {
        return trailerBody;
    }

    @Override
    public void setTrailerBody(Body b) {
        trailerBody = b;
    }

    @Override
    public void pauseSound() {
        resourcesManager.engine_sound.pause();
    }

    @Override
    public void resumeSound() {
        if (isSoundEnabled() && sceneManager.canMusic)
            resourcesManager.engine_sound.resume();
    }
}
