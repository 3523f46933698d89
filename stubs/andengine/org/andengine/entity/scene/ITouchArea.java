/* Stand-in for AndEngine's ITouchArea: something a scene can hit-test a touch against. */
package org.andengine.entity.scene;

public interface ITouchArea {
	boolean contains(float pX, float pY);
}
