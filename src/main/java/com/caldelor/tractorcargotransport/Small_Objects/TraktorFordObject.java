package com.caldelor.tractorcargotransport.Small_Objects;

import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The level files' tractor "ford": its art and the place of its wheels and exhaust.
 */
public class TraktorFordObject extends TraktorBaseObject {

    public TraktorFordObject(float x, float y, VertexBufferObjectManager vbom, PhysicsWorld world, GameActivity activity, GameSceneObject scene) {
        super(x, y, "ford", 48, 29, 32, 96, 88, vbom, world, scene);
    }
}
