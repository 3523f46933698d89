/*
 * Key handling contract for both scene bases, where true means the key was handled.
 */
package com.telsatec.common;

import android.view.KeyEvent;

/*
 * The base interface of scene
 * 
 */
public interface InterfaceScene {

	public boolean onKeyDown(int keyCode, KeyEvent event);

}
