package com.caldelor.tractorcargotransport.Small_Objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.caldelor.tractorcargotransport.Object.PointObject;
import com.caldelor.tractorcargotransport.Object.TractorObject;
import com.caldelor.tractorcargotransport.Object.TrailerObject;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

/**
 * A trailer or a cage: a bed with two walls on two wheels that brake, and a drawbar to the vehicle
 * in front. Its static helpers, in pixels, build the tractors, items, obstacles and bridges too.
 */
public abstract class TrailerBaseObject extends TrailerObject {

    private final Body body;
    private final RevoluteJoint[] wheelJoints = new RevoluteJoint[2];
    private final Rectangle drawbar;

    /**
     * Wheels of diameter wheelDiameter stand wheelInset px in from each end, under the bed.
     */
    TrailerBaseObject(float x, float y, ITextureRegion region, ITextureRegion wheelRegion, float wheelDiameter, float wheelInset,
                      Color drawbarColor, boolean withSensors, PhysicsWorld world, GameSceneObject scene) {
        super(x, y, region, scene.vbom);
        float width = getWidth(), height = getHeight();
        body = createBody(world, this);
        FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1, 0.1f, 0.6f, false, CATEGORY_TRAILER, MASK_TRAILER, (short) 0);
        addBoxFixture(body, this, 0, height - 8, width, height, fixtureDef);
        addBoxFixture(body, this, 0, 0, 6, height, fixtureDef);
        addBoxFixture(body, this, width - 6, 0, width, height, fixtureDef);
        if (withSensors) {
            // Outside both walls and on their lower half only, so that the cargo of a tilted
            // neighbour cannot reach them.
            fixtureDef.isSensor = true;
            fixtureDef.filter.maskBits = MASK_SENSOR;
            addBoxFixture(body, this, -4, height / 2, 0, height - 8, fixtureDef);
            addBoxFixture(body, this, width, height / 2, width + 4, height - 8, fixtureDef);
        }
        for (int i = 0; i < 2; i++) {
            float wheelX = i == 0 ? wheelInset : width - wheelInset;
            wheelJoints[i] = createWheel(this, body, wheelRegion, wheelX, height + wheelDiameter / 2, wheelDiameter, world, scene);
        }
        drawbar = new Rectangle(width, 0, 1, 3, scene.vbom);
        drawbar.setColor(drawbarColor);
        attachChild(drawbar);
    }

    /**
     * A dynamic body at the sprite's centre, without fixtures, followed by the sprite.
     */
    static Body createBody(PhysicsWorld world, Sprite sprite) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set((sprite.getX() + sprite.getWidth() / 2) / 32, (sprite.getY() + sprite.getHeight() / 2) / 32);
        Body body = world.createBody(bodyDef);
        world.registerPhysicsConnector(new PhysicsConnector(sprite, body));
        return body;
    }

    /**
     * A box or circle body of the sprite's size and place, followed by the sprite.
     */
    static Body createSpriteBody(PhysicsWorld world, Sprite sprite, BodyDef.BodyType bodyType, boolean circle, FixtureDef fixtureDef) {
        Body body;
        if (circle)
            body = PhysicsFactory.createCircleBody(world, sprite, bodyType, fixtureDef);
        else
            body = PhysicsFactory.createBoxBody(world, sprite, bodyType, fixtureDef);
        world.registerPhysicsConnector(new PhysicsConnector(sprite, body));
        return body;
    }

    /**
     * A box fixture between the sprite's own left, top, right and bottom.
     */
    static void addBoxFixture(Body body, Sprite sprite, float left, float top, float right, float bottom, FixtureDef fixtureDef) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox((right - left) / 64, (bottom - top) / 64,
                new Vector2((left + right - sprite.getWidth()) / 64, (top + bottom - sprite.getHeight()) / 64), 0);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();
    }

    /**
     * A wheel of the given diameter centred on the sprite's own x, y and jointed to the body. It
     * takes the body's collision filter.
     */
    static RevoluteJoint createWheel(Sprite sprite, Body body, ITextureRegion region, float x, float y, float diameter,
                                     PhysicsWorld world, GameSceneObject scene) {
        Sprite wheel = new Sprite(sprite.getX() + x - diameter / 2, sprite.getY() + y - diameter / 2, diameter, diameter, region, scene.vbom);
        Filter filter = body.getFixtureList().get(0).getFilterData();
        Body wheelBody = createSpriteBody(world, wheel, BodyDef.BodyType.DynamicBody, true,
                PhysicsFactory.createFixtureDef(1, 0.1f, 1.5f, false, filter.categoryBits, filter.maskBits, (short) 0));
        wheel.setZIndex(5);
        scene.attachChild(wheel);
        scene.saveEntity(wheel);
        return createJoint(body, wheelBody, sprite.getX() + x, sprite.getY() + y);
    }

    /**
     * A revolute joint of the two bodies at the scene's x, y.
     */
    static RevoluteJoint createJoint(Body bodyA, Body bodyB, float x, float y) {
        RevoluteJointDef jointDef = new RevoluteJointDef();
        jointDef.initialize(bodyA, bodyB, new Vector2(x / 32, y / 32));
        return (RevoluteJoint) bodyA.getWorld().createJoint(jointDef);
    }

    static void setMotor(RevoluteJoint joint, boolean enabled, float speed, float maxTorque) {
        joint.enableMotor(enabled);
        joint.setMotorSpeed(speed);
        joint.setMaxMotorTorque(maxTorque);
    }

    /**
     * Joins the tractor at its hitch, given in the tractor's own coordinates.
     */
    void attachTo(TractorObject tractor, PointObject hitch) {
        hitchTo(tractor.getBody(), tractor.convertLocalToSceneCoordinates(hitch.getX(), hitch.getY()));
        tractor.setTrailerBody(body);
    }

    /**
     * Joins this one's front to the rear of the one in front.
     */
    void follow(TrailerBaseObject front) {
        hitchTo(front.body, front.convertLocalToSceneCoordinates(0, front.getHeight() - 7));
    }

    /**
     * Joins the body in front at the scene point, and stretches the drawbar to it.
     */
    private void hitchTo(Body frontBody, float[] scenePoint) {
        createJoint(frontBody, body, scenePoint[0], scenePoint[1]);
        drawbar.setPosition(getWidth(), scenePoint[1] - getY() - 1.5f);
        drawbar.setSize(Math.max(scenePoint[0] - getX() - getWidth(), 1), 3);
    }

    @Override
    public void setBrake(boolean isBrakePressed) {
        this.isBrakePressed = isBrakePressed;
        for (RevoluteJoint wheelJoint : wheelJoints) {
            setMotor(wheelJoint, isBrakePressed, 0, 500);
        }
    }

    @Override
    public Body getBody() {
        return body;
    }
}
