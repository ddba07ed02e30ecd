// Stand-in for AndEngine (not served by any registry): polygon.
package org.andengine.entity.primitive;

import org.andengine.opengl.texture.region.*;
import org.andengine.opengl.vbo.*;

public class TexturedPolygon extends org.andengine.entity.shape.Shape {
    public TexturedPolygon(float x, float y, float[] xs, float[] ys, ITextureRegion t, VertexBufferObjectManager v) {
        super(x, y, max(xs), max(ys));
    }
    static float max(float[] a) { float m = 0; for (float f : a) m = Math.max(m, f); return m; }
}
