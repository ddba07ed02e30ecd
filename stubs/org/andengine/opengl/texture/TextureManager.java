// Stand-in for AndEngine (not served by any registry): texture manager.
package org.andengine.opengl.texture;

public class TextureManager {
}
