// Stand-in for AndEngine (not served by any registry): tiled sprite.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.*;
import org.andengine.opengl.vbo.*;

public class TiledSprite extends Sprite {
    int i;

    public TiledSprite(float x, float y, ITiledTextureRegion t, VertexBufferObjectManager v) { super(x, y, t, v); }
    public int getCurrentTileIndex() { return i; }
    public void setCurrentTileIndex(int n) { i = n; }
}
