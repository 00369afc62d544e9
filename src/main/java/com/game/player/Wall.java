package com.game.player;

import com.zendelin.Tile;

/**
 * A wall piece. Its frame joins it to the walls and towers on the four sides of its tile.
 */
public final class Wall extends TowerSprite {

	public Wall(Tile context, TowerType type) {
		super(type, context, type.upgradeFactor, type.iconImage, (byte) 0);
		this.init();
		updateLogic();
	}

	/**
	 * Picks the frame from the built neighbours, one bit per side: up 1, right 2, down 4, left 8.
	 * Runs on placement and whenever a neighbour is built or sold.
	 */
	@Override
	public final void updateLogic() {
		// Example: built tiles up and left give 1 + 8 = 9. No neighbours give 0, and all four give
		// 15.
		int index = 0;
		if (isBuilt(context.getUpNeighbor()))
			index += 1;
		if (isBuilt(context.getRightNeighbor()))
			index += 2;
		if (isBuilt(context.getDownNeighbor()))
			index += 4;
		if (isBuilt(context.getLeftNeighbor()))
			index += 8;
		frameIndex = index;
	}

	private static boolean isBuilt(Tile tile) {
		// A null neighbour, or one without a unit, counts as not built.
		return tile != null && tile.unit != null;
	}
}
