/* Stand-in for AndEngine's LayoutGameActivity: the content view comes from a layout holding the render surface. */
package org.andengine.ui.activity;

public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		setContentView(getLayoutID());
	}
}
