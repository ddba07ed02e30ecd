// Stand-in for AndEngine (not served by any registry): audio options.
package org.andengine.engine.options;

public class AudioOptions {
    boolean m, s;

    public AudioOptions setNeedsMusic(boolean b) { m = b; return this; }
    public AudioOptions setNeedsSound(boolean b) { s = b; return this; }
    public boolean needsMusic() { return m; }
    public boolean needsSound() { return s; }
}
