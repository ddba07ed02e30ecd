// Stand-in for AndEngine (not served by any registry): engine options.
package org.andengine.engine.options;

import org.andengine.engine.camera.*;
import org.andengine.engine.options.resolutionpolicy.*;

public class EngineOptions {
    Camera c;
    AudioOptions a = new AudioOptions();

    public EngineOptions(boolean f, ScreenOrientation o, RatioResolutionPolicy p, Camera c) { this.c = c; }
    public Camera getCamera() { return c; }
    public AudioOptions getAudioOptions() { return a; }
}
