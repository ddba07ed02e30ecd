// Stand-in for AndEngine (not served by any registry): font.
package org.andengine.opengl.font;

public interface IFont {
    float getLineHeight();
    float getSize();
}
