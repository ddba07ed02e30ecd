// Stand-in for AndEngine (not served by any registry): sprite.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.*;
import org.andengine.opengl.vbo.*;

public class Sprite extends org.andengine.entity.shape.Shape {
    ITextureRegion t;

    public Sprite(float x, float y, ITextureRegion t, VertexBufferObjectManager v) { this(x, y, t.getWidth(), t.getHeight(), t, v); }
    /**
     * Ignores the buffer manager AndEngine uses for vertex buffers.
     */
    public Sprite(float x, float y, float w, float h, ITextureRegion t, VertexBufferObjectManager v) { super(x, y, w, h); this.t = t; }
    public ITextureRegion getTextureRegion() { return t; }
}
