// Stand-in for AndEngine (not served by any registry): texture atlas.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
    public BitmapTextureAtlas(org.andengine.opengl.texture.TextureManager m, int w, int h) {}
    public void load() {}
    public void unload() {}
}
