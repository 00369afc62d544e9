/*
 * Builds the shots a tower fires, taking the sprite set, sound, size and timing from a ShotType
 * and, for area shots, a Direction. createArea makes fire area shots. createShot makes single
 * shots, either as MultiShot chains of ShotParts or as SimpleShots. createWave makes air waves
 * that cross a rectangle. Each method returns null for a type it does not handle, so callers must
 * check the result.
 */
package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.badlogic.gdx.math.Vector2;
import com.game.creature.Monster;
import com.game.player.Tower;
import com.zendelin.Tile;

/**
 * <p>
 * The ShotFactory class encapsulates the creation of
 * the different shot types such as area shots, and so on.
 */
public final class ShotFactory {

    /**
     * Only FIRE_AREA is handled. A horizontal direction gives a shot that is length wide and 2
     * high, and a vertical one gives a shot 2 wide and length high. The sprite set matches the
     * angle: RIGHT is 0, UP is 90, LEFT is 180 and DOWN is 270.
     */
    public static FireAreaShot createArea(ShotType type, float posX, float posY, Tile center, float length, Direction direction, Tower owner) {
        if (type == ShotType.FIRE_AREA) {
            if (direction == Direction.LEFT) {
                return new FireAreaShot(type.element, posX, posY, length, 2, center, SpriteSet.SHOT_AREA_FIRE180, direction, owner, SoundEvent.FIRE_AREA);
            } else if (direction == Direction.UP) {
                return new FireAreaShot(type.element, posX, posY, 2, length, center, SpriteSet.SHOT_AREA_FIRE90, direction, owner, SoundEvent.FIRE_AREA);
            } else if (direction == Direction.RIGHT) {
                return new FireAreaShot(type.element, posX, posY, length, 2, center, SpriteSet.SHOT_AREA_FIRE0, direction, owner, SoundEvent.FIRE_AREA);
            } else if (direction == Direction.DOWN) {
                return new FireAreaShot(type.element, posX, posY, 2, length, center, SpriteSet.SHOT_AREA_FIRE270, direction, owner, SoundEvent.FIRE_AREA);
            }
        }
        // Reached for any other type, or when the direction is null.
        return null;
    }

    /**
     * Creates a normal ShotType.
     *
     * @param type   type of shot to create.
     * @param startX x location where the shot starts.
     * @param startY y location where the shot starts.
     * @param target target monster of the shot.
     * @param owner  owner of the shot.
     * @return the created shot; null for FIRE, FIRE_EXPLOSION and FIRE_ARROW,
     *         whose shots are only constructed, and for other types.
     */
    @SuppressWarnings("unused")
    public static BaseShot createShot(Monster target, ShotType type, float startX, float startY, Tower owner) {
        // Projectile arguments follow ShotPart's order: frame duration, lifetime, width, height,
        // speed. Here that means 0.125 s frames, a lifetime of -1, a 3 by 1.5 graphic and speed
        // 100.
        if (type == ShotType.FIRE) {
            ShotPart shotparts[] = new ShotPart[1];
            shotparts[0] =
                    new Projectile(0.125f, -1, 3, 1.5f, 100, SpriteSet.FIRE, true, SoundEvent.BASIC_FIRE);
            // MultiShot centres itself on the start point using the first part's size, so a start
            // of (10, 5) places it at (8.5, 4.25).
            new MultiShot(type.element, target, startX, startY, shotparts, owner);
        } else if (type == ShotType.FIRE_EXPLOSION) {
            ShotPart shotparts[] = new ShotPart[2];
            shotparts[0] =
                    new Projectile(0.125f, -1, 3, 3, 100, SpriteSet.FIRE, false);
            // The explosion's width and height both come from the owner's explosionArea stat, so
            // owner must not be null here. The explosion shows frames for 5/60 s over 0.5 s.
            shotparts[1] =
                    new Explosion(5f / 60f, 0.5f, owner.stats.explosionArea, owner.stats.explosionArea, SpriteSet.FIRE_EXPLOSION, null);
            new MultiShot(type.element, target, startX, startY, shotparts, owner);
        } else if (type == ShotType.FIRE_ARROW) {
            ShotPart shotparts[] = new ShotPart[1];
            shotparts[0] =
                    new Projectile(1f / 3f, -1, 3, 1.3125f, 100, SpriteSet.FIRE_ARROW, true, SoundEvent.BASIC_FIRE);
            new MultiShot(type.element, target, startX, startY, shotparts, owner);
        } else if (type == ShotType.FIRE_MELT_SHOT) {
            return new SimpleShot(type.element, startX, startY, SpriteSet.MELT_SHOT, owner, SoundEvent.FIRE_MELT);
        } else if (type == ShotType.AIR_SHOT) {
            ShotPart shotparts[] = new ShotPart[2];
            // The first part lasts 0.5 s at speed 0 and plays the tower sound. Once its lifetime
            // passes, MultiShot advances to the second part, which has no lifetime and moves at
            // speed 100.
            shotparts[0] =
                    new Projectile(1f / 6f, 0.5f, 1, 1, 0, SpriteSet.AIR_SHOT, false, SoundEvent.TORRE_AIR);
            shotparts[1] =
                    new Projectile(1f / 3f, -1, 1, 1, 100, SpriteSet.AIR_SHOT_INRO, true);
            return new MultiShot(type.element, target, startX, startY, shotparts, owner);
        } else if (type == ShotType.AIR_AREA_SHOT) {
            ShotPart shotparts[] = new ShotPart[1];
            shotparts[0] =
                    new AreaProjectile(SpriteSet.AIR_AREA_SHOT, SoundEvent.AIR_AREA);
            // The byte argument selects the constructor that keeps the last part instead of
            // finishing. That constructor does not start the parts itself; they start when start()
            // is called.
            return new MultiShot(type.element, target, startX, startY, shotparts, owner, (byte) 0);

        } else if (type == ShotType.ICE_SHOT) {
            ShotPart shotparts[] = new ShotPart[1];
            shotparts[0] =
                    new Projectile(1f / 3f, -1, 3, .75f, 100, SpriteSet.ICE_SHOT, true, SoundEvent.ICE_ARROW);
            return new MultiShot(type.element, target, startX, startY, shotparts, owner);
        } else if (type == ShotType.ICE_FAST_SHOT1) {
            // The fast ice levels differ only in sprite set and sound.
            return new SimpleShot(type.element, startX, startY, SpriteSet.ICE_FAST_SHOT1, owner, SoundEvent.BOREAL1);
        } else if (type == ShotType.ICE_FAST_SHOT2) {
            return new SimpleShot(type.element, startX, startY, SpriteSet.ICE_FAST_SHOT2, owner, SoundEvent.BOREAL2);
        } else if (type == ShotType.ICE_FAST_SHOT3) {
            return new SimpleShot(type.element, startX, startY, SpriteSet.ICE_FAST_SHOT3, owner, SoundEvent.BOREAL3);
        } else if (type == ShotType.ICE_MELT_SHOT) {
            return new SimpleShot(type.element, startX, startY, SpriteSet.ICE_MELT_SHOT, owner, SoundEvent.ICE_MELT);
        }
        return null;
    }


    /**
     * Each angle sets the wave's graphic size to the rectangle's side across the motion and runs
     * the wave between the midpoints of opposite edges. WaveShot's speed is the longer side per
     * second, so the crossing takes about one second.
     */
    public static WaveShot createWave(ShotType type, float posX, float posY, float width, float height, Tower owner) {
        if (type == ShotType.AIR_WAVE_SHOT0) {
            // For example, posX 0, posY 0, width 10 and height 2 give a 2-unit graphic moving from
            // (0, 1) to (10, 1) at speed 10.
            return new WaveShot(SpriteSet.AIR_WAVE_SHOT0, type.element, posX, posY, width, height, height,
                    new Vector2(posX, posY + (height / 2)), new Vector2(posX + width, posY + (height / 2)),
                    owner
            );
        } else if (type == ShotType.AIR_WAVE_SHOT90) {
            return new WaveShot(SpriteSet.AIR_WAVE_SHOT90, type.element, posX, posY, width, height, width,
                    new Vector2(posX + (width / 2), posY), new Vector2(posX + (width / 2), posY + height),
                    owner
            );
        } else if (type == ShotType.AIR_WAVE_SHOT180) {
            return new WaveShot(SpriteSet.AIR_WAVE_SHOT180, type.element, posX, posY, width, height, height,
                    new Vector2(posX + width, posY + (height / 2)), new Vector2(posX, posY + (height / 2)),
                    owner
            );
        } else if (type == ShotType.AIR_WAVE_SHOT270) {
            return new WaveShot(SpriteSet.AIR_WAVE_SHOT270, type.element, posX, posY, width, height, width,
                    new Vector2(posX + (width / 2), posY + height), new Vector2(posX + (width / 2), posY),
                    owner
            );
        } else {
            return null;
        }
    }
}
