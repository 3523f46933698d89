/*
 * Integer ids for image resources, numbered from 0 in alphabetical order of their names. So
 * EXPL10_ID comes right after EXPL1_ID, and EXPL2_ID comes after EXPL19_ID.
 */
package com.telsatec.common;

public interface Res {

	/**
	 * Fields of an interface are implicitly public, static and final, so these ids are constants
	 * even though final is not written.
	 */
	public static int BALL_ID = 0;
	public static int BALL1_ID = 1;
	public static int BGBOTTOM_ID = 2;
	public static int BGLEFT_ID = 3;
	public static int BGRIGHT_ID = 4;
	public static int BGUP_ID = 5;
	public static int EXPL1_ID = 6;
	public static int EXPL10_ID = 7;
	public static int EXPL11_ID = 8;
	public static int EXPL12_ID = 9;
	public static int EXPL13_ID = 10;
	public static int EXPL14_ID = 11;
	public static int EXPL15_ID = 12;
	public static int EXPL16_ID = 13;
	public static int EXPL17_ID = 14;
	public static int EXPL18_ID = 15;
	public static int EXPL19_ID = 16;
	public static int EXPL2_ID = 17;
	public static int EXPL20_ID = 18;
	public static int EXPL21_ID = 19;
	public static int EXPL22_ID = 20;
	public static int EXPL23_ID = 21;
	public static int EXPL3_ID = 22;
	public static int EXPL4_ID = 23;
	public static int EXPL5_ID = 24;
	public static int EXPL6_ID = 25;
	public static int EXPL7_ID = 26;
	public static int EXPL8_ID = 27;
	public static int EXPL9_ID = 28;
	public static int GAMEOVER_ID = 29;
	public static int HSCORE_ID = 30;
	public static int PLAY_ID = 31;
	public static int SCORE_ID = 32;
}
