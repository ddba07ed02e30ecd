// Stand-in for AndEngine (not served by any registry): GL state.
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() {}
}
