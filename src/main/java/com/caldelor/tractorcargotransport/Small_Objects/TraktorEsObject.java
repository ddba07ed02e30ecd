package com.caldelor.tractorcargotransport.Small_Objects;

import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The level files' tractor "es": its art and the place of its wheels and exhaust.
 */
public class TraktorEsObject extends TraktorBaseObject {

    public TraktorEsObject(float x, float y, VertexBufferObjectManager vbom, PhysicsWorld world, GameActivity activity, GameSceneObject scene) {
        super(x, y, "es", 50, 31, 34, 102, 94, vbom, world, scene);
    }
}
