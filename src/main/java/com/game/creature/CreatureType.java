/*
 * Catalog of creature kinds. Each constant holds base stats, a sprite set, a scale and an
 * abilities array, plus either spawn delays or elemental resistances, depending on which
 * constructor its argument count selects. Both constructors set the common fields through init and
 * turn a null abilities argument into an empty array, so describe can loop without a null check.
 * The fields are mutable and live on the enum constants, so any change is global. clearFrames
 * nulls every constant's frames, and describe reads abilities and resistances at the moment it is
 * called.
 */
package com.game.creature;

import assets.SpriteSet;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

/**
 * Each constant's argument count picks the constructor. With 17 arguments, positions 11 to 14 are
 * fire, air, ice and magic resistance. With 15 arguments, positions 11 and 12 are the spawn min
 * and max delays and resistances stay 0. After the name come size, attack cooldown, damage,
 * health, speed, xp, gold and defense.
 */
public enum CreatureType {
   /**
    * Built with the 17-argument form: all resistances are 0, size and sprite are null and
    * abilities become empty.
    */
   NO_CREATURE(-1, "", null, 0, 0f, 0, 0 ,0,0,0,0,0,0,0,null, null,0),

   /**
    * Read through the 17-argument form: cooldown 10, damage 5, health 70, speed 10, xp 75, gold
    * 15, defense 0 and no resistances.
    */
   SKELETON(1, "Skeleton", new Vector2(0.5f, 0.5f), 10, 5.0f, 70, 10, 75.0f, 15, 0, 0, 0, 0, 0, null, SpriteSet.SKELETON, 14.0f / 196.0f),
   DOG(2, "Hound", new Vector2(0.5f, 0.65f), 8, 3.0f, 60, 18, 110, 16, 5, 0, 0, 0, 0, null, SpriteSet.DOG, 14.0f / 196.0f),
   ZOMBIE1(3, "Underling", new Vector2(0.5f, 0.5f), 9, 3.0f, 120, 9.8f, 140, 18, 5, 0, 0, 0, 0, null, SpriteSet.ZOMBIE, 14.0f / 196.0f),
   ARMORED(4, "Dark Knight", new Vector2(0.5f, 0.5f), 12, 6.0f, 180, 9.5f, 160, 21, 15, 0, 0, 0, 0, null, SpriteSet.ARMORED, 14.0f / 196.0f),
   /**
    * Uses the 15-argument form: defense 15, spawn min delay 100 and max delay 0, with one growing
    * ability.
    */
   BRUTAMONTES(5, "Hulk", new Vector2(0.5f, 0.5f), 4, 4.0f, 120, 7.0f, 190, 22, 15, 100, 0, new Ability[]{new GrowingAbility(16.0f, 0.25f, 520)}, SpriteSet.HULK, 0.12142858f),
   DRAGON_FLY(6, "Wyvern", new Vector2(0.5f, 0.5f), 10, 3.5f, 150, 8.0f, 200, 25, 0, 0, 0, 0, 0, new Ability[]{new Flying()}, SpriteSet.DRAGON_FLY, 14.0f / 196.0f),
   GHOST(7, "Ghost", new Vector2(0.5f, 0.5f), 10, 3.0f, 200, 10.2f, 225, 28, 10, 0, 0, 0, 0, new Ability[]{new Invisibility(30.0f)}, SpriteSet.GHOST, 14.0f / 196.0f),
   SNAKE(8, "Cobra", new Vector2(0.5f, 0.4f), 14, 5.0f, 240, 8.2f, 250, 31, 20, 100, 1, new Ability[]{new Healing(100.0f, 25.0f)}, SpriteSet.SNAKE, 14.0f / 196.0f),
   SMALL_BEHODER(9, "Observer", new Vector2(0.5f, 0.5f), 10, 5.0f, 240, 10.4f, 300, 33, 20, 50, 1, new Ability[]{new Teleportation(9, 50.0f)}, SpriteSet.BHOLDER_SMALL, 14.0f / 196.0f),
   /**
    * Only fire resistance is set, at 1, so describe shows "Fire Resistence 1.0".
    */
   FIRE_DOG(10, "Fire Hound", new Vector2(0.5f, 0.65f), 10, 5.0f, 270, 17.0f, 330, 37, 17, 1, 0, 0, 0, null, SpriteSet.FIRE_DOG, 14.0f / 196.0f),
   ZOMBIE_ICE(11, "Chiller", new Vector2(0.5f, 0.5f), 10, 5.0f, 300, 7.3f, 330, 42, 21, 0, 0, 1, 0, null, SpriteSet.ICE_ZOMBIE, 14.0f / 196.0f),
   STONE_SNAKE(12, "Rock Serpent", new Vector2(0.5f, 0.4f), 14, 7.0f, 320, 12.3f, 330, 42, 17, 0, 1, 0, 0, null, SpriteSet.STONE_SNAKE, 14.0f / 196.0f),
   /**
    * typeId 18 sits between 12 and 13, so typeId differs from ordinal() here and for every later
    * constant, as it already does for NO_CREATURE.
    */
   ARMERED_RED(18, "Red Knight", new Vector2(0.5f, 0.5f), 12, 7.0f, 350, 9.7f, 330, 42, 19, 0, 0, 0, 0, null, SpriteSet.ARMORED_RED, 14.0f / 196.0f),
   ELEMENTAL_SKELETON(13, "Elementon", new Vector2(0.5f, 0.5f), 14, 7.0f, 480, 8.0f, 360, 48, 26, 100, 0, new Ability[]{new Teleportation(12, 50.0f)}, SpriteSet.ELEMENTAL_SKELETEON, 14.0f / 196.0f),
   DEATH(14, "Mortis", new Vector2(0.5f, 0.3f), 14, 5.0f, 550, 10.4f, 360, 50, 25, 0, 0, 0, 0, new Ability[]{new Invisibility(30.0f)}, SpriteSet.DEATH, 14.0f / 196.0f),
   DEMON(15, "Black Death", new Vector2(0.5f, 0.5f), 9, 4.0f, 400, 17.0f, 400, 60, 27, 100, 0, new Ability[]{new GrowingAbility(16.0f, 0.25f, 800)}, SpriteSet.DEMON, 14.0f / 196.0f),
   BATMAN(16, "Panta", new Vector2(0.5f, 0.5f), 14, 7.0f, 500, 7.0f, 500, 75, 20, 0, 0, 0, 0, new Ability[]{new Flying()}, SpriteSet.BATMAN, 14.0f / 196.0f),
   
   BOSS1_HULK(19, "Brutamontes", new Vector2(0.5f, 0.5f), 12, 5.5f, 2500, 6f, 1500, 250, 10f , 100, 0, new Ability[]{new GrowingAbility(100.0f, 0.04f, 5000)}, SpriteSet.HULK_BOSS, 500f/3500f),
   /**
    * Apart from NO_CREATURE, this is the only constant with an empty display name.
    */
   BOSS2_DOG(20,  "", new Vector2(0.5f, 0.65f), 12, 7.0f, 3400, 18.0f, 1500, 250, 10f , 100, 1, new Ability[]{new HasteAbility(100.0f, 25.0f, 15.0f)}, SpriteSet.DOG_BOSS, 14.0f / 196.0f),
   BOSS3_BEHOLDER(21,  "Beholder", new Vector2(0.5f, 0.5f), 12, 8.0f, 3400, 10.0f, 1500, 150, 25f , 50, 1, new Ability[]{new Teleportation(15, 50.0f)}, SpriteSet.BEHOLDER, 14.0f / 196.0f),
   BOSS4_KNIGHT(22,  "Knight", new Vector2(0.5f, 0.5f), 12, 7.0f, 4400, 10.0f, 1500, 150, 35f , 0, 0, new Ability[]{new Invisibility(30.0f)}, SpriteSet.ARMORED_BOSS, 14.0f / 196.0f),
   BOSS6_DRAGON(23,  "Dragon", new Vector2(0.5f, 0.4f), 20, 8.0f, 3400, 10.0f, 1500, 150, 20f , 0,0, new Ability[]{new Flying()}, SpriteSet.DRAGON_BOSS, 14.0f / 196.0f),
   BOSS5_LICH(24,  "Lich", new Vector2(0.5f, 0.4f), 20, 8.0f, 6400, 10.0f, 1500, 150, 40f , 100, 4, new Ability[]{new Healing(40.0f, 30.0f)}, SpriteSet.LICH, 14.0f / 196.0f),
   /**
    * All four resistances are 0.8 and there are no abilities, yet describe still appends
    * Invisibility for this constant.
    */
   BOSS7_DEMON(25,  "UnderLord", new Vector2(0.5f, 0.5f), 20, 8.0f, 12000, 10.0f, 1500, 150, 45f , 0.8f, 0.8f, 0.8f, 0.8f, null, SpriteSet.UNDERLORD, 500f/3500f);

   public float health;
   public float speed;
   public float xp;
   public float gold;
   public float defense;
   public String displayName;
   /**
    * Never null after construction; the array and its Ability objects belong to the constant, so
    * every user of the type sees them.
    */
   public Ability[] abilities;
   /**
    * Both delays come only from the 15-argument constructor; with the 17-argument one they stay 0.
    */
   public float spawnMinDelay;
   public float spawnMaxDelay;
   public int typeId;
   public float scale;
   Vector2 size;
   float damage;
   float attackCooldown;
   /**
    * Nonzero only through the 17-argument constructor; describe lists air, ice and fire but never
    * magic.
    */
   protected float fireResistance;
   protected float airResistance;
   protected float iceResistance;
   protected float magicResistance;
   SpriteSet sprite;
   /**
    * Starts null and is reset to null on every constant by clearFrames.
    */
   Sprite[] frames = null;


   CreatureType(int i, String name, Vector2 size, float cooldown, float damage, float health, float speed, float xp, float gold, float defense, float minDelay, float maxDelay, Ability[] abilities, SpriteSet sprite, float scale) {
      this.init(i, name, size, cooldown, damage, health, speed, xp, gold, defense, 0, 0, 0, 0, sprite, scale);
      this.spawnMinDelay = minDelay;
      this.spawnMaxDelay = maxDelay;
      this.abilities = abilities == null ? new Ability[0] : abilities;
   }

   CreatureType(int i, String name, Vector2 size, float cooldown, float damage, float health, float speed, float xp, float gold, float defense, float fireResistance, float airResistance, float iceResistance, float magicResistance, Ability[] abilities, SpriteSet sprite, float scale) {
      this.init(i, name, size, cooldown, damage, health, speed, xp, gold, defense, fireResistance, airResistance, iceResistance, magicResistance, sprite, scale);
      this.abilities = abilities == null ? new Ability[0] : abilities;
      // spawnMaxDelay is not assigned here and keeps its field default of 0.
      this.spawnMinDelay = 0.0F;
   }

   private void init(int id, String displayName, Vector2 size, float attackCD, float damage, float life, float speed, float xp, float gold, float defense, float fire, float air, float ice, float magic, SpriteSet sprite, float scale) {
      this.typeId = id;
      this.displayName = displayName;
      this.defense = defense;
      this.size = size;
      this.damage = damage;
      this.health = life;
      this.speed = speed;
      this.xp = xp;
      this.gold = gold;
      this.fireResistance = fire;
      this.airResistance = air;
      this.iceResistance = ice;
      this.magicResistance = magic;
      this.sprite = sprite;
      this.scale = scale;
      this.attackCooldown = attackCD;
   }

   /**
    * Each constant exists only once, so this affects every holder of any CreatureType.
    */
   public static void clearFrames() {
      CreatureType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         CreatureType t = types[i];
         t.frames = null;
      }

   }

   /**
    * Builds the text in a fixed order: ability descriptions, then air, ice and fire resistances.
    * For BOSS7_DEMON it gives "Air Resistence 0.8, Ice Resistence 0.8, Fire Resistence 0.8,
    * Invisibility", and for SKELETON an empty string.
    */
   public final String describe() {
      boolean somethingFound = false;
      String s = "";

      int i;
      for(i = 0; i < this.abilities.length; ++i) {
         // somethingFound puts ", " only between items, never before the first one.
         if(somethingFound) {
            s = s + ", ";
         }

         s = s + this.abilities[i].description;
         somethingFound = true;
      }

      if(this.airResistance != 0.0F) {
         if(somethingFound) {
            s += ", ";
         }

         s = s + "Air Resistence " + String.valueOf(this.airResistance);
         somethingFound = true;
      }

      if(this.iceResistance != 0.0F) {
         if(somethingFound) {
            s = s + ", ";
         }

         s = s + "Ice Resistence " + String.valueOf(this.iceResistance);
         somethingFound = true;
      }

      if(this.fireResistance != 0.0F) {
         if(somethingFound) {
            s = s + ", ";
         }

         s = s + "Fire Resistence " + String.valueOf(this.fireResistance);
         somethingFound = true;
      }

      // Appended without a somethingFound check; BOSS7_DEMON's nonzero resistances make sure text
      // already precedes it, so no leading comma appears.
      if(this == BOSS7_DEMON) {
         s += ", Invisibility";
      }

      return s;
   }
}
