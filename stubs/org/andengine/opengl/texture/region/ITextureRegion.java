// Stand-in for AndEngine (not served by any registry): texture region.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.*;

public interface ITextureRegion {
    float getWidth();
    float getHeight();
    String getName();
    ITexture getTexture();
}
