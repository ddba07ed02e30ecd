// Stand-in for AndEngine (not served by any registry): sounds from assets.
package org.andengine.audio.sound;

public class SoundFactory {
    public static Sound createSoundFromAsset(SoundManager m, android.content.Context c, String p) throws java.io.IOException {
        c.getAssets().open(p).close();
        return new Sound();
    }
}
