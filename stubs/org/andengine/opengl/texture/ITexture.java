// Stand-in for AndEngine (not served by any registry): texture.
package org.andengine.opengl.texture;

public interface ITexture {
    void load();
    void unload();
    boolean isLoadedToHardware();
}
