// Stand-in for AndEngine (not served by any registry): font manager.
package org.andengine.opengl.font;

public class FontManager {
}
