package com.caldelor.tractorcargotransport.Small_Objects;

import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The level files' tractor "green": its art and the place of its wheels and exhaust.
 */
public class TraktorGreenObject extends TraktorBaseObject {

    public TraktorGreenObject(float x, float y, VertexBufferObjectManager vbom, PhysicsWorld world, GameActivity activity, GameSceneObject scene) {
        super(x, y, "green", 58, 34, 38, 108, 100, vbom, world, scene);
    }
}
