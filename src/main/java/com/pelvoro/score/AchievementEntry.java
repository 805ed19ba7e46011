/*
 * Holds one achievement template, filled in by AchievementManager.add and read by its render
 * method, which shows the first goal not yet reached.
 */
package com.pelvoro.score;

/********************************************************************************************************************//**
 * Class to hold a goal for achievements
 *
 ***********************************************************************************************************************/
public final class AchievementEntry
{
	final AchievementManager owner;

	AchievementEntry(AchievementManager achievementManager)
	{
		owner = achievementManager;
	}
	
	public String title;
	public String statLabel;
	public int goal;
  /**
   * When set and the count is zero, render shows the entry as "Locked".
   */
  boolean hidden;
}
