// Stand-in for AndEngine (not served by any registry): PNG-sized regions.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.*;
import java.io.*;
import org.andengine.opengl.texture.region.*;

public class BitmapTextureAtlasTextureRegionFactory {
    /**
     * Ignores the atlas and x, y, where AndEngine would place the image in the atlas at x, y.
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas t, Context c, String p, int x, int y) {
        int[] s = size(c, p);
        return new TextureRegion(p, s[0], s[1]);
    }
    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas t, Context c, String p, int x, int y, int cols, int rows) {
        int[] s = size(c, p);
        return new TiledTextureRegion(p, s[0] / (float) cols, s[1] / (float) rows);
    }
    // IHDR width and height: bytes 16..23.
    static int[] size(Context c, String p) {
        try (DataInputStream in = new DataInputStream(c.getAssets().open(p))) {
            in.readFully(new byte[16]);
            return new int[]{in.readInt(), in.readInt()};
        } catch (IOException e) { throw new IllegalArgumentException(p, e); }
    }
}
