/*
 * Static factories for level obstacles. Each one looks up art under "obstacles/" by type, turns it
 * to the given rotation and gives it a box or circle body through
 * TrailerBaseObject.createSpriteBody. The fixture has no filter bits of its own, so the obstacle
 * collides with every category. The returned sprite is not attached to any scene here.
 */
package com.caldelor.tractorcargotransport.Small_Objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Creates the obstacles, which collide with everything. Their art (gfx/obstacles/type.png) gives
 * their size.
 */
public class ObstaclesFactoryObject {

    private static Sprite createObstacle(String type, float x, float y, float rotation, BodyDef.BodyType bodyType, boolean circle, PhysicsWorld world) {
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        // The region's size sets the sprite's size, and so the body's size.
        Sprite obstacle = new Sprite(x, y, resourcesManager.getGameRegion("obstacles/" + type), resourcesManager.vbom);
        obstacle.setRotation(rotation);
        // Density 4 for circles and 1 for boxes, elasticity 0.1, friction 0.9. Only createBal asks
        // for a circle, so the bal is the only obstacle with the heavier density.
        FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(circle ? 4 : 1, 0.1f, 0.9f);
        // The body is not kept or tagged with user data; it follows the sprite through the
        // connector that createSpriteBody registers.
        TrailerBaseObject.createSpriteBody(world, obstacle, bodyType, circle, fixtureDef);
        return obstacle;
    }

    public static Sprite createPlatformYellow(float x, float y, float rotation, PhysicsWorld world) {
        // Static, like kolek and kamienSmall; only pustak and bal are dynamic and can be pushed.
        return createObstacle("platform", x, y, rotation, BodyDef.BodyType.StaticBody, false, world);
    }

    public static Sprite createKolek(float x, float y, float rotation, PhysicsWorld world) {
        return createObstacle("kolek", x, y, rotation, BodyDef.BodyType.StaticBody, false, world);
    }

    public static Sprite createPustak(float x, float y, float rotation, PhysicsWorld world) {
        return createObstacle("pustak", x, y, rotation, BodyDef.BodyType.DynamicBody, false, world);
    }

    public static Sprite createBal(float x, float y, PhysicsWorld world) {
        // Always unrotated; a circle body makes rotation irrelevant to its shape.
        return createObstacle("bal", x, y, 0, BodyDef.BodyType.DynamicBody, true, world);
    }

    /**
     * A static box under "obstacles/", unlike the dynamic circle item of the same name in
     * PrzedmiotFactoryObject.
     */
    public static Sprite createKamienSmall(float x, float y, float rotation, PhysicsWorld world) {
        return createObstacle("kamienSmall", x, y, rotation, BodyDef.BodyType.StaticBody, false, world);
    }
}
