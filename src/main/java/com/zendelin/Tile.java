/*
 * Models one cell of the level grid: its kind, flags used during searches and building, and a
 * movement cost. Neighbour lookups index the owning level's grid.grid array as [row][column], with
 * row numbers growing upward. Lookups return null off the edge. Building and validity checks read
 * the tile stored at this tile's own coordinates in that grid.
 */
package com.zendelin;

import com.game.player.TowerSprite;

public final class Tile{
	public boolean queued;
	public boolean occupied;
	public boolean walkable;
	public boolean visited ;
	public com.badlogic.gdx.math.Vector2 position;
	public TileKind type;
	public int row;
	public int column;
	/**
	 * Starts as INVALID.
	 */
	public BuildState state;
	public TowerSprite unit;
	public float cost;
	
	public int moveCost;
	/**
	 * The uncapped sum of points. moveCost is this value capped at 8.
	 */
	private int moveBudget;
	
	final GameLevel grid;

	
	public Tile(GameLevel grid, TileKind type, com.badlogic.gdx.math.Vector2 point, int row, int column)
	{
		this.grid = grid;
		occupied = false;
		state= BuildState.INVALID;
		this.type = type;
		position = point;
		this.row = row;
		this.column = column;
		
		// Slow tiles start with a move cost of 2. Every other kind starts with 1.
		if( type == TileKind.SLOW)
			moveCost = 2;
		else
			moveCost = 1;
		
		// The budget starts from the kind's base cost, so added points go on top. For example, a
		// slow tile given 3 points has a budget and cost of 5.
		this.moveBudget = this.moveCost;
	}
	
	public final Tile getUpNeighbor()
	{
		// The row count is the length of the outer array.
		if( row + 1 >= grid.grid.length)
			return null;
		
		return grid.grid[row + 1][this.column];
	}
	
	/**
	 * Points add up in the hidden budget, but the cost used is capped at 8. For example, a
	 * budget of 1 plus 10 is 11, which gives a cost of 8.
	 */
	public final void addMovePoints(int points)
	{
		this.moveBudget += points;
		if( this.moveBudget > 8)
			this.moveCost = 8;
		else
			this.moveCost = this.moveBudget;
	}
	
	
	public final Tile getLeftNeighbor()
	{
		if( column == 0)
			return null;
		
		return grid.grid[row][column-1];
	}
	
	public final Tile getDownNeighbor()
	{
		if( row == 0)
			return null;
		
		return grid.grid[row - 1][column];
	}
	
	public final Tile getRightNeighbor()
	{
		// The column count is taken from row 0, which assumes every row has the same length.
		if( column + 1 >= grid.grid[0].length)
			return null;
		
		return grid.grid[row][column + 1];
	}
	
	public final Tile getUpLeftNeighbor()
	{
		if( row + 1 >= grid.grid.length || column == 0)
			return null;
		
		return grid.grid[row + 1][column - 1];
	}
	
	public final Tile getUpRightNeighbor()
	{
		if( row + 1 >= grid.grid.length || column + 1 >= grid.grid[0].length)
			return null;
		
		return grid.grid[row + 1][column + 1];
	}
	
	public final Tile getDownLeftNeighbor()
	{
		if( row == 0 || column == 0)
			return null;
		
		return grid.grid[row - 1][column - 1];
	}
	
	public final Tile getDownRightNeighbor()
	{
		if( row == 0 || column + 1 >= grid.grid[0].length)
			return null;
		
		return grid.grid[row - 1][column + 1];
	}
	
	public final boolean isValid()
	{
		if( grid.grid[row][column].type == TileKind.INVALID)
			return false;
		
		return true;
	}
	
	public final boolean isBuildable()
	{
		// Only unoccupied REGULAR, SLOW and ANTI_SPELL tiles can be built on.
		if( grid.grid[row][column].occupied || grid.grid[row][column].type == TileKind.ANTI_CONSTRUCTION
				|| grid.grid[row][column].type == TileKind.INVALID
				|| grid.grid[row][column].type ==  TileKind.ENTRANCE
				|| grid.grid[row][column].type == TileKind.EXIT)
			return false;
		
		return true;
	}
}
