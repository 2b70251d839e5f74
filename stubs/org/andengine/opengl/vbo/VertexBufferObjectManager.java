// Stand-in for AndEngine's VertexBufferObjectManager: an empty holder passed to entities; there are no GPU buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
