/*
 * Base for a trailer sprite that subclasses give a physics body, a brake state and a way to attach
 * to a tractor.
 */
package com.caldelor.tractorcargotransport.Object;

import com.badlogic.gdx.physics.box2d.Body;
import com.caldelor.tractorcargotransport.Filters;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class TrailerObject extends Sprite implements Filters {

    /**
     * Stored brake state for subclasses; only setBrake implementations are expected to change it.
     */
    protected boolean isBrakePressed;

    public TrailerObject(float pX, float pY,
                         ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public abstract void setBrake(boolean isBrakePressed);

    public abstract Body getBody();

    /**
     * Receives the tractor so the subclass can link its body to the tractor's body.
     */
    public abstract void attachToTractor(TractorObject tractor);
}
