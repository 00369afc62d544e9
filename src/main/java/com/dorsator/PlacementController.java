/*
 * Previews and commits the placement of a tower or a spell on the level grid. One constructor
 * prepares a spell, with a range sprite only when the spell has a range and a target marker for
 * AIR_SPELL. The other prepares a tower with paired valid and invalid range sprites. As the
 * pointer moves, updatePosition picks the preview, finds an air-spell target and positions sprites
 * through placeSprites; refresh re-checks the shown preview each frame; tryPlace commits on
 * release; clear hides everything.
 */
package com.dorsator;

import assets.SoundEvent;
import assets.SpriteSet;
import assets.SpriteSheet;
import com.badlogic.gdx.math.Vector2;
import com.zendelin.AnimatedEffect;
import com.zendelin.EntityKind;
import com.zendelin.GameLevel;
import com.zendelin.GameSession;
import com.zendelin.Layer;
import com.zendelin.RenderLayer;
import com.zendelin.SpellType;
import com.zendelin.SpellTable;
import com.zendelin.Tile;
import com.zendelin.TowerSprite;
import com.game.creature.Monster;
import com.game.player.TowerType;
import com.util.GridPoint;
import com.util.MathUtil;

import java.util.Vector;

public final class PlacementController {
	private Monster target;
	/**
	 * The sprite currently shown: validPreview, invalidPreview, or null after clear().
	 */
	private TowerSprite preview;
	private TowerSprite validPreview;
	private TowerSprite invalidPreview;
	private GameLevel world;
	public int pointer;
	boolean invalid;
	public SpellType spellType;
	public TowerType towerTemplate;
	private AnimatedEffect cursor;
	private TowerSprite targetMarker;
	private EntityKind placementType;

	public PlacementController(SpriteSet cursorSprite,
			EntityKind type, SpellType spellType,
			GameLevel world) {
		this.preview = null;
		this.pointer = 0;
		this.invalid = false;
		this.placementType = type;

		float spellRange = SpellTable.getRange(spellType);
		this.world = world;
		// With zero range no range sprite is made, so validPreview stays null and updatePosition
		// shows none for this spell.
		if (spellRange != 0.0F) {
			this.preview = new TowerSprite(
					SpriteSheet.rangeFor(spellRange, 0.0F, false, false),
					RenderLayer.ELEMENT_BATCH, 0.0F, 0.0F, -9000.0F,
					spellRange * 2.0F, spellRange * 2.0F);
			this.validPreview = this.preview;
		}
		this.spellType = spellType;
		if (spellType == SpellType.AIR_SPELL) {
			this.targetMarker = new TowerSprite(SpriteSet.SPELL_TARGET,
					RenderLayer.ELEMENT_BATCH, 0.0F, 0.0F,
					9990.0F, 10.0F, 10.0F);
			this.targetMarker.visible = false;
		}
		this.cursor = new TowerSprite(cursorSprite, RenderLayer.ELEMENT_BATCH,
				0.0F, 0.0F, -9000.0F, 10.0F);

		// Hides the cursor and sets preview to null until the first updatePosition.
		this.clear();
	}

	public PlacementController(SpriteSet cursorSprite,
			EntityKind type, TowerType towerType, GameLevel world) {
		this.preview = null;
		this.pointer = 0;
		this.invalid = false;
		this.placementType = type;
		this.towerTemplate = towerType;
		float towerRange = towerType.range;
		this.world = world;

		float size = towerRange * 2.0F;
		// Sprites are sized to the range diameter: a range of 40 gives 80 by 80, and a zero range
		// falls back to 50.
		if (towerRange == 0.0F) {
			size = 50.0F;
		}
		this.preview = new TowerSprite(SpriteSheet.rangeFor(towerRange,0.0F, true,false),
				RenderLayer.ELEMENT_BATCH, 0.0F, 0.0F, -9000.0F, size,
				size);
		this.preview.visible = false;
		this.validPreview = this.preview;
		this.invalidPreview = new TowerSprite(SpriteSheet.rangeFor(
				towerRange, 0.0F, true, true), RenderLayer.ELEMENT_BATCH,
				0.0F, 0.0F, -9000.0F, size, size);
		this.invalidPreview.visible = false;
		this.cursor = new TowerSprite(cursorSprite, RenderLayer.ELEMENT_BATCH,
				0.0F, 0.0F, -9000.0F, 10.0F);

		this.clear();
	}

	private void placeSprites(Vector2 cursorPos, Vector2 tilePos) {
	    // Towers snap the cursor to the tile corner; spells centre the cursor on the pointer.
	    if (this.placementType == EntityKind.TOWER) cursor.setPosition(tilePos.x,         tilePos.y);
	    else                                        cursor.setPosition(cursorPos.x - cursor.width/2, cursorPos.y - cursor.height/2);

	    // The tower preview is centred 5 units along each axis from the tile corner: size 80 at
	    // corner (100,200) puts it at (65,165).
	    if      (this.placementType == EntityKind.TOWER) preview.setPosition(tilePos.x + 5.0F - preview.width/2, tilePos.y + 5.0F - preview.height/2);
	    else if (this.preview != null)                           preview.setPosition(cursorPos.x - preview.width/2, cursorPos.y - preview.height/2);
	}

	public final void clear() {
		this.cursor.visible = false;
		if (this.preview != null) {
			this.preview.visible = false;
			this.preview = null;
		}
		// Only the marker is hidden; target keeps its creature, which tryPlace passes to castSpell
		// before clearing.
		if (this.target != null) {
			this.targetMarker.visible = false;
		}
	}

	public final void updatePosition(Vector2 position) {
		GridPoint gridPosition = this.world.tilePosAt(position.x, position.y);

		this.cursor.visible = true;
		if (this.placementType == EntityKind.TOWER) {
			if (this.preview != null) this.preview.visible = false;
			// Off the grid the invalid sprite shows, but the invalid flag keeps its earlier value.
			if (gridPosition == null) {
				this.preview = this.invalidPreview;
			} else if (!this.world.tryBuild(gridPosition.row, gridPosition.column)) {
				this.preview = this.invalidPreview;
				this.invalid = true;
			} else {
				this.preview = this.validPreview;
				this.invalid = false;
			}
			this.preview.visible = true;
		} else if (this.validPreview != null) {
			this.preview = this.validPreview;
			this.preview.visible = true;
		}

		// Off the grid both sprites use the raw pointer position and no target search runs, so any
		// earlier target stays.
		if (gridPosition == null) {
			this.placeSprites(position, position);
			return;
		}

		if (this.spellType == SpellType.AIR_SPELL) {
	        float x = position.x;
	        float y = position.y;

	        // Starting at 20 with a strict comparison means a creature exactly 20 away is never
	        // picked; with creatures at 12 and 18 units, the one at 12 wins.
	        float     closestDistance = 20.0F;
	        Monster closestCreature = null;

	        if (this.target != null) {
	            this.targetMarker.visible = false;
	            this.target = null;
	        }

	        // target the closest creature within 20 units of the cursor
	        Vector creatures = this.world.creaturesOn(Layer.ALL);
	        for (int i = 0; i < creatures.size(); ++i) {
	        	Monster creature = (Monster) creatures.get(i);

	            this.targetMarker.visible = false;
	            float distance = MathUtil.distance(x, y, creature.position().x, creature.position().y);
	            if (distance <= 20.0F && closestDistance > distance) {
	                closestCreature = creature;
	                closestDistance = distance;
	            }
	        }

	        this.target = closestCreature;
	        if (this.target != null) {
	            this.targetMarker.visible = true;
	            // The 10 by 10 marker is offset by 5 so it is centred on the creature.
	            this.targetMarker.setBoundsAndAngle(this.target.position().x - 5.0F, this.target.position().y - 5.0F, 10.0F, 10.0F, 0.0F);
	        }
		}
	    // Passing the tile corner lets placeSprites snap tower sprites to it.
	    this.placeSprites(position, world.tileCorner(gridPosition.row, gridPosition.column));
	}

	public final boolean tryPlace(GameSession session,
			float x, float y, boolean intersectsUI) {
		if (intersectsUI) {
			this.clear();
			return false;
		}
		// The spell is cast at the release point with target, which may be null; false is returned
		// here too, so true only ever means a tower was built.
		if (this.placementType == EntityKind.SHOT) {
			session.castSpell(x, y, this.target, this.spellType);
			this.clear();
			return false;
		}
		// A visible invalid preview cancels placement before any tile is looked up.
		if (this.preview == this.invalidPreview && this.preview.visible) {
			this.clear();
			return false;
		}
		Tile tile = world.tileAtPixel(x, y);
		// Only a tile that reports itself buildable gets the tower; a point off the level or an
		// unbuildable tile cancels.
		if ((tile != null) && (tile.isBuildable())) {
			tile.occupied = true;
			SoundEvent.TOWER_CONSTRUCTION.play();
			session.buildTower(tile,
					this.towerTemplate);
			GameLevel.clearAdjacentWalls(tile);
		} else {
			this.clear();
			return false;
		}
		this.clear();
		return true;
	}

	public final void refresh() {
		if (this.cursor.visible) {
			// While the cursor shows, the air-spell marker follows its target as the creature
			// moves.
			if (this.spellType == SpellType.AIR_SPELL) {
				if (this.target != null) {
					this.targetMarker.visible = true;
					this.targetMarker.setBoundsAndAngle(
							this.target.position().x - 5.0F,
							this.target.position().y - 5.0F, 10.0F,
							10.0F, 0.0F);
				}
			} else if ((this.placementType == EntityKind.TOWER)
					&& (this.preview != null)) {
				// The tile is looked up under the preview's centre point.
				float centerX = this.preview.x + this.preview.width / 2.0F;
				float centerY = this.preview.y + this.preview.height / 2.0F;

				Tile tile = world.tileAtPixel(centerX, centerY);
				if (tile != null) {
					GridPoint pos = new GridPoint(tile.row,
							tile.column);

					// An occupied tile forces the invalid sprite; a free tile shows the valid one
					// only when the last tryBuild check passed, otherwise the current sprite
					// stays.
					if (world.isOccupied(pos.row, pos.column)) {
						this.preview.visible = false;
						this.preview = this.invalidPreview;
						this.preview.visible = true;
					} else if (!this.invalid) {
						this.preview.visible = false;
						this.preview = this.validPreview;
						this.preview.visible = true;
					}
					this.placeSprites(tile.position, world
							.tileCorner(pos.row, pos.column));
				}
			}
		}
	}
}
