// Stand-in for AndEngine (not served by any registry): music from assets.
package org.andengine.audio.music;

public class MusicFactory {
    public static Music createMusicFromAsset(MusicManager m, android.content.Context c, String p) throws java.io.IOException {
        c.getAssets().open(p).close();
        return new Music();
    }
}
