/* Stand-in for AndEngine's ISpriteVertexBufferObject: nothing is drawn, so it holds nothing. */
package org.andengine.entity.sprite.vbo;

public interface ISpriteVertexBufferObject {
}
