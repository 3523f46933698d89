/* Stand-in for AndEngine's Background: nothing is drawn, so the colour is not kept. */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	public Background(final Color pColor) {
	}
}
