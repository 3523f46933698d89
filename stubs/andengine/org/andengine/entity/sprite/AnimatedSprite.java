/*
 * Stand-in for AndEngine's AnimatedSprite: steps through tiles on update at the given frame
 * durations (milliseconds), looping or stopping on the last frame, and tells its listener.
 */
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private long mElapsedMilliseconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
	}

	/** Every tile in turn, each shown for pFrameDurationEach milliseconds. */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] durations = new long[getTiledTextureRegion().getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		start(durations, 0, pLoop, pAnimationListener);
	}

	/** Tiles pFirstTileIndex to pLastTileIndex, one duration each. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		// Surplus durations are dropped and missing ones become 0 here; AndEngine's AnimatedSprite
		// throws IllegalArgumentException when the durations do not match the frame count.
		start(Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1), pFirstTileIndex, pLoop, null);
	}

	private void start(final long[] pFrameDurations, final int pFirstTileIndex, final boolean pLoop,
			final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mElapsedMilliseconds = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
		// This fires at once, while AndEngine's AnimatedSprite tells onAnimationStarted on the
		// next update.
		if (mAnimationListener != null) {
			mAnimationListener.onAnimationStarted(this, pLoop ? -1 : 0);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		long total = 0;
		for (final long duration : mFrameDurations) {
			total += duration;
		}
		mElapsedMilliseconds += Math.round(pSecondsElapsed * 1000);
		if (mElapsedMilliseconds >= total) {
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationLoopFinished(this, 0, mLoop ? -1 : 0);
			}
			if (!mLoop) {
				mAnimationRunning = false;
				changeTile(mFirstTileIndex + mFrameDurations.length - 1);
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationFinished(this);
				}
				return;
			}
			mElapsedMilliseconds %= total;
		}
		int frame = 0;
		for (long passed = mFrameDurations[0]; passed <= mElapsedMilliseconds; passed += mFrameDurations[++frame]) {
		}
		changeTile(mFirstTileIndex + frame);
	}

	private void changeTile(final int pTileIndex) {
		final int oldTileIndex = getCurrentTileIndex();
		if (oldTileIndex != pTileIndex) {
			setCurrentTileIndex(pTileIndex);
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationFrameChanged(this, oldTileIndex, pTileIndex);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
