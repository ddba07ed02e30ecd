// Stand-in for AndEngine (not served by any registry): music play state.
package org.andengine.audio.music;

public class Music {
    boolean p, l, r;
    public void play() { p = !r; }
    public void pause() { p = false; }
    public void resume() { p = !r; }
    public void stop() { p = false; }
    public void seekTo(int ms) {}
    public boolean isPlaying() { return p; }
    public void setLooping(boolean b) { l = b; }
    public boolean isLooping() { return l; }
    public void setVolume(float v) {}
    public void release() { r = true; p = false; }
    public boolean isReleased() { return r; }
}
