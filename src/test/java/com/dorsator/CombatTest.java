package com.dorsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.creature.Monster;
import com.game.player.TowerFactory;
import com.game.player.TowerSprite;
import com.game.player.TowerType;
import com.game.shot.SpellElement;
import com.selrarix.towerdemo.Battle;
import com.selrarix.towerdemo.Host;
import com.zendelin.FactionTier;
import com.zendelin.GameSession;
import com.zendelin.Layer;
import com.zendelin.Tile;
import com.zendelin.effect.EffectCategory;
import com.zendelin.effect.EffectSpec;
import com.zendelin.effect.EffectType;

import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the battle rests on, in a running battle: every kind of tower shoots and hits with its effect,
 * kills pay gold and experience, damage follows resistance and defence, and the creatures' abilities act.
 * Towers and creatures are made the way the game makes them (TowerFactory, Monster.create and start).
 */
@RunWith(RobolectricTestRunner.class)
public class CombatTest {

	private Battle battle;

	/** No general stays selected for the next test's screens. */
	@After
	public void forget() {
		game.render.TempParams.setSelectedGeneral(null);
	}

	/** The level running, past its loading dialog, its pause or tutorial and its first message. */
	private void play(int level) {
		battle = new Battle(new Host());
		battle.newGeneral("Alice", FactionTier.AIR_1);
		battle.open(level);
		battle.start();
		BattleScreen screen = battle.screen();
		// Level 1 opens into its tutorial; the other levels open paused and need the pause button.
		if (level == 1) {
			assertTrue(battle.until(() -> screen.tutorial != null && screen.tutorial.skipButton.visible, 3000));
			battle.tap(screen.tutorial.skipButton);
		} else
			battle.tap((Widget) Battle.get(battle.bar(), "pauseButton"));
		AdvisorPanel advisor = (AdvisorPanel) Battle.get(screen, "adviserPanel");
		assertTrue(battle.until(() -> advisor.closeButton.visible, 4000));
		battle.tap(advisor.closeButton);
	}

	private Monster spawn(int typeId) {
		Monster m = Monster.create(-1, typeId, battle.general);
		m.start();
		return m;
	}

	private static TowerSprite place(TowerType type, int row, int column) {
		Tile tile = Battle.level().grid[row][column];
		// The tile is marked occupied and the paths are rebuilt, so creatures route around the new
		// tower.
		tile.occupied = true;
		TowerSprite tower = TowerFactory.create(tile, type);
		Battle.level().resetTiles();
		Battle.level().activatePaths(null);
		return tower;
	}

	/** Damage taken by every creature while the frames run, until the condition holds or the time is over. */
	private float damageUntil(java.util.function.BooleanSupplier condition, long millis) {
		java.util.Map<Monster, Float> health = new java.util.HashMap<>();
		float[] damage = {0};
		battle.until(() -> {
			for (Monster m : all()) {
				// put returns the health from the last frame, so each frame adds only the new
				// drop; a new creature just records it.
				Float before = health.put(m, m.health);
				if (before != null && m.health < before)
					damage[0] += before - m.health;
			}
			// Some damage is required, so the marker check alone cannot end the wait.
			return damage[0] > 0 && condition.getAsBoolean();
		}, millis);
		return damage[0];
	}

	@SuppressWarnings("unchecked")
	private static Vector<Monster> all() {
		// true also returns invisible creatures; creatureAbilitiesAct shows the ghost only in this
		// list.
		return Battle.level().creaturesOnLayer(Layer.ALL, true);
	}

	private static boolean marked(EffectCategory effect) {
		for (Monster m : all())
			if (effect == null || m.hasEffect(effect))
				return true;
		return false;
	}

	@Test
	public void everyKindOfTowerShootsWhatComesInRangeAndItsShotsHit() {
		play(1);
		GameSession session = battle.session();
		// each kind, next to the portal, hits the creatures that walk out; some leave their mark
		Object[][] kinds = {{TowerType.FIRE_TOWER0, null}, {TowerType.FIRE_TOWER2, null}, {TowerType.FIRE_TOWER4, null},
				{TowerType.FIRE_MELT_TOWER1, EffectCategory.LOWER_RESISTENCE}, {TowerType.AIR_TOWER0, null},
				{TowerType.AIR_SWORD_TOWER1, null}, {TowerType.AIR_AREA_TOWER1, null},
				{TowerType.ICE_TOWER0, EffectCategory.SLOW}, {TowerType.ICE_CRYSTAL_TOWER2, null}, {TowerType.ICE_MELT_TOWER1, null}};
		for (Object[] kind : kinds) {
			TowerSprite tower = place((TowerType) kind[0], 1, 1);
			spawn(1);
			assertTrue(kind[0].toString(), damageUntil(() -> marked((EffectCategory) kind[1]), 3000) > 0);
			// Each tower is collected, so the next kind is tried on its own at the same tile.
			session.collect(tower);
			// shots still on their way land before the next kind is placed
			battle.run(500);
		}
		// the flame wall's rivers burn what walks along them: here the road into the tower
		place(TowerType.FIRE_AREA_TOWER1, 2, 3);
		spawn(1);
		assertTrue(damageUntil(() -> true, 4000) > 0);
	}

	@Test
	public void aKillPaysItsGoldAndExperience() {
		play(1);
		GameSession session = battle.session();
		place(TowerType.FIRE_TOWER4, 1, 2);
		java.util.Set<Monster> dead = new java.util.HashSet<>();
		// Creatures already dead before the spawn are left out of the pay.
		for (Monster m : all())
			if (!m.isAlive())
				dead.add(m);
		Monster skeleton = spawn(1);
		float gold = session.gold;
		float xp = session.xp;
		float[] pay = {0, 0};
		// every creature that dies meanwhile pays: the skeleton and maybe some of its wave
		assertTrue(battle.until(() -> {
			for (Monster m : all())
				if (!m.isAlive() && dead.add(m)) {
					pay[0] += m.config.gold;
					pay[1] += m.config.xp;
				}
			return dead.contains(skeleton);
		}, 5000));
		assertEquals(gold + pay[0], session.gold, 0.01);
		assertEquals(xp + pay[1], session.xp, 0.01);
	}

	@Test
	public void aFireballExplodesWhereItStrikesEvenAtFullSpeed() {
		play(1);
		battle.tap((Widget) Battle.get(battle.bar(), "playButton"));
		battle.tap((Widget) Battle.get(battle.bar(), "playButton"));
		// a dragon tower kept silent, so its one fireball below is the only shot
		com.game.player.Tower dragon = (com.game.player.Tower) place(TowerType.FIRE_TOWER4, 3, 11);
		dragon.toggleActive();
		Monster skeleton = spawn(1);
		battle.run(100);
		// The fireball is made by hand from the tower's centre, since the tower itself is switched
		// off.
		com.game.shot.ShotFactory.createShot(skeleton, com.game.shot.ShotType.FIRE_EXPLOSION, dragon.getCenter().x, dragon.getCenter().y, dragon);
		assertTrue(battle.until(() -> skeleton.health < skeleton.maxHealth, 1500));
	}

	/** At triple speed a late frame steps a sword wave past its end: it stops there and is ready again, not lost. */
	@Test
	public void aSwordWaveStopsAtItsEndWhenAFrameStepsPastIt() throws InterruptedException {
		play(1);
		com.game.player.Tower sword = (com.game.player.Tower) place(TowerType.AIR_SWORD_TOWER1, 1, 1);
		spawn(1);
		com.game.shot.WaveShot[] waves = (com.game.shot.WaveShot[]) Battle.get(sword, "waves");
		com.game.shot.WaveShot wave = null;
		for (int frame = 0; frame < 300 && wave == null; frame++) {
			battle.run(16);
			for (com.game.shot.WaveShot w : waves)
				if (w.isActive())
					wave = w;
		}
		assertTrue(wave != null);
		// the tower sends no other wave; at 3x the next frame comes 0.45 s late, a step of over 10 units
		sword.toggleActive();
		battle.tap((Widget) Battle.get(battle.bar(), "playButton"));
		battle.tap((Widget) Battle.get(battle.bar(), "playButton"));
		// A real sleep, because the frame step follows the clock: 450 ms at 3x is 1.35 s of game
		// time in one frame.
		Thread.sleep(450);
		battle.run(200);
		assertFalse(wave.isActive());
		// Not finished means the wave can be sent again.
		assertFalse(wave.finished);
	}

	/** Each beam of the ice crystal lets go of its own target once that one dies; the others hold theirs. */
	@Test
	public void anIceCrystalBeamLetsGoOfItsOwnDeadTarget() {
		play(1);
		com.game.player.Tower crystal = (com.game.player.Tower) place(TowerType.ICE_CRYSTAL_TOWER2, 1, 1);
		Monster a = spawn(4);
		Monster b = spawn(4);
		com.game.shot.BaseShot[] shots = (com.game.shot.BaseShot[]) Battle.get(crystal, "shots");
		// both knights held by beams, the first of them not the tower's current target
		com.game.shot.BaseShot[] held = new com.game.shot.BaseShot[2];
		assertTrue(battle.until(() -> {
			Object current = Battle.get(crystal, "currentTarget");
			held[0] = held[1] = null;
			for (com.game.shot.BaseShot s : shots)
				if (s.isActive() && (s.target == a || s.target == b))
					held[s.target != current && held[0] == null ? 0 : 1] = s;
			return held[0] != null && held[1] != null;
		}, 4000));
		Monster dead = held[0].target;
		Monster other = held[1].target;
		// A hit of 1000 is meant to kill the knight at once.
		dead.takeDamage(1000, SpellElement.ICE, false);
		battle.run(16);
		assertTrue(held[0].target != dead);
		assertTrue(held[1].target == other);
	}

	@Test
	public void damageFollowsResistanceAndDefence() {
		play(1);
		// a dark knight: defence 15 taken off each hit, never less than 1
		Monster knight = spawn(4);
		// 20 - 15 gives 5; 10 - 15 would be negative, so the floor of 1 applies.
		assertEquals(5, knight.takeDamage(20, SpellElement.FIRE, true), 0.001);
		assertEquals(1, knight.takeDamage(10, SpellElement.FIRE, true), 0.001);
		// a fire hound resists fire fully but not ice
		Monster hound = spawn(10);
		// Full fire resistance leaves nothing, which the floor raises to 1.
		assertEquals(1, hound.takeDamage(50, SpellElement.FIRE, true), 0.001);
		assertEquals(50 - hound.defense, hound.takeDamage(50, SpellElement.ICE, true), 0.001);
		// a hit never takes more than the health left
		Monster skeleton = spawn(1);
		// The skeleton has 70 health, so a hit of 500 deals only 70.
		assertEquals(70, skeleton.takeDamage(500, SpellElement.AIR, true), 0.001);
		assertFalse(skeleton.isAlive());
	}

	@Test
	public void creatureAbilitiesAct() {
		play(3);
		// flying: on the air path, out of reach of ground-only towers
		Monster wyvern = spawn(6);
		assertTrue(wyvern.flying);
		assertTrue(wyvern.path.locked);
		assertTrue(Battle.level().creaturesOn(Layer.AIR).contains(wyvern));
		assertFalse(Battle.level().creaturesOn(Layer.GROUND).contains(wyvern));
		// invisibility: towers do not see the ghost, though area shots would
		Monster ghost = spawn(7);
		battle.run(100);
		assertFalse(Battle.level().creaturesOn(Layer.ALL).contains(ghost));
		assertTrue(Battle.level().creaturesOnLayer(Layer.ALL, true).contains(ghost));
		// spell immunity: the underlord shrugs off spells, not towers
		Monster underlord = spawn(25);
		Vector<EffectSpec> none = new Vector<>();
		// The overload with an effect list is the spell hit, which the underlord ignores.
		underlord.takeDamage(500, SpellElement.SPELL_FIRE, none);
		assertEquals(underlord.maxHealth, underlord.health, 0.001);
		// The overload with a tower is a tower hit, which it takes.
		underlord.takeDamage(500, SpellElement.FIRE, (com.game.player.Tower) null);
		assertTrue(underlord.health < underlord.maxHealth);
		// growing: the hulk's health and size rise as it walks
		Monster hulk = spawn(5);
		float health = hulk.maxHealth;
		float size = hulk.size;
		// teleport: an observer hit below three quarters of its health jumps ahead on its path
		Monster observer = spawn(9);
		battle.run(300);
		// Down to 60% first; the 1-point hit after it comes once the waypoint and mana are
		// recorded.
		observer.takeDamage(observer.maxHealth * 0.4f, SpellElement.FIRE, (com.game.player.Tower) null);
		int step = observer.waypointIndex;
		float mana = observer.mana;
		observer.takeDamage(1, SpellElement.FIRE, (com.game.player.Tower) null);
		// A jump of nine or more waypoints is taken as the teleport.
		assertTrue(battle.until(() -> observer.waypointIndex >= step + 9, 2000));
		assertTrue(observer.mana < mana);
		assertTrue(hulk.maxHealth > health);
		assertTrue(hulk.size > size);
		// healing: a cobra next to a badly hurt creature heals all around it, for mana
		Monster cobra = spawn(8);
		Monster hurt = spawn(2);
		// Taking 60% leaves 40% health, low enough for the cobra to heal.
		hurt.takeDamage(hurt.maxHealth * 0.6f, SpellElement.ICE, false);
		// Exact equality: healing brings the creature back to full health.
		assertTrue(battle.until(() -> hurt.health == hurt.maxHealth, 1000));
		assertTrue(cobra.mana < 100);
	}

	@Test
	public void theGreatHoundHastesItsPackAfterItsCooldown() {
		play(7);
		battle.tap((Widget) Battle.get(battle.bar(), "playButton"));
		battle.tap((Widget) Battle.get(battle.bar(), "playButton"));
		Monster hound = spawn(20);
		Monster pack = spawn(2);
		assertFalse(hound.hasEffect(EffectCategory.SPEED));
		assertTrue(battle.until(() -> hound.hasEffect(EffectCategory.SPEED) && pack.hasEffect(EffectCategory.SPEED), 7000));
		// Mana below 100 shows the haste was paid for.
		assertTrue(hound.mana < 100);
	}
}
