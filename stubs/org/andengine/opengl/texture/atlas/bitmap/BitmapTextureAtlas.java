// Stand-in for AndEngine (not served by any registry): texture atlas.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas implements org.andengine.opengl.texture.ITexture {
    boolean l;
    public BitmapTextureAtlas(org.andengine.opengl.texture.TextureManager m, int w, int h) {}
    public void load() { l = true; }
    public void unload() { l = false; }
    public boolean isLoadedToHardware() { return l; }
}
