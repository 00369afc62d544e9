package com.util;

/**
 * Row and column pair used to look up path tiles.
 */
public final class GridPoint {

    /**
     * point row index
     */
    public int row;

    /**
     * point column index
     */
    public int column;

    /**
     * creates empty point
     */
    public GridPoint() {
    }

    /**
     * creates point to given indices
     * 
     * @param newRow
     * @param newColumn
     */
    public GridPoint(int newRow, int newColumn) {
        this.row = newRow;
        this.column = newColumn;
    }

}
