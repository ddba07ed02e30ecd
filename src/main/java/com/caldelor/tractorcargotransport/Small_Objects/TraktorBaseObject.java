package com.caldelor.tractorcargotransport.Small_Objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.Object.PointObject;
import com.caldelor.tractorcargotransport.Object.TractorObject;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A tractor: a chassis on the upper 60% of the sprite, on a big rear wheel and a small front wheel,
 * both driven by the gas pedal and stopped by the brake pedal.
 */
public abstract class TraktorBaseObject extends TractorObject {

    /**
     * Top speed in m/s, driving force in N and braking torque in N*m.
     */
    private static final float SPEED = 6, FORCE = 250, BRAKE_TORQUE = 2000;
    private final Body body;
    private final RevoluteJoint[] wheelJoints;
    /**
     * The wheels' radii in metres.
     */
    private final float[] wheelRadii;
    private Body trailerBody;

    /**
     * The rear and front wheels' diameters and x in the sprite, on its bottom; the exhaust at
     * exhaustX on its top.
     */
    protected TraktorBaseObject(float x, float y, String name, float rearDiameter, float rearX, float frontDiameter, float frontX,
                                float exhaustX, VertexBufferObjectManager vbom, PhysicsWorld world, GameSceneObject scene) {
        super(x, y, ResourcesManager.getInstance().getGameRegion("tractors/" + name), vbom, scene);
        float width = getWidth(), height = getHeight();
        body = TrailerBaseObject.createBody(world, this);
        body.setUserData(this);
        TrailerBaseObject.addBoxFixture(body, this, 0, 0, width, height * 0.6f,
                PhysicsFactory.createFixtureDef(3, 0.1f, 0.5f, false, CATEGORY_TRACTOR, MASK_TRACTOR, (short) 0));
        // The centre of mass sits low, near the axles, so that the tractor does not tip backwards.
        MassData massData = body.getMassData();
        massData.center.y += height * 0.45f / 32;
        body.setMassData(massData);
        wheelJoints = new RevoluteJoint[]{
                TrailerBaseObject.createWheel(this, body, resourcesManager.wheel_big_region, rearX, height - rearDiameter / 2, rearDiameter, world, scene),
                TrailerBaseObject.createWheel(this, body, resourcesManager.wheel_small_region, frontX, height - frontDiameter / 2, frontDiameter, world, scene)};
        wheelRadii = new float[]{rearDiameter / 64, frontDiameter / 64};
        zaczepPrzyczepyPointObject = new PointObject(0, height - 29);
        zaczepKlatkiPointObject = new PointObject(0, height - 19);
        particlePointObject = new PointObject(exhaustX, 0);
        createSmoke();
        // ResourcesManager made the engine sound loop.
        if (sceneManager.canMusic)
            resourcesManager.engine_sound.play();
    }

    /**
     * Gas drives the wheels up to SPEED and lets them roll on above it; the brake holds them.
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        boolean brake = GameSceneObject.brake_pressed;
        for (int i = 0; i < 2; i++) {
            float topSpeed = SPEED / wheelRadii[i];
            boolean drive = GameSceneObject.gas_pressed && wheelJoints[i].getJointSpeed() < topSpeed;
            TrailerBaseObject.setMotor(wheelJoints[i], brake || drive, brake ? 0 : topSpeed, brake ? BRAKE_TORQUE : FORCE * wheelRadii[i]);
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
    public void setTrailerBody(Body trailerBody) {
        this.trailerBody = trailerBody;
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
