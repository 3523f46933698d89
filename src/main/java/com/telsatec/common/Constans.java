/*
 * Holds game progress, bonus flags and item type codes as mutable static fields that any code can
 * read and change.
 */
package com.telsatec.common;

/**
 * All the statistic data is stored here.
 * 
 */
public class Constans {

	public static int curLevel = 1;

	public static int money = 0;

	public static int additionPoint = 0;

	public static int totalPoint = 0;

	public static boolean hasBomb = false;

	public static boolean hasStrength = false;

	public static boolean gremlins = false;
	public static boolean moreTime = false;

	public static int TYPE_MONEYBAG = 6;
	public static int TYPE_PRESENT = 11;
	public static int TYPE_TNT = 12;
	public static int TYPE_MONSTER1 = 13;
	public static int TYPE_MONSTER2 = 14;

	public static int HIGH_SCORE = 0;
	public static int loginTimes = 0;

	/**
	 * Resets per-game progress, but leaves gremlins, moreTime, HIGH_SCORE and loginTimes
	 * unchanged.
	 */
	public static void resetGameStat() {
		curLevel = 1;
		money = 0;
		additionPoint = 0;
		hasBomb = false;
		hasStrength = false;
		totalPoint = 0;
	}

	/**
	 * Clears bonus flags, but not hasBomb; hasStrength is reset by both methods.
	 */
	public static void cleanBonus() {
		hasStrength = false;
		gremlins = false;
		moreTime = false;
	}
}
