/* Stand-in for AndEngine's EngineOptions: the options are taken and not used. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * Its arguments and the dithering, sound and music setters are ignored; AndEngine's
	 * EngineOptions stores them.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public static class RenderOptions {
		public RenderOptions setDithering(final boolean pDithering) {
			return this;
		}
	}

	public static class AudioOptions {
		public AudioOptions setNeedsSound(final boolean pNeedsSound) {
			return this;
		}

		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
			return this;
		}
	}
}
