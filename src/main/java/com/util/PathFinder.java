package com.util;

import com.zendelin.BuildState;
import com.zendelin.GameLevel;
import com.zendelin.PathStatus;
import com.zendelin.Tile;
import com.game.creature.Monster;
import com.badlogic.gdx.math.Vector2;

import java.util.Vector;

/**
 * Optimum path finder.
 */
public final class PathFinder {

    /**
     * Cost used as infinity
     */
    public static int infiniteCost = 1000000;

    /**
     * Cost to the end cell from the latest successful findPath.
     */
    float pathCost;

    private Tile endCell;

    private Tile startCell;

    private Vector2 origin;

    /**
     * Monsters assigned to this path.
     */
    Vector monsters = new Vector();

    private Tile[][] grid;

    public boolean locked;

    public Vector<Tile> path;

    private BucketQueue openList;

    /**
     * 
     * @param newPathFinder
     */
    public PathFinder(PathFinder newPathFinder) {
        // get map and lock
        this.grid = newPathFinder.grid;
        // Tiles are shared by both finders, so a search on either one rewrites per-tile search
        // state.
        this.locked = newPathFinder.locked;

        // copy path
        this.path = new Vector(newPathFinder.path);

        // init map origin
        this.initOrigin();

        // create empty open list
        this.openList = new BucketQueue();

    }

    /**
     * 
     * @param newMap
     * @param originalPath
     */
    public PathFinder(Tile[][] newMap, Vector originalPath, boolean lockPath) {
        // get map and lock
        this.grid = newMap;
        this.path = originalPath;
        this.locked = lockPath;

        // init map origin
        this.initOrigin();

        // create empty open list
        this.openList = new BucketQueue();
    }

    /**
     * computes single cell path cost
     * 
     * @param i
     *            row of target cell
     * @param j
     *            column of target cell
     * @param cost
     *            current accumulated cost
     */
    private void relaxCell(int i, int j, float cost) {

        // check indices
        if ((i < GameLevel.mapHeight) && (j < GameLevel.mapWidth) && (i >= 0) && (j >= 0)
                // check visited
                && !this.grid[i][j].visited
                // check walkable
                && this.grid[i][j].walkable) {

            // find cost
            cost = this.grid[i][j].moveCost + cost;

            // check cost
            if (this.grid[i][j].cost > cost) {
                // assign
                this.grid[i][j].cost = cost;
            }

            // check if already waiting to be visited
            if (!this.grid[i][j].queued) {
                // put in adjacency list
                this.openList.enqueue(this.grid[i][j]);

                // mark as in list
                this.grid[i][j].queued = true;
            }

        }

    }

    /**
     * Finds best path origin-endIndex. Will set every grid cell on the right path
     * 
     * @param originIndex
     *            path index for start point
     * @param endIndex
     *            path index for end point
     * @param init
     *            if every grid cell will be reseted. Use "true" if linked tiled are going to be modified
     * @return if there is a path
     */
    private boolean findPath(int originIndex, int endIndex, boolean init) {
        // path found until now
        boolean found = false;

        // tile reference for current cell
        Tile cursor;

        // Searches from path[originIndex] to path[endIndex] and leaves cost as the cost from the
        // start for every tile reached.
        PathStatus currentState = PathStatus.FOUND;

        // set first and last cell
        this.startCell = (Tile) this.path.get(originIndex);
        this.endCell = (Tile) this.path.get(endIndex);

        // initialize elements
        for (int i = 0; i < GameLevel.mapHeight; i++) {
            for (int j = 0; j < GameLevel.mapWidth; j++) {
                // visited
                this.grid[i][j].visited = false;

                // cell cost
                this.grid[i][j].cost = infiniteCost;

                // current row
                this.grid[i][j].row = i;

                // current column
                this.grid[i][j].column = j;

                // is free for the path
                this.grid[i][j].walkable = (!this.grid[i][j].occupied) && this.grid[i][j].isValid();

                // queued on open list
                this.grid[i][j].queued = false;

                // build status
                if (init) {
                    // Build marks are cleared only when init is true; canBuild passes false to
                    // keep marks on other tiles.
                    this.grid[i][j].state = BuildState.INVALID;
                }
            }
        }

        // reset open list and put initial cell (starting path cell) in open list
        this.openList.init(this.startCell);

        // expand first node
        this.startCell.cost = 0;

        // DIJKSTRA
        do {

            // search for lowest cost path
            cursor = this.openList.minValue();

            // mark cursor as visited
            cursor.visited = true;

            // relax all its adjacent cells
            // upper
            this.relaxCell(cursor.row + 1, cursor.column, cursor.cost);
            // lower
            this.relaxCell(cursor.row - 1, cursor.column, cursor.cost);
            // right
            this.relaxCell(cursor.row, cursor.column + 1, cursor.cost);
            // left
            this.relaxCell(cursor.row, cursor.column - 1, cursor.cost);

            // end nodes check
            if (cursor.row == this.endCell.row && cursor.column == this.endCell.column) {
                // path lenght
                this.pathCost = cursor.cost;
                currentState = PathStatus.FOUND;
                break;
            }

            // goto next node in queue
            currentState = this.openList.nextElement();

            // check status
        } while (currentState == PathStatus.NOT_FINISHED);

        // open list is still empty (end wasn't found -> path not found)
        if (currentState == PathStatus.FINISHED) {
            // Only an exhausted queue means no path; breaking at the end cell leaves FOUND.
            found = false;
        } else {
            found = true;
        }

        return found;

    }

    /**
     * Randomizes path from any given direction
     * 
     * @param originIndex
     *            path index where randomization starts
     * @return if a path was built
     */
    private boolean randomizePath(int originIndex) {
        // Replaces the path between originIndex and the last tile with a new least-cost route
        // whose ties are broken at random.
        boolean result = false;
        int i = 0;
        Tile last;

        float smallestCost;

        Tile chosenNode;

        // direction codes
        // 0 right 1 down 2 up 3 left

        Vector directions;
        int[] directionsOrder = new int[4];

        // end of the path
        int index = this.path.size() - 1;

        // find path normally
        if (this.findPath(originIndex, this.path.size() - 1, true)) {
            // remove linear old path
            i = originIndex;
            i = i + 1;
            // Removes every tile strictly between origin and end, always at the same index, since
            // later tiles shift down.
            while (i < index) {
                path.remove(originIndex + 1);
                i++;
            }

            // start building path
            last = this.endCell;

            // Walks back from the end cell to the start over neighbours of smallest cost,
            // inserting each just after originIndex so the final order runs from origin to end.
            while (true) {
                smallestCost = infiniteCost;

                // pick random direction (left right up down) so they can be all used
                directionsOrder = new int[4];
                directions = new Vector();
                directions.add(0);
                directions.add(1);
                directions.add(2);
                directions.add(3);

                // The four directions are shuffled so equal-cost neighbours are chosen at random.
                int index1 = MathUtil.randomIndex(directions.size());
                directionsOrder[0] = (Integer) directions.get(index1);
                directions.remove(index1);

                int index2 = MathUtil.randomIndex(directions.size());
                directionsOrder[1] = (Integer) directions.get(index2);
                directions.remove(index2);

                int index3 = MathUtil.randomIndex(directions.size());
                directionsOrder[2] = (Integer) directions.get(index3);
                directions.remove(index3);

                int index4 = MathUtil.randomIndex(directions.size());
                directionsOrder[3] = (Integer) directions.get(index4);
                directions.remove(index4);

                chosenNode = null;

                // choose adjacent node with the smallest cost-to-origin
                for (i = 0; i < directionsOrder.length; i++) {
                    // right
                    if ((last.column + 1 < GameLevel.mapWidth) && (directionsOrder[i] == 0)) {
                        if (this.grid[last.row][last.column + 1].cost < smallestCost) {
                            smallestCost = this.grid[last.row][last.column + 1].cost;
                            chosenNode = this.grid[last.row][last.column + 1];
                        }
                    }
                    // lower
                    else if ((last.row + 1 < GameLevel.mapHeight) && (directionsOrder[i] == 1)) {
                        if (this.grid[last.row + 1][last.column].cost < smallestCost) {
                            smallestCost = this.grid[last.row + 1][last.column].cost;
                            chosenNode = this.grid[last.row + 1][last.column];
                        }
                    }
                    // upper
                    else if ((last.row - 1 >= 0) && (directionsOrder[i] == 2)) {
                        if (this.grid[last.row - 1][last.column].cost < smallestCost) {
                            smallestCost = this.grid[last.row - 1][last.column].cost;
                            chosenNode = this.grid[last.row - 1][last.column];
                        }
                    }
                    // left
                    else if ((last.column - 1 >= 0) && (directionsOrder[i] == 3)) {
                        if (this.grid[last.row][last.column - 1].cost < smallestCost) {
                            smallestCost = this.grid[last.row][last.column - 1].cost;
                            chosenNode = this.grid[last.row][last.column - 1];
                        }
                    }
                }

                // check if end was reached
                if (chosenNode == this.startCell) {
                    result = true;
                    break;
                } else {
                    // add to path
                    this.path.add(originIndex + 1, chosenNode);
                    last = chosenNode;
                }

            }
        }
        return result;
    }

    /**
     * Sets map origin for trajectory generation
     */
    private void initOrigin() {
        this.origin = new Vector2((((Tile) this.path.get(0))).position.x, (((Tile) this.path.get(0))).position.y);
    }

    /**
     * Gets position of a path tile in tiled path
     * 
     * @param position
     *            tile cell to search index of
     * @param startIndex
     *            path index where the search starts
     * @return index of tile cell on the given path
     */
    public final int indexOfPoint(GridPoint position, int startIndex) {
        int result;

        // A locked path never reports tiles, so canBuild treats every cell as off the path.
        if (this.locked) {
            result = -1;
        } else {
            for (result = startIndex; result < this.path.size(); result++) {
                // compare
                if (position.row == ((Tile) this.path.get(result)).row
                        && position.column == ((Tile) this.path.get(result)).column) {
                    // found
                    break;
                }
            }

            // not found
            if (result >= this.path.size()) {
                result = -1;
            }
        }

        return result;
    }

    /**
     * Branches current path at a given point creating multiple paths. Monsters that already passed the given index keep a copy of the current
     * path, the others get a path randomized from the farthest of their positions
     * 
     * @param cellIndex
     *            index on the given path
     * @return new paths
     */
    public final Vector split(int cellIndex) {
        Vector result;
        Vector firsts;
        Vector lasts;
        PathFinder newFirstPath;
        PathFinder newLastPath;
        // -1 means no monster is before cellIndex.
        int lastEndIndex = -1;

        result = new Vector();
        firsts = new Vector();
        lasts = new Vector();

        // assign monsters to new paths
        for (int i = 0; i < this.monsters.size(); i++) {
            // check monster's path advance
            if (((Monster) this.monsters.get(i)).waypointIndex >= cellIndex) {
                // keep on the same path
                firsts.add((Monster) this.monsters.get(i));
            } else {
                // randomize path
                lasts.add((Monster) this.monsters.get(i));

                // identify lastArrival
                if (((Monster) this.monsters.get(i)).waypointIndex > lastEndIndex) {
                    lastEndIndex = ((Monster) this.monsters.get(i)).waypointIndex;
                }
            }
        }

        // assign monsters landed on first segment new path
        if (firsts.size() > 0) {

            // copy current path
            newFirstPath = new PathFinder(this);

            for (int i = 0; i < firsts.size(); i++) {
                // assign path to the monster
                ((Monster) firsts.get(i)).path = newFirstPath;

                // assign monster to new path
                ((Monster) firsts.get(i)).path.addMonster((Monster) firsts
                        .get(i));

                // Removing while iterating firsts is fine because monsters is a separate list.
                monsters.remove(firsts.get(i));
            }

            result.add(newFirstPath);
        }

        // assign monster landed on last segment to an alternative path
        if (lasts.size() > 0) {

            // copy path previous path
            newLastPath = new PathFinder(this);

            // randomize path from the branching point
            newLastPath.randomizePath(lastEndIndex);

            for (int i = 0; i < lasts.size(); i++) {
                // assign path to the monster
                ((Monster) lasts.get(i)).path = newLastPath;

                // assign monster to autonomous path
                ((Monster) lasts.get(i)).path.addMonster((Monster) lasts
                        .get(i));

                monsters.remove(lasts.get(i));
            }

            result.add(newLastPath);
        }
        return result;
    }

    /**
     * Adds a monster to the list for current path
     * 
     * @param newMonster
     *            monster to be added
     */
    public final void addMonster(Monster newMonster) {
        this.monsters.add(newMonster);
    }

    /**
     * @return Return true if path is empty
     */
    public final boolean isEmpty() {
        return this.monsters.size() == 0;
    }

    /**
     * Test building pointing a cell occupation
     * 
     * @param row
     * @param column
     * @param pathIndex
     * @return true if you can build on the cell
     */
    public final boolean canBuild(int row, int column, int pathIndex) {
        boolean result = false;
        int index;
        boolean lastStatus;

        // position for occupation alert
        GridPoint position = new GridPoint(row, column);

        // place tower
        lastStatus = this.grid[row][column].occupied;
        // The cell is marked occupied only for the test and restored before returning.
        this.grid[row][column].occupied = true;

        // get index for current test cell
        index = this.indexOfPoint(position, pathIndex);

        // tile on path
        if (index != -1) {
            // deduce new path
            result = this.findPath(index - 1, index + 1, false);
        }
        // free cell
        else {
            result = true;
        }

        // check path found
        if (result) {
            this.grid[row][column].state = BuildState.CAN_BUILD;
        } else {
            this.grid[row][column].state = BuildState.CANT_BUILD;

        }

        // reset occupation
        this.grid[row][column].occupied = lastStatus;

        return result;

    }

    /**
     * @return gets earliest advance coordinate among the monsters on this path
     */
    public final int earliestTime() {
        // -1 is returned when no monster is on this path.
        int result = -1;
        int current;
        for (int i = 0; i < this.monsters.size(); i++) {
            current = ((Monster) this.monsters.get(i)).waypointIndex;
            if (current < result || result == -1) {
                result = current;
            }
        }

        return result;
    }

    /**
     * Removes given monster from path list
     * 
     * @param target
     *            monster to remove
     */
    public final void removeMonster(Monster target) {
        this.monsters.remove(target);
    }

    /**
     * @return get path origin
     */
    public final Vector2 getOrigin() {
        return this.origin;
    }

    public final boolean randomizeFromStart() {
        return this.randomizePath(0);
    }

}
