// Stand-in for AndEngine (not served by any registry): sound play state.
package org.andengine.audio.sound;

public class Sound {
    boolean p, r;
    public void play() { p = !r; }
    public void pause() { p = false; }
    public void resume() { p = !r; }
    public void setLooping(boolean b) {}
    public void release() { r = true; p = false; }
    public boolean isPlaying() { return p; }
}
