/*
 * Pairs one achievement with a flag for whether it is unlocked; the fields start as null and
 * false.
 */
package com.zendelin;

public final class AchievementState
{
	public Achievement achievement;
	public boolean unlocked;
}
