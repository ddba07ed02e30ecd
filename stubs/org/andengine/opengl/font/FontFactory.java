// Stand-in for AndEngine (not served by any registry): fonts from assets.
package org.andengine.opengl.font;

public class FontFactory {
    public static Font createFromAsset(FontManager m, org.andengine.opengl.texture.TextureManager t, int w, int h,
            android.content.res.AssetManager a, String p, float s, boolean aa, int c) {
        try {
            a.open(p).close();
        } catch (java.io.IOException e) { throw new IllegalArgumentException(p, e); }
        return new Font(s);
    }
}
