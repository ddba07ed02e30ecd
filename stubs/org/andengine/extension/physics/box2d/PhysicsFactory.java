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
        PolygonShape p = new PolygonShape();
        p.setAsBox(s.getWidth() * s.getScaleX() / 64, s.getHeight() * s.getScaleY() / 64);
        return body(w, s, t, f, p);
    }
    public static Body createCircleBody(PhysicsWorld w, Entity s, BodyType t, FixtureDef f) {
        CircleShape p = new CircleShape();
        p.setRadius(s.getWidth() * s.getScaleX() / 64);
        return body(w, s, t, f, p);
    }
    static Body body(PhysicsWorld w, Entity s, BodyType t, FixtureDef f, Shape p) {
        float[] c = s.getSceneCenterCoordinates();
        BodyDef d = new BodyDef();
        d.type = t;
        d.position.set(c[0] / 32, c[1] / 32);
        d.angle = (float) Math.toRadians(s.getRotation());
        Body b = w.createBody(d);
        f.shape = p;
        b.createFixture(f);
        p.dispose();
        return b;
    }
}
