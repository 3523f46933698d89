/* Stand-in for AndEngine's ITiledSpriteVertexBufferObject: nothing is drawn, so it holds nothing. */
package org.andengine.entity.sprite.vbo;

public interface ITiledSpriteVertexBufferObject extends ISpriteVertexBufferObject {
}
