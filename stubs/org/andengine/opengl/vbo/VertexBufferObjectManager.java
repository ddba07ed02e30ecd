// Stand-in for AndEngine (not served by any registry): buffer manager.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
