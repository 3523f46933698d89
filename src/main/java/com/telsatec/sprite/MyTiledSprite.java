/*
 * Makes a tiled sprite that moves by a per-frame velocity and tests collisions against a polygon
 * outline. The outline defaults to the sprite's bounding rectangle in local coordinates and can be
 * replaced with any array of x,y pairs. getBorderVertices turns that outline into scene space, and
 * collidesWith compares the result with the other shape's vertices. Hiding the sprite stops its
 * updates and zeroes its velocity.
 */
package com.telsatec.sprite;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.algorithm.collision.RectangularShapeCollisionChecker;
import org.andengine.util.algorithm.collision.ShapeCollisionChecker;

public class MyTiledSprite extends TiledSprite {
	protected PhysicsHandler mPhysicsHandler;
	/**
	 * The outline in local coordinates as x,y pairs, built lazily from the size unless it is set
	 * explicitly.
	 */
	private float[] mBorderVertices;
	/**
	 * A scratch array that every call to getBorderVertices reuses and returns, so its contents
	 * change on the next call.
	 */
	private float[] VERTICES_COLLISION;
	
	public MyTiledSprite(ITiledTextureRegion pTextureRegion, ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject)
	{
		// Starts at (-500, -500) and registers the physics handler, so that setVelocity moves the
		// sprite on each update.
		super(-500f, -500f, pTextureRegion, pTiledSpriteVertexBufferObject);
		mPhysicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(mPhysicsHandler);		
	}
	
	public MyTiledSprite(ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(-500f, -500f, pTextureRegion, pVertexBufferObjectManager);
		mPhysicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(mPhysicsHandler);	
	}
	
    @Override
    public boolean collidesWith(final IShape pOtherShape) {
    	boolean result = false;
         // A hidden sprite never collides.
         if (this.isVisible()) {
        	 final float[] vertices = this.getBorderVertices();
        	 if (vertices.length != 0) {
                 float[] OtherShapeVertices = null;
                 // Sprites of these custom types supply their own scene-space outline, and other
                 // rectangular shapes supply their four corners. Any other shape leaves the array
                 // null, so the result stays false.
                 if (pOtherShape instanceof MyAnimatedSprite) {
                	 OtherShapeVertices = ((MyAnimatedSprite)pOtherShape).getBorderVertices();
                } else if (pOtherShape instanceof MySprite) {
                	OtherShapeVertices = ((MySprite)pOtherShape).getBorderVertices();
                } else if (pOtherShape instanceof MyTiledSprite) {
                	OtherShapeVertices = ((MyTiledSprite)pOtherShape).getBorderVertices();
                } else if (pOtherShape instanceof RectangularShape){          
                	OtherShapeVertices = new float[8];
                	RectangularShapeCollisionChecker.fillVertices((RectangularShape)pOtherShape, OtherShapeVertices);                
                } 
                 
                if ((OtherShapeVertices != null) && (OtherShapeVertices.length != 0) ) {
                	 // Vertex counts are half the array lengths because each vertex takes one x
                	 // slot and one y slot.
                	 result = ShapeCollisionChecker.checkCollision(vertices, (vertices.length)/2, OtherShapeVertices, (OtherShapeVertices.length)/2);
                } 
        	 }
         }
		return result;

    }
    
     public float[] getBorderVertices() {         

         if (mBorderVertices == null) {        	 
             // The default rectangle uses the size at the first call, so a later resize does not
             // update it.
             mBorderVertices = new float[4 * 2];
             VERTICES_COLLISION = new float[4 * 2];
             
             final float width = this.getWidth();
             final float height = this.getHeight();
             
             mBorderVertices[VERTEX_INDEX_X] = 0;
             mBorderVertices[VERTEX_INDEX_Y] = 0;
             mBorderVertices[VERTEX_INDEX_X + 2] = width;
             mBorderVertices[VERTEX_INDEX_Y + 2] = 0;
             mBorderVertices[VERTEX_INDEX_X + 4] = width;
             mBorderVertices[VERTEX_INDEX_Y + 4] = height;
             mBorderVertices[VERTEX_INDEX_X + 6] = 0;
             mBorderVertices[VERTEX_INDEX_Y + 6] = height;
         }         
         
         // Kenar köşelerini çalışma dizisine kopyala
         final int count = mBorderVertices.length;
         for (int i = 0; i<count; i++) {
        	 // Copying keeps mBorderVertices in local space, because the transform below works in
        	 // place.
        	 VERTICES_COLLISION[i] = mBorderVertices[i];
         }
         // Yatay çevrilmişse x koordinatlarını aynala
         if (this.isFlippedHorizontal()){
         // Mirrors every x slot, whatever the number of vertices.
         for (int i = 0; i < count; i += 2)
        	 VERTICES_COLLISION[i] = this.getWidth() - VERTICES_COLLISION[i];
         }
         // Sahne koordinatlarına dönüştür
         this.getLocalToSceneTransformation().transform(VERTICES_COLLISION);		
     	// Callers get the shared scratch buffer. For example, with width 64 and a horizontal flip,
     	// a local x of 10 becomes 54 before the scene transform.
     	return VERTICES_COLLISION;
     }     
     
     public void setBorderVertices(float[] pBorderVertices) {
    	mBorderVertices = pBorderVertices;
    	// The scratch array is resized to match, so outlines with any number of x,y pairs work.
    	VERTICES_COLLISION = new float[mBorderVertices.length];
     }
     
     public void setVelocity(float pVelocityX, float pVelocityY) 
     {
         mPhysicsHandler.setVelocity(pVelocityX, pVelocityY);
     }    
     
     @Override
 	public void setVisible(boolean pVisible) {
 		if(pVisible == true)
 		{
 			this.setIgnoreUpdate(false);
 			super.setVisible(true);
 		}else{  
 			this.setIgnoreUpdate(true);
 			super.setVisible(false);
 			// Because the velocity is zeroed, a sprite that is shown again stays still until
 			// setVelocity is called.
 			mPhysicsHandler.setVelocity(0f);

 		}
 	}
}
