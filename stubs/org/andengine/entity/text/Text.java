// Stand-in for AndEngine (not served by any registry): text.
package org.andengine.entity.text;

import org.andengine.opengl.font.*;
import org.andengine.opengl.vbo.*;

public class Text extends org.andengine.entity.shape.Shape {
    IFont f;
    CharSequence t;

    public Text(float x, float y, IFont f, CharSequence t, VertexBufferObjectManager v) { super(x, y, 0, 0); this.f = f; setText(t); }
    public CharSequence getText() { return t; }
    /**
     * Width is guessed here; AndEngine measures the glyphs.
     */
    public void setText(CharSequence c) { t = c; setSize(c.length() * f.getSize() * 0.6f, f.getLineHeight()); }
}
