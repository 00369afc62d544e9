package com.util;

import com.zendelin.PathStatus;
import com.zendelin.Tile;

import java.util.Vector;

/**
 * Priority queue with one bucket per integer cost. Costs are truncated to int and must be below
 * 2000.
 */
public final class BucketQueue {

    Vector[] buckets;

    int minBucket = 0;

    int currentIndex = 0;

    int maxBucket = 0;

    /**
     * empties the queue and puts the given cell in it with zero cost
     * 
     * @param first
     *            starting cell
     */
    public final void init(Tile first) {
        // A fresh array each time drops all cells from earlier searches.
        this.buckets = new Vector[2000];
        this.minBucket = 0;
        this.currentIndex = 0;
        first.cost = 0;
        this.maxBucket = 0;
        this.enqueue(first);
    }

    /**
     * @return current cell with the lowest cost
     */
    public final Tile minValue() {
        // Valid only while the cursor points inside a non-empty bucket.
        return (Tile) this.buckets[this.minBucket].get(this.currentIndex);
    }

    /**
     * moves to the next cell in the queue
     * 
     * @return FINISHED if no cell is left, NOT_FINISHED otherwise
     */
    public final PathStatus nextElement() {
        this.currentIndex++;

        // current bucket exhausted
        if (this.currentIndex >= this.buckets[this.minBucket].size()) {
            // No higher bucket exists, so the queue is empty.
            if (this.minBucket == this.maxBucket) {
                return PathStatus.FINISHED;
            }

            // go to the next non empty bucket
            this.currentIndex = 0;
            // Skips empty buckets; some bucket up to maxBucket is non-empty, so it stops within
            // range.
            while (this.minBucket <= this.maxBucket) {
                this.minBucket++;
                if (this.buckets[this.minBucket] != null) {
                    break;
                }
            }
        }

        return PathStatus.NOT_FINISHED;
    }

    /**
     * adds cell to adjacency list structure into its correspondent bucket (cell cost)
     * 
     * @param currentCell
     *            cell to add
     */
    public final void enqueue(Tile currentCell) {
        // Cells are filed by their cost at enqueue time, truncated to int; later cost drops do not
        // move them.
        int bucketIndex = (int) (currentCell.cost);

        // check if container is already initialized
        if (this.buckets[bucketIndex] == null) {
            this.buckets[bucketIndex] = new Vector();
        }

        // insert in its respective bucket
        buckets[bucketIndex].add(currentCell);

        // mark as in queue
        currentCell.queued = true;

        // adjust last

        if (bucketIndex > this.maxBucket) {
            this.maxBucket = bucketIndex;
        }

    }

}
