/*
 * Stand-in for AndEngine's Entity: a node of the scene tree with position (top-left), scale and
 * rotation about its centre, colour, visibility, update handlers and entity modifiers. Updating
 * runs handlers, modifiers and children over copies, so any of them may change while updating.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.transformation.Transformation;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mRotation;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate;
	protected Color mColor = new Color(1, 1, 1);
	private IEntity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public Color getColor() {
		return mColor;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		// The Color object is replaced, so one taken earlier from getColor keeps its values;
		// AndEngine's Entity changes its Color in place.
		mColor = new Color(pRed, pGreen, pBlue);
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
	}

	public IEntity getParent() {
		return mParent;
	}

	public List<Entity> getChildren() {
		return mChildren;
	}

	public void attachChild(final Entity pEntity) {
		// An entity that already has a parent is moved here, where AndEngine's Entity throws
		// IllegalStateException.
		pEntity.detachSelf();
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		// The parent is cleared even if pEntity was no child; AndEngine clears only a removed
		// child's parent.
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
	}

	public boolean detachSelf() {
		return mParent instanceof Entity && ((Entity) mParent).detachChild(this);
	}

	/** Children keep their order: the project gives none of them a z-index. */
	public void sortChildren() {
	}

	public void dispose() {
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** The point about which this entity scales and rotates, in its own coordinates. */
	protected float[] getLocalCenter() {
		return new float[] { 0, 0 };
	}

	public Transformation getLocalToSceneTransformation() {
		final float[] center = getLocalCenter();
		final Transformation transformation = new Transformation();
		transformation.postTranslate(-center[0], -center[1]);
		transformation.postScale(mScaleX, mScaleY);
		transformation.postRotate(mRotation);
		transformation.postTranslate(center[0] + mX, center[1] + mY);
		if (mParent instanceof Entity) {
			transformation.postConcat(((Entity) mParent).getLocalToSceneTransformation());
		}
		return transformation;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Handlers run before modifiers here, while AndEngine's Entity updates its entity
		// modifiers first.
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
