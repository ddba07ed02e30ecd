// Stand-in for AndEngine (not served by any registry): texture region.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();
    float getHeight();
    String getName();
}
