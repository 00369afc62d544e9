/*
 * A bottom HUD icon for one spell: its label shows the spell cost cast to int, and it counts as
 * unlocked only while the session reports the spell castable.
 */
package com.dorsator;

import assets.SpriteSet;
import com.badlogic.gdx.math.Vector2;
import com.zendelin.GameSession;
import com.zendelin.SpellType;
import com.util.Command;

public final class SpellIcon extends CounterLabel
{
	private SpellType spellType;
	
	public SpellIcon(float x, float y, float width, float height, SpriteSet icon, Command[] commands, SpellType spellType, GameSession manager, Vector2 slideOffset)
	{
		// A spell has no tower type.
		super(x, y, width, height, icon, commands, null, manager, slideOffset);
		
		setLabelText(String.valueOf((int)GameSession.getSpellCost(spellType)));
		this.spellType = spellType;
	}
	
	@Override
	protected final boolean isUnlocked()
	{
		return this.tracker.canCastSpell(this.spellType);
	}

}
