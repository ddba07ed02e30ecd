// Stand-in for AndEngine (not served by any registry): texture region.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
    String n;
    float w, h;
    public TextureRegion(String n, float w, float h) { this.n = n; this.w = w; this.h = h; }
    public float getWidth() { return w; }
    public float getHeight() { return h; }
    public String getName() { return n; }
}
