/*
 * Holds one map entrance or exit: its grid tile, its facing direction and whether creatures enter
 * or leave there. From these it picks the sprite set to draw.
 */
package com.zendelin;

import assets.SpriteSet;
import com.game.creature.Direction;

public final class Entrance {

	public Tile tile;
	public Direction direction;
	final GameLevel level;
	public boolean entering;

	public Entrance(GameLevel level) {
		this.level = level;
		// Defaults to an entrance; readPathGroup overwrites this with the group's flag.
		this.entering = true;
	}
 
	/**
	 * Entrances get a sprite set for each direction, but LEFT and RIGHT exits share SAIDA_LATERAL.
	 * Any direction other than LEFT, RIGHT or DOWN, null included, falls to the TRASEIRA sets.
	 */
	public final SpriteSet entranceKind() {
		SpriteSet result;

		if (this.direction == Direction.LEFT)
			result = this.entering ? SpriteSet.ENTRADA_ESQUERDA : SpriteSet.SAIDA_LATERAL;
		else {

			if (this.direction == Direction.RIGHT)
				result = this.entering ? SpriteSet.ENTRADA_DIREITA : SpriteSet.SAIDA_LATERAL;
			else {

				if (this.direction == Direction.DOWN)
					result = this.entering ? SpriteSet.ENTRADA_FRONTAL : SpriteSet.SAIDA_FRONTAL;
				else
					result = this.entering ? SpriteSet.ENTRADA_TRASEIRA : SpriteSet.SAIDA_TRASEIRA;
			}
		}
		return result;
	}
}
