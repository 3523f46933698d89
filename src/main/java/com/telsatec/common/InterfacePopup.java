/*
 * Callback pair a popup calls with an int action code on OK or on cancel.
 */
package com.telsatec.common;

/**
 * Pupup form's interface
 * 
 */
public interface InterfacePopup {

	void onOk(int action);

	void onCancel(int action);
}
