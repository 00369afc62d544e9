/*
 * Lays out ten square touch cells per faction, ties each cell to a tower type, finds the cell
 * under a point and cuts that tower's image from a sprite sheet. createCells stores a faction's
 * cells in a static array that findCellAt searches, so it must run first for that faction; until
 * then the arrays hold only nulls. Each of the five sheets is loaded once, on first use, and then
 * shared by every cell that needs it.
 */
package game.render;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;

import assets.ImageAsset;
import com.game.player.TowerType;
import com.zendelin.Faction;

public final class TowerCell {

	Rect bounds;
	int index;
	Faction element;
	public TowerType towerType;
	
	Bitmap bitmap;
	
	/**
	 * The sheets are static, so each is decoded once for all cells of its kind, and none is
	 * recycled here.
	 */
	private static Bitmap iceBitmap;
	
	private static Bitmap iceMeltBitmap;
	
	private static Bitmap iceAuroraBitmap;
	
	private static Bitmap airBitmap;
	
	private static Bitmap fireBitmap;
	
	/**
	 * There is one array per faction, and each createCells call for that faction replaces it.
	 */
	private static TowerCell[] fireCells = new TowerCell[10];
	
	private static TowerCell[] iceCells = new TowerCell[10];
	
	private static TowerCell[] airCells = new TowerCell[10];
	
	
	/**
	 * Any faction other than FIRE or ICE searches the air cells. The first cell whose bounds
	 * contain the point is returned, or null if none does. A rectangle includes its left and top
	 * edges but not its right and bottom edges, so with cellSize 102 the point y 102 hits cell 1,
	 * not cell 0.
	 */
	public static TowerCell findCellAt(Faction faction, int x, int y) {
		TowerCell ret = null;
		TowerCell[] cells = null;
		if (faction == Faction.FIRE) {
			cells = TowerCell.fireCells;
		} else if (faction == Faction.ICE) {
			cells = TowerCell.iceCells;
		} else {
			cells = TowerCell.airCells;
		}
		for (int i = 0; i < cells.length; ++i) {
			if (cells[i].bounds.contains(x, y)) {
				ret = cells[i];
				break;
			}
		}
		return ret;
	}
	
	public static TowerCell[] createCells(int width, Faction faction) {
		TowerCell[] cells = null;
		if (faction == Faction.FIRE) {
			cells = TowerCell.fireCells = new TowerCell[10];
		} else if (faction == Faction.ICE) {
			cells = TowerCell.iceCells = new TowerCell[10];
		} else {
			cells = TowerCell.airCells = new TowerCell[10];
		}
		// Sizes scale from a 512-pixel design: width 512 gives 102-pixel cells and width 1024
		// gives 204.
		int cellSize = 102 * width / 512;

		// Centres the middle column: (512 - 102) / 2 = 205.
		int cellCenterOffset = (width - cellSize) / 2;
		cells[0] = new TowerCell(new Rect(cellCenterOffset,0, cellCenterOffset + cellSize, 0 + cellSize), faction, 0);
		cells[1] = new TowerCell(new Rect(cellCenterOffset, 0 + cellSize, cellCenterOffset + cellSize, cellSize + cellSize), faction, 1);
		// The left column sits at 31/512 of the width and holds cells 2 to 4 in rows 2 to 4, which
		// is y 204 to 510 at width 512.
		int xOffset = 31 * width / 512;
		cells[2] = new TowerCell(new Rect(xOffset, cellSize * 2, xOffset + cellSize, cellSize * 2 + cellSize), faction, 2);
		cells[3] = new TowerCell(new Rect(xOffset, cellSize * 3, xOffset + cellSize, cellSize * 3 + cellSize), faction, 3);
		cells[4] = new TowerCell(new Rect(xOffset, cellSize * 4, xOffset + cellSize, cellSize * 4 + cellSize), faction, 4);

		cellCenterOffset = (width - cellSize) / 2;
		// The middle column holds cells 5 and 6 in rows 3 and 4, so its row 2 stays empty.
		cells[5] = new TowerCell(new Rect(cellCenterOffset, cellSize * 3, cellCenterOffset + cellSize, cellSize * 3 + cellSize), faction, 5);
		cells[6] = new TowerCell(new Rect(cellCenterOffset, cellSize * 4, cellCenterOffset + cellSize, cellSize * 4 + cellSize), faction, 6);

		// The right column starts at x 381 at width 512 and holds cells 7 to 9.
		xOffset = 381 * width / 512;
		cells[7] = new TowerCell(new Rect(xOffset, cellSize * 2, xOffset + cellSize, cellSize * 2 + cellSize),faction, 7);
		cells[8] = new TowerCell(new Rect(xOffset, cellSize * 3, xOffset + cellSize, cellSize * 3 + cellSize), faction,8);
		cells[9] = new TowerCell(new Rect(xOffset, cellSize * 4, xOffset + cellSize, cellSize * 4 + cellSize), faction,9);
		return cells;
	}

	/**
	 * For ICE, cells 0, 1 and 7 to 9 take the five basic towers, the left column takes the melt
	 * towers and cells 5 and 6 take the crystal towers. FIRE and AIR use cells 0 to 4 for basic
	 * tiers, 5 and 6 for area towers and 7 to 9 for their third line. Any other faction leaves
	 * towerType null.
	 */
	private TowerCell(Rect rect, Faction faction, int index) {
		this.bounds = rect;
		this.index = index;
		TowerType cellTowerType = null;
		if (faction == Faction.ICE) {
			if (index == 0) {
				cellTowerType = TowerType.ICE_TOWER0;
			} else if (index == 1) {
				cellTowerType = TowerType.ICE_TOWER1;
			} else if (index == 7) { 
				cellTowerType = TowerType.ICE_TOWER2;
			} else if (index == 8) {
				cellTowerType = TowerType.ICE_TOWER3;
			} else if (index == 9) {
				cellTowerType = TowerType.ICE_TOWER4;
			} else
				if (index == 2) {
				cellTowerType = TowerType.ICE_MELT_TOWER1;
			} else if (index == 3) {
				cellTowerType = TowerType.ICE_MELT_TOWER2;
			} else if (index == 4) {
				cellTowerType = TowerType.ICE_MELT_TOWER3;
				//aurora
			} else if (index == 5) {
				cellTowerType = TowerType.ICE_CRYSTAL_TOWER2;
			} else if (index == 6) {
				cellTowerType = TowerType.ICE_CRYSTAL_TOWER3;
			} 
		} else if (faction == Faction.FIRE) {
			if(index == 0){
				cellTowerType = TowerType.FIRE_TOWER0;
			}else if (index == 1) {
				cellTowerType = TowerType.FIRE_TOWER1;
			} else if (index == 2) {
				cellTowerType = TowerType.FIRE_TOWER2;
			} else if (index == 3) {
				cellTowerType = TowerType.FIRE_TOWER3;
			} else if(index == 4){
				cellTowerType = TowerType.FIRE_TOWER4;
			} else if (index == 5) {
				cellTowerType = TowerType.FIRE_AREA_TOWER1;
			} else if (index == 6) {
				cellTowerType = TowerType.FIRE_AREA_TOWER2;
			} else if (index == 7) {
				cellTowerType = TowerType.FIRE_MELT_TOWER1;
			} else if (index == 8) { 
				cellTowerType = TowerType.FIRE_MELT_TOWER2;
			} else if (index == 9) { 
				cellTowerType = TowerType.FIRE_MELT_TOWER3;
			}
		} else if(faction == Faction.AIR){
			if(index==0){
				cellTowerType = TowerType.AIR_TOWER0;
			}else if (index == 1) {
				cellTowerType = TowerType.AIR_TOWER1;
			} else if (index == 2) {
				cellTowerType = TowerType.AIR_TOWER2;
			} else if (index == 3) {
				cellTowerType = TowerType.AIR_TOWER3;
			} else if (index == 4) {
				cellTowerType = TowerType.AIR_TOWER4;
			} else if (index == 5) {
				cellTowerType = TowerType.AIR_AREA_TOWER1;
			} else if (index == 6) {
				cellTowerType = TowerType.AIR_AREA_TOWER2;
			} else if (index == 7) {
				cellTowerType = TowerType.AIR_SWORD_TOWER1;
			} else if (index == 8) {
				cellTowerType = TowerType.AIR_SWORD_TOWER2;
			} else if (index == 9) {
				cellTowerType = TowerType.AIR_SWORD_TOWER3;
			}
		}
		this.towerType = cellTowerType;
		this.element = faction;
	}
	
	/**
	 * Fire and air each use one sheet, while ice cells choose among three sheets by tower type.
	 * The context is used only when a sheet is first loaded.
	 */
	public final Bitmap getSprite(Activity context) {
		if (bitmap == null) {
			if (element == Faction.AIR) {
				if (airBitmap == null) {
					airBitmap = AssetUtils.loadBitmap(ImageAsset.AIR_DATA_BITMAP, context);
				}
				bitmap = airBitmap;
			} else if (element == Faction.FIRE) {
				if (fireBitmap == null) {
					fireBitmap = AssetUtils.loadBitmap(ImageAsset.FIRE_DATA_BITMAP, context);
				}
				bitmap = fireBitmap;
			} else if (towerType == TowerType.ICE_TOWER0 || towerType == TowerType.ICE_TOWER1 ||
					towerType == TowerType.ICE_TOWER2 ||
					towerType == TowerType.ICE_TOWER3 || towerType == TowerType.ICE_TOWER4) {
				if (iceBitmap == null) {
					iceBitmap = AssetUtils.loadBitmap(ImageAsset.ICE_DATA_BITMAP, context);
				}
				bitmap = iceBitmap;
			} else if (towerType == TowerType.ICE_MELT_TOWER1 ||
								towerType == TowerType.ICE_MELT_TOWER2
								|| towerType == TowerType.ICE_MELT_TOWER3) {
				if (iceMeltBitmap == null) {
					iceMeltBitmap = AssetUtils.loadBitmap(ImageAsset.ICE_MELT_DATA_BITMAP, context);
				}
				bitmap = iceMeltBitmap;
			} else {
				if(iceAuroraBitmap == null){
					iceAuroraBitmap = AssetUtils.loadBitmap(ImageAsset.ICE_AURORA_DATA_BITMAP, context);
				}
				bitmap = iceAuroraBitmap;
			} 
		}
		
		// Crops the tower's region from the sheet. A negative x offset becomes 0, but the y
		// offset, width and height are used as given and must fit inside the sheet.
		return Bitmap.createBitmap(bitmap,towerType.upgradeImage.getOffsetX()<0?0:
			                towerType.upgradeImage.getOffsetX(), 
		towerType.upgradeImage.getOffsetY(),
		towerType.upgradeImage.getWidth(), 
		towerType.upgradeImage.getHeight());
	}
}
