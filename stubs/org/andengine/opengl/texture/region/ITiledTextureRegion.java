// Stand-in for AndEngine (not served by any registry): tiled region.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
