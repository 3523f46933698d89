/*
 * Declares a single integer ball identifier constant whose value is zero.
 */
package com.telsatec.ball;

public interface BallIds {
	static final int BALL2_ID = 0;
}
