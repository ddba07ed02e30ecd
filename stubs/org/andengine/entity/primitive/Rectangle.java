// Stand-in for AndEngine (not served by any registry): rectangle.
package org.andengine.entity.primitive;

public class Rectangle extends org.andengine.entity.shape.Shape {
    public Rectangle(float x, float y, float w, float h, org.andengine.opengl.vbo.VertexBufferObjectManager v) { super(x, y, w, h); }
}
