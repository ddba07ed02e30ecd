package com.caldelor.tractorcargotransport.Small_Objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.physics.box2d.joints.*;
import com.caldelor.tractorcargotransport.Object.*;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.*;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

/** Trailer or cage: bed, walls, brakeable wheels, drawbar. Static helpers (pixels) serve tractors, items, obstacles, bridges too. */
public abstract class TrailerBaseObject extends TrailerObject {
    private final Body body;
    private final RevoluteJoint[] wheels = new RevoluteJoint[2];
    private final Rectangle bar;

    TrailerBaseObject(float x, float y, ITextureRegion region, ITextureRegion wheelRegion, float d, float inset,
                      Color color, boolean sensors, PhysicsWorld world, GameSceneObject scene) {
        super(x, y, region, scene.vbom);
        float w = getWidth(), h = getHeight();
        body = body(world, this);
        FixtureDef f = PhysicsFactory.createFixtureDef(1, 0.1f, 0.6f, false, CATEGORY_TRAILER, MASK_TRAILER, (short) 0);
        box(body, this, 0, h - 8, w, h, f);
        box(body, this, 0, 0, 6, h, f);
        box(body, this, w - 6, 0, w, h, f);
        if (sensors) { // outside both walls, lower half only: a tilted neighbour's cargo can't reach them
            f.isSensor = true;
            f.filter.maskBits = MASK_SENSOR;
            box(body, this, -4, h / 2, 0, h - 8, f);
            box(body, this, w, h / 2, w + 4, h - 8, f);
        }
        for (int i = 0; i < 2; i++)
            wheels[i] = wheel(this, body, wheelRegion, i == 0 ? inset : w - inset, h + d / 2, d, world, scene);
        bar = new Rectangle(w, 0, 1, 3, scene.vbom);
        bar.setColor(color);
        attachChild(bar);
    }

    // dynamic body at the sprite's centre
    static Body body(PhysicsWorld world, Sprite s) {
        BodyDef d = new BodyDef();
        d.type = BodyDef.BodyType.DynamicBody;
        d.position.set((s.getX() + s.getWidth() / 2) / 32, (s.getY() + s.getHeight() / 2) / 32);
        Body b = world.createBody(d);
        world.registerPhysicsConnector(new PhysicsConnector(s, b));
        return b;
    }

    // box or circle body of the sprite's size and place, followed by the sprite
    static Body body(PhysicsWorld world, Sprite s, BodyDef.BodyType t, boolean circle, FixtureDef f) {
        Body b = circle ? PhysicsFactory.createCircleBody(world, s, t, f) : PhysicsFactory.createBoxBody(world, s, t, f);
        world.registerPhysicsConnector(new PhysicsConnector(s, b));
        return b;
    }

    // box fixture from sprite-local left, top, right, bottom
    static void box(Body b, Sprite s, float l, float t, float r, float bt, FixtureDef f) {
        PolygonShape p = new PolygonShape();
        p.setAsBox((r - l) / 64, (bt - t) / 64, new Vector2((l + r - s.getWidth()) / 64, (t + bt - s.getHeight()) / 64), 0);
        f.shape = p;
        b.createFixture(f);
        p.dispose();
    }

    // wheel of diameter d at sprite-local (x, y), jointed to b, b's filter
    static RevoluteJoint wheel(Sprite s, Body b, ITextureRegion region, float x, float y, float d,
                               PhysicsWorld world, GameSceneObject scene) {
        Sprite w = new Sprite(s.getX() + x - d / 2, s.getY() + y - d / 2, d, d, region, scene.vbom);
        Filter fl = b.getFixtureList().get(0).getFilterData();
        Body wb = body(world, w, BodyDef.BodyType.DynamicBody, true,
                PhysicsFactory.createFixtureDef(1, 0.1f, 1.5f, false, fl.categoryBits, fl.maskBits, (short) 0));
        w.setZIndex(5);
        scene.attachChild(w);
        scene.saveEntity(w);
        return join(b, wb, s.getX() + x, s.getY() + y);
    }

    // joint of a and b at scene point (x, y)
    static RevoluteJoint join(Body a, Body b, float x, float y) {
        RevoluteJointDef j = new RevoluteJointDef();
        j.initialize(a, b, new Vector2(x / 32, y / 32));
        return (RevoluteJoint) a.getWorld().createJoint(j);
    }

    static void motor(RevoluteJoint j, boolean on, float speed, float torque) {
        j.enableMotor(on);
        j.setMotorSpeed(speed);
        j.setMaxMotorTorque(torque);
    }

    // joins the tractor at its sprite-local hitch p
    void attachTo(TractorObject t, PointObject p) {
        hitch(t.getBody(), t.convertLocalToSceneCoordinates(p.getX(), p.getY()));
        t.setTrailerBody(body);
    }

    // joins this one's front to front's rear
    void follow(TrailerBaseObject front) {
        hitch(front.body, front.convertLocalToSceneCoordinates(0, front.getHeight() - 7));
    }

    // joint at scene point s, reached by the drawbar
    private void hitch(Body front, float[] s) {
        join(front, body, s[0], s[1]);
        bar.setPosition(getWidth(), s[1] - getY() - 1.5f);
        bar.setSize(Math.max(s[0] - getX() - getWidth(), 1), 3);
    }

    @Override
    public void setBrake(boolean b) {
        isBrakePressed = b;
        for (RevoluteJoint j : wheels)
            motor(j, b, 0, 500);
    }

    @Override
    public Body getBody() {
        return body;
    }
}
