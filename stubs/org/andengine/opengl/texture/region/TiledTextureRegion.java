// Stand-in for AndEngine (not served by any registry): tiled region.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    public TiledTextureRegion(String n, float w, float h) { super(n, w, h); }
}
