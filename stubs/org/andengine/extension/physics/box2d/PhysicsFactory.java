// Stand-in for AndEngine (not served by any registry): bodies in pixels.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import org.andengine.entity.*;

public class PhysicsFactory {
    public static FixtureDef createFixtureDef(float d, float e, float f) { return createFixtureDef(d, e, f, false, (short) 1, (short) -1, (short) 0); }
    public static FixtureDef createFixtureDef(float d, float e, float f, boolean s, short c, short m, short g) {
        FixtureDef x = new FixtureDef();
        x.density = d; x.restitution = e; x.friction = f; x.isSensor = s;
        x.filter.categoryBits = c; x.filter.maskBits = m; x.filter.groupIndex = g;
        return x;
    }
    public static Body createBoxBody(PhysicsWorld w, Entity s, BodyType t, FixtureDef f) {
        float[] c = s.getSceneCenterCoordinates();
        return createBoxBody(w, c[0], c[1], s.getWidth() * s.getScaleX(), s.getHeight() * s.getScaleY(), s.getRotation(), t, f);
    }
    public static Body createBoxBody(PhysicsWorld w, float x, float y, float bw, float bh, float r, BodyType t, FixtureDef f) {
        PolygonShape p = new PolygonShape();
        p.setAsBox(bw / 64, bh / 64);
        return body(w, x, y, r, t, f, p);
    }
    public static Body createCircleBody(PhysicsWorld w, Entity s, BodyType t, FixtureDef f) {
        float[] c = s.getSceneCenterCoordinates();
        return createCircleBody(w, c[0], c[1], s.getWidth() * s.getScaleX() / 2, s.getRotation(), t, f);
    }
    public static Body createCircleBody(PhysicsWorld w, float x, float y, float rad, float r, BodyType t, FixtureDef f) {
        CircleShape p = new CircleShape();
        p.setRadius(rad / 32);
        return body(w, x, y, r, t, f, p);
    }
    static Body body(PhysicsWorld w, float x, float y, float r, BodyType t, FixtureDef f, Shape p) {
        BodyDef d = new BodyDef();
        d.type = t;
        d.position.set(x / 32, y / 32);
        d.angle = (float) Math.toRadians(r);
        Body b = w.createBody(d);
        f.shape = p;
        b.createFixture(f);
        p.dispose();
        return b;
    }
}
