// Stand-in for AndEngine (not served by any registry): music from assets.
package org.andengine.audio.music;

public class MusicFactory {
    static String b = "";
    public static void setAssetBasePath(String p) { b = p; }
    public static Music createMusicFromAsset(MusicManager m, android.content.Context c, String p) throws java.io.IOException {
        c.getAssets().open(b + p).close();
        return new Music();
    }
}
