package com.util;

/**
 * Receives selection changes from a controller.
 */
public interface SelectionListener {

    /**
     * Notifies listener when the index of the controller changed representing the new index. At a first call the index represents starting position
     * 
     * @param newPosition
     *            index of new selection
     */
    public void onIndexChanged(int newPosition);

    public void onValueChanged(String newValue);

}
