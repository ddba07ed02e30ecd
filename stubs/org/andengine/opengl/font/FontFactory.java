// Stand-in for AndEngine (not served by any registry): fonts from assets.
package org.andengine.opengl.font;

import java.io.*;

public class FontFactory {
    static String b = "";
    public static void setAssetBasePath(String p) { b = p; }
    public static Font createFromAsset(FontManager m, org.andengine.opengl.texture.TextureManager t, int w, int h,
            android.content.res.AssetManager a, String p, float s, boolean aa, int c) {
        try {
            a.open(b + p).close();
        } catch (IOException e) { throw new IllegalArgumentException(b + p, e); }
        return new Font(s);
    }
}
