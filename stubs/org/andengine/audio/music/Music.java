// Stand-in for AndEngine (not served by any registry): music play state.
package org.andengine.audio.music;

public class Music {
    boolean p, r;
    public void play() { p = !r; }
    public void pause() { p = false; }
    public void seekTo(int ms) {}
    public boolean isPlaying() { return p; }
    public void setLooping(boolean b) {}
    public void release() { r = true; p = false; }
}
