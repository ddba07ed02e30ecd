// Stand-in for AndEngine (not served by any registry): sounds from assets.
package org.andengine.audio.sound;

public class SoundFactory {
    static String b = "";
    public static void setAssetBasePath(String p) { b = p; }
    public static Sound createSoundFromAsset(SoundManager m, android.content.Context c, String p) throws java.io.IOException {
        c.getAssets().open(b + p).close();
        return new Sound();
    }
}
