/*
 * Declares an entry point whose body is empty, so running it does nothing.
 */
package com.telsatec.doodlesnake;

public class OptionScene {

	public static void main(String[] args) {
	}

}
