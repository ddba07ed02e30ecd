package com.caldelor.tractorcargotransport.Small_Objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BridgeCreatorObject {

    // Planks 12 px thick from x1 to x2, top at y1, pinned to static anchors at both ends.
    public static void createBridge(float x1, float x2, float y1, int segments, VertexBufferObjectManager vbom, GameSceneObject scene, PhysicsWorld world, GameActivity activity) {
        float w = (x2 - x1) / segments, ay = (y1 + 6) / 32;
        FixtureDef fd = PhysicsFactory.createFixtureDef(1, 0.1f, 2f);
        RevoluteJointDef jd = new RevoluteJointDef();
        Body prev = anchor(world, x1 / 32, ay);
        for (int i = 0; i <= segments; i++) {
            Body b;
            if (i < segments) {
                Sprite s = new Sprite(x1 + i * w, y1, w, 12, ResourcesManager.getInstance().plank_region, vbom);
                b = TrailerBaseObject.body(world, s, BodyDef.BodyType.DynamicBody, false, fd);
                scene.attachChild(s);
                scene.saveEntity(s);
            } else {
                b = anchor(world, x2 / 32, ay);
            }
            jd.initialize(prev, b, new Vector2((x1 + i * w) / 32, ay));
            world.createJoint(jd);
            prev = b;
        }
    }

    private static Body anchor(PhysicsWorld world, float x, float y) {
        BodyDef bd = new BodyDef();
        bd.position.set(x, y);
        return world.createBody(bd);
    }
}
