// Stand-in for AndEngine (not served by any registry): audio options.
package org.andengine.engine.options;

public class AudioOptions {
    public AudioOptions setNeedsMusic(boolean b) { return this; }
    public AudioOptions setNeedsSound(boolean b) { return this; }
}
