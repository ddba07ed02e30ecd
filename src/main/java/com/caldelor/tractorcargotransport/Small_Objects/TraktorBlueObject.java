package com.caldelor.tractorcargotransport.Small_Objects;

import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The level files' tractor "blue": its art and the place of its wheels and exhaust.
 */
public class TraktorBlueObject extends TraktorBaseObject {

    public TraktorBlueObject(float x, float y, VertexBufferObjectManager vbom, PhysicsWorld world, GameActivity activity, GameSceneObject scene) {
        super(x, y, "blue", 50, 30, 34, 100, 92, vbom, world, scene);
    }
}
