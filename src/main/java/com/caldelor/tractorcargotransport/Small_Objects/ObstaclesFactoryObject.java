package com.caldelor.tractorcargotransport.Small_Objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

// Obstacles (default filter); art gfx/obstacles/<type>.png gives their size.
public class ObstaclesFactoryObject {

    private static Sprite c(String type, float x, float y, float r, BodyType t, boolean circle, PhysicsWorld w) {
        ResourcesManager rm = ResourcesManager.getInstance();
        Sprite s = new Sprite(x, y, rm.getGameRegion("obstacles/" + type), rm.vbom);
        s.setRotation(r);
        FixtureDef fd = PhysicsFactory.createFixtureDef(circle ? 4 : 1, 0.1f, 0.9f);
        TrailerBaseObject.body(w, s, t, circle, fd);
        return s;
    }

    public static Sprite createPlatformYellow(float x, float y, float r, PhysicsWorld w) { return c("platform", x, y, r, BodyType.StaticBody, false, w); }
    public static Sprite createKolek(float x, float y, float r, PhysicsWorld w) { return c("kolek", x, y, r, BodyType.StaticBody, false, w); }
    public static Sprite createPustak(float x, float y, float r, PhysicsWorld w) { return c("pustak", x, y, r, BodyType.DynamicBody, false, w); }
    public static Sprite createBal(float x, float y, PhysicsWorld w) { return c("bal", x, y, 0, BodyType.DynamicBody, true, w); }
    public static Sprite createKamienSmall(float x, float y, float r, PhysicsWorld w) { return c("kamienSmall", x, y, r, BodyType.StaticBody, false, w); }
}
