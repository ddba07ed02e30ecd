// Stand-in for AndEngine (not served by any registry): texture region.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.*;

public class TextureRegion implements ITextureRegion {
    ITexture t;
    String n;
    float w, h;
    public TextureRegion(ITexture t, String n, float w, float h) { this.t = t; this.n = n; this.w = w; this.h = h; }
    public float getWidth() { return w; }
    public float getHeight() { return h; }
    public String getName() { return n; }
    public ITexture getTexture() { return t; }
}
