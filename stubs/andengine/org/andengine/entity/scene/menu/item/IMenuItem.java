/* Stand-in for AndEngine's IMenuItem: an item of a menu scene. */
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
}
