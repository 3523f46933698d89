/*
 * Holds per-run speed figures and derives time-scaled speeds from them. The constructor picks a
 * base speed and the static ACCELERATION by screen class, and the getters combine these with
 * elapsed time. ACCELERATION is static, so each newInstance overwrites it for every caller.
 */
package com.telsatec.data;

import com.telsatec.doodlesnake.Skeleton;

public class GameData
{
	private static GameData mInstance;

	public static float ACCELERATION = 0;

	public static final int SPEED_BONUS = 800;

	public static final int SPEED_NORMAL = 400;

	private int mSpeedGame;
	private int mDistance;
	private float mTimeElapsed;
	private float mHighScore;
	private int mBonusHs;
	private int mCountEnemyKill;
	private int mIdEnemyKillCurrent;

	public GameData()
	{
		// "Skeleton.HD" is for aline Speed Game with the device screen
			// resolution
		if (Skeleton.HD)
		{
			mSpeedGame = SPEED_NORMAL;
			ACCELERATION = 2;
		}
		else
		{
			ACCELERATION = 1.5f;
			// Non-HD: round(400 * 3.0 / 4.5) = round(266.67) = 267.
			mSpeedGame = Math.round(SPEED_NORMAL * (1.5f * 2)/(2 * 2.25f));
		}
		mCountEnemyKill = 0;
		mIdEnemyKillCurrent = -1;
	}

	/**
	 * @return the mCountEnemyKill
	 */
	public int getCountEnemyKill()
	{
		return mCountEnemyKill;
	}

	/**
	 * @return the mIdEnemyKillCurrent
	 */
	public int getIdEnemyKillCurrent()
	{
		return mIdEnemyKillCurrent;
	}

	public void resetKillEnemy()
	{
		mIdEnemyKillCurrent = -1;
		mCountEnemyKill = 0;
	}

	public interface IOnChangeDistanceListener
	{
		void onChangeDistance(int distance);
	}

	public static GameData getInstance()
	{
		return mInstance;
	}

	public static GameData newInstance()
	{
		mInstance = new GameData();
		return mInstance;
	}

	public float setVelocityWhenFall()
	{
		// Flips the sign on each call; two calls restore the original.
		mSpeedGame = -mSpeedGame;
		return mSpeedGame;
	}

	public int getHighScore()
	{
		return (int) mHighScore;
	}
	
	public int getBonusHs(){
		return mBonusHs;
	}
	

	public int getScoreDoubleKill()
	{
		// Integer math: bonus 5 gives 40 + 200 / 10 = 60.
		return 40 + mBonusHs * 40 / 10;
	}
	
	public int getScoreTripleKill()
	{
		return 60 + mBonusHs * 60 / 10;
	}

	public int getSpeedGame()
	{
		return mSpeedGame;
	}

	public int getScore()
	{
		return mDistance;
	}

	public float getTimeElapsed()
	{
		return mTimeElapsed;
	}

	public float getBirdAttackVelocity()
	{
		// Rises 150 per 90 time units: 550 at 0, 700 at 90.
		float speed = 550 + (150 * mTimeElapsed) / (30.0f * 3);
		return speed;
	}

	public float getWatermelonAttackSpeed()
	{
		float speed = 475 + (75 * mTimeElapsed) / (30.0f * 3);
		return speed;
	}

	public float getVelocityXMaxAtTime()
	{
		// The first term uses integer division (400 * 2 / 3 = 266). With ACCELERATION 2, the
		// result reaches the 450 cap at about 92 time units.
		float maxVelocity = mSpeedGame * 2 / 3 + ACCELERATION * mTimeElapsed;
		if (maxVelocity > 450)
		{
			maxVelocity = 450;
		}
		return maxVelocity;
	}

	public int increaseSpeed(int distance)
	{
		return mSpeedGame;
	}

	public float getVelocityXNormal()
	{
		return mSpeedGame / 2;
	}
	
	public float getTimeElapsed2(){
		// The position in a 30-unit cycle of scaled time. For example, time 20 with ACCELERATION 2
		// gives 40 % 30 = 10, then 10 / 30 = 0.333.
		return mTimeElapsed*ACCELERATION%30.0f/30.0f;
	}

}
