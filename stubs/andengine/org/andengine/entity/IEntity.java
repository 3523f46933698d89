/* Stand-in for AndEngine's IEntity: the entity members that the project calls through this type. */
package org.andengine.entity;

public interface IEntity {
	float getX();

	void setPosition(float pX, float pY);

	void setVisible(boolean pVisible);

	void setIgnoreUpdate(boolean pIgnoreUpdate);
}
