package com.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

public final class MathUtil {

    /**
     * One nanosecond in seconds; toSeconds turns a span of System.nanoTime() into seconds.
     */
    public static float SECONDS_PER_NANOSECOND = 0.000000001f;
    public static float HUGE = 1000000000;
    
    public static float toSeconds(float nanoseconds) {
        return MathUtil.SECONDS_PER_NANOSECOND * nanoseconds;
    }

    /**
     * Finds the distance between the given points
     * 
     * @param x1
     *            x coordinate of 1st point
     * @param y1
     *            y coordinate of 1st point
     * @param x2
     *            x coordinate of 2nd point
     * @param y2
     *            y coordinate of 2nd point
     * @return distance
     */
    public static float distance(float x1, float y1, float x2, float y2) {

        // return distance
        return (float) Math.sqrt(Math.pow(y2 - y1, 2) + Math.pow(x2 - x1, 2));
    }

    /**
     * Generates a random integer between 0 and a given maximum
     * 
     * @param max
     * 
     * @return random integer
     */
    public static int randomIndex(int max) {

        // generate random number
        int result = (int) ((Math.random() * 100) / (100f / max));

        // check overflow
        if (result >= max) {
            result = max - 1;
        }

        return result;

    }

    /**
     * translates given screen position to world coordinates of the camera view
     * 
     * @param row
     *            horizontal screen coordinate
     * @param column
     *            vertical screen coordinate, counted from the top
     * @param viewCam
     *            view camera
     * @return new world position
     */
    public static Vector2 gridToWorld(int row, int column,
    // view camera
            Camera viewCam) {

        // Screen y grows downward, so the column is flipped against the screen height before
        // mapping.
        column = Gdx.graphics.getHeight() - column;

        // translate to world coordinates
        float xPos = viewCam.position.x - (viewCam.viewportWidth / 2) + (row * viewCam.viewportWidth) / Gdx.graphics.getWidth();
        float yPos =
        // y displacement
                viewCam.position.y
                        // start position (bottom left corner)
                        - (viewCam.viewportHeight / 2)
                        // translate y displacement
                        + (column * viewCam.viewportHeight) / Gdx.graphics.getHeight();

        return new Vector2(xPos, yPos);
    }

    /**
     * Remaps a point from original viewport to the new one
     * 
     * @param point
     *            point to remap
     * @param originalSize
     *            camera of the current viewport
     * @param newSize
     *            camera of the next viewport
     * @return remapped vector
     */
    public static Vector2 remapPoint(Vector2 point, Camera originalSize, Camera newSize) {
        Vector2 result;

        // screen ratios
        result =
                new Vector2(

                (newSize.viewportWidth * (point.x - originalSize.position.x)) / originalSize.viewportWidth + newSize.position.x,
                        // y translation
                        (newSize.viewportHeight * (point.y - originalSize.position.y)) / originalSize.viewportHeight
                                + newSize.position.y);
        return result;
    }

    /**
     * Adds a 0 to the left or string until length is fulfilled
     * 
     * @param paddedString
     *            string to pad
     * @param paddedLength
     *            target length
     * @return padded string
     */
    public static String padLeft(String paddedString, int paddedLength) {
        // Strings already at or over the length are returned unchanged.
        int difference = paddedLength - paddedString.length();

        for (int i = 0; i < difference; i++) {
            paddedString = "0" + paddedString;
        }

        return paddedString;

    }

}
