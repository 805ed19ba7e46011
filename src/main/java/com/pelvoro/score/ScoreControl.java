package com.pelvoro.score;

import com.pelvoro.entity.EntityType;
import com.pelvoro.world.Biome;

/**
 * Holds per-type counts with their 'new' flags, and per-biome stat counts and limits.
 * AchievementManager reads the counts and clears the 'new' flag each time it renders an
 * achievement.
 */
public interface ScoreControl
{

  /**************************************************************************************************************//**
   * Return the number of times an event of the given type has occurred
   *
   * @param type of event
   * @return number of times
   ***************************************************************************************************************/
  int getTypeCount(EntityType type);
  
  /**************************************************************************************************************//**
   * Return the stat count of a biome
   *
   * @param biome biome used to fetch stat count
   * @return stat count of the biome
   ***************************************************************************************************************/
  int getStatCount(Biome biome);
  
  /**************************************************************************************************************//**
   * Set the current level
   * @param level that is now loaded
   ***************************************************************************************************************/
  void setLevel(int level);
  
  /**************************************************************************************************************//**
   * Set the count of a specific event
   *
   * @param type type of event
   * @param count number of occurrences
   ***************************************************************************************************************/
  void setTypeCount(EntityType type, int count);

  /**************************************************************************************************************//**
    * Marks a specific type as new
   *
   * @param type type of achievement
   * @param isNew flag whether the type is new
   ***************************************************************************************************************/
  void setNew(EntityType type, boolean isNew);

  /**************************************************************************************************************//**
   * Set the stat count of a biome
   * @param biome biome used to set stat count
   * @param count new stat count
   ***************************************************************************************************************/
  void setStatCount(Biome biome, int count);

  
  /**************************************************************************************************************//**
   * Mute or unmute the sound; the setting is saved
   *
   * @param muted flag indicating whether the sound is off
   ***************************************************************************************************************/
  void setMuted(boolean muted);
  
  /**************************************************************************************************************//**
   * Query whether the sound is muted
   *
   * @return flag indicating whether the sound is off
   ***************************************************************************************************************/
  boolean isMuted();

  /**************************************************************************************************************//**
   * Query what level is currently active
   *
   * @return current level
   ***************************************************************************************************************/
  int getLevel();

  /**
   * Returns the limit for a biome's stat count, which is kept separately from the count set
   * through setStatCount.
   */
  int getStatLimit(Biome biome);

  /**
   * Sets the limit for a biome's stat; it does not change the stat count itself.
   */
  void setStatLimit(Biome biome, int limit);

  /**
   * Returns whether the type was marked new through setNew. AchievementManager calls setNew(type,
   * false) right after reading this, so the flag is read once per render.
   */
  boolean isNew(EntityType type);
}
