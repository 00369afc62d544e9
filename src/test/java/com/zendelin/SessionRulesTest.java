package com.zendelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import storage.TextFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A battle's lives and mana: the general's saved values add to the start, the last life lost ends the level,
 * mana comes back after each wave up to its cap, and a spell needs its full mana cost.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

	@Test
	public void livesAndManaFollowTheirRules() {
		TextFile.setContext(RuntimeEnvironment.getApplication());
		GameSave save = GameSave.create("Alice", FactionTier.ICE_1);
		save.life = 2;
		save.mana = 20;
		SpellTable.init();
		GameSession session = new GameSession(save, 1);
		// The start's 10 lives plus the general's 2.
		assertEquals(12, session.life);
		// 75 plus the general's 20.
		assertEquals(95, session.mana, 0.01);
		for (int i = 0; i < 11; i++)
			assertFalse(session.loseLife());
		// Only the twelfth lost life ends the level.
		assertTrue(session.loseLife());
		session.regenerateMana();
		// Each wave gives back 10. Ten more would reach 205, which is held at 150.
		assertEquals(105, session.mana, 0.01);
		for (int i = 0; i < 10; i++)
			session.regenerateMana();
		assertEquals(150, session.mana, 0.01);
		session.mana = SpellTable.getManaCost(SpellType.FIRE_SPELL);
		assertTrue(session.canCastSpell(SpellType.FIRE_SPELL));
		// Half a point short is enough to refuse the spell.
		session.mana -= 0.5f;
		assertFalse(session.canCastSpell(SpellType.FIRE_SPELL));
	}
}
