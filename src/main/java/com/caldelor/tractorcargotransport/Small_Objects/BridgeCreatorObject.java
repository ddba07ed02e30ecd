/*
 * Builds a hanging bridge out of dynamic plank bodies strung between two fixture-less static
 * anchors by revolute joints, so the deck can sag and swing under load. Pixel coordinates are
 * turned into Box2D metres by dividing by 32. Each plank's sprite is attached to the scene and
 * saved there, and its body follows it through the physics connector set up by
 * TrailerBaseObject.createSpriteBody.
 */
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

/**
 * Builds the levels' bridges ("most").
 */
public class BridgeCreatorObject {

    /**
     * Lays planks 12 px thick from x1 to x2 with their top at y1, jointed to each other and to
     * fixed anchors at both ends.
     */
    public static void createBridge(float x1, float x2, float y1, int segments, VertexBufferObjectManager vbom, GameSceneObject scene,
                                    PhysicsWorld world, GameActivity activity) {
        float plankWidth = (x2 - x1) / segments;
        // The joints sit at the planks' vertical middle, 6 px below the top of a 12 px plank, in
        // metres: y1 = 300 gives 306 / 32 = 9.5625.
        float anchorY = (y1 + 6) / 32;
        FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1, 0.1f, 2f);
        // One definition is reused for every joint; initialize overwrites its bodies and anchors,
        // and createJoint reads it at once.
        RevoluteJointDef jointDef = new RevoluteJointDef();
        Body previousBody = createAnchor(world, x1 / 32, anchorY);
        // Runs segments + 1 times: segments planks, then the right anchor, each jointed to the
        // body before it at x1 + i * plankWidth. With x1 = 100, x2 = 400 and segments = 3, planks
        // are 100 px wide and the joints fall at x = 100, 200, 300 and 400 px. segments must be
        // positive.
        for (int i = 0; i <= segments; i++) {
            Body body;
            if (i < segments) {
                Sprite plank = new Sprite(x1 + i * plankWidth, y1, plankWidth, 12, ResourcesManager.getInstance().plank_region, vbom);
                body = TrailerBaseObject.createSpriteBody(world, plank, BodyDef.BodyType.DynamicBody, false, fixtureDef);
                body.setUserData("g");
                scene.attachChild(plank);
                scene.saveEntity(plank);
            } else {
                body = createAnchor(world, x2 / 32, anchorY);
            }
            jointDef.initialize(previousBody, body, new Vector2((x1 + i * plankWidth) / 32, anchorY));
            world.createJoint(jointDef);
            previousBody = body;
        }
    }

    /**
     * A static body without fixtures at x, y in metres.
     */
    private static Body createAnchor(PhysicsWorld world, float x, float y) {
        // A BodyDef's type defaults to static, and with no fixture the anchor collides with
        // nothing and only holds a joint.
        BodyDef bodyDef = new BodyDef();
        bodyDef.position.set(x, y);
        return world.createBody(bodyDef);
    }
}
