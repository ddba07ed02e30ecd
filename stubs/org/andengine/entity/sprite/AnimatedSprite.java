// Stand-in for AndEngine (not served by any registry): animated sprite.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.*;
import org.andengine.opengl.vbo.*;

public class AnimatedSprite extends TiledSprite {
    public AnimatedSprite(float x, float y, ITiledTextureRegion t, VertexBufferObjectManager v) { super(x, y, t, v); }
}
