// Stand-in for AndEngine (not served by any registry): orientation.
package org.andengine.engine.options;

public enum ScreenOrientation { LANDSCAPE_FIXED }
