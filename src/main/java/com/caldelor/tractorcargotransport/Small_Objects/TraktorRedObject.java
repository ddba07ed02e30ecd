package com.caldelor.tractorcargotransport.Small_Objects;

import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The level files' tractor "red": its art and the place of its wheels and exhaust.
 */
public class TraktorRedObject extends TraktorBaseObject {

    public TraktorRedObject(float x, float y, VertexBufferObjectManager vbom, PhysicsWorld world, GameActivity activity, GameSceneObject scene) {
        super(x, y, "red", 52, 32, 36, 104, 96, vbom, world, scene);
    }
}
