// Stand-in for AndEngine (not served by any registry): tiled region.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    int c;
    public TiledTextureRegion(org.andengine.opengl.texture.ITexture t, String n, float w, float h, int cols, int rows) { super(t, n, w, h); c = cols * rows; }
    public int getTileCount() { return c; }
}
