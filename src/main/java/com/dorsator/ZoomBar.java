/*
 * Places a horizontal zoom slider near the top of the camera viewport and tracks a drag of its
 * button. The constructor sizes a thin bar, a button and a wider touch handle from the viewport
 * size. A touch inside the handle sets dragging; each later drag moves the button and handle along
 * the bar and answers CHANGE_ZOOM; release clears the flag. The drag and release calls answer
 * NO_HIT unless a touch on the handle started the drag.
 */
package com.dorsator;

import assets.SpriteSet;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.zendelin.RenderLayer;
import com.zendelin.TowerSprite;
import com.util.Command;

public final class ZoomBar {

    TowerSprite barSprite;

    TowerSprite buttonSprite;

    Rectangle handleRect;

    float handleOffset;

    boolean dragging = false;

    public ZoomBar(OrthographicCamera camera) {
        // zoom bar
        float barBaseX = camera.viewportWidth * 0.22f;
        // The bar area spans 93% to 100% of the viewport height, so it hugs the top edge.
        float barBaseY = camera.viewportHeight * 0.93f;
        float barBaseWidth = camera.viewportWidth * 0.56f;
        float barBaseHeight = camera.viewportHeight * 0.07f;

        // The visible bar line fills only the top sixth of the bar area.
        barSprite =
                new TowerSprite(
                // image to display
                        SpriteSet.ZOOM_BAR,

                        // renderer layer
                        RenderLayer.INTERFACE_BATCH,

                        // position
                        barBaseX, barBaseY + (5 * barBaseHeight) / 6,

                        // drawing layer
                        -9000.0f,

                        // bar size
                        barBaseWidth, barBaseHeight / 6);

        // zoom button
        float buttonSize = barBaseHeight / 3;
        // The button starts flush with the right end of the bar.
        float buttonXPosition = barBaseX + barBaseWidth - buttonSize;
        float buttonYPosition = barBaseY;
        float handleHeight = barBaseHeight * 2;
        float handleWidth = buttonSize * 3;
        // buttonXPosition cancels out, leaving buttonSize/2 - handleWidth/2 = -buttonSize; with
        // buttonSize 10 the 30-wide handle runs from 10 left of the button to 10 past its right
        // edge, centred on it.
        handleOffset = buttonSize / 2 + buttonXPosition - handleWidth / 2 - buttonXPosition;

        this.buttonSprite =
                new TowerSprite(
                // image to display
                        SpriteSet.ZOOM_BAR_BUTTON,
                        // renderer layer
                        RenderLayer.INTERFACE_BATCH,
                        // position
                        buttonXPosition, buttonYPosition,
                        // drawing layer
                        -9000.0f,
                        // size
                        buttonSize, (5 * barBaseHeight) / 6);

        // zoom touch area
        this.handleRect = new Rectangle(

        buttonXPosition + handleOffset, barBaseY + barBaseHeight * 0.5f - handleHeight * 0.5f,
                handleWidth, handleHeight);

    }

    /**
     * A touch on the handle starts dragging the button.
     */
    public final Command handleTouch(float x, float y) {
        if (handleRect.contains(x, y)) {
            dragging = true;
            return Command.NO_COMMAND;
        }
        return Command.NO_HIT;
    }

    /**
     * While dragging, the button follows x, kept within the bar; the handle moves with it.
     */
    public final Command dragTouch(float x, float y) {
        if (!dragging)
            return Command.NO_HIT;
        // Centres the button on the touch x, then clamps it; with bar x 100, bar width 500, button
        // width 20 and touch x 50, 40 is raised to 100.
        float buttonX = x - buttonSprite.width / 2;
        if (buttonX < barSprite.x)
            buttonX = barSprite.x;
        else if (buttonX > barSprite.x + barSprite.width - buttonSprite.width)
            buttonX = barSprite.x + barSprite.width - buttonSprite.width;
        buttonSprite.setPosition(buttonX, buttonSprite.y);
        // Keeps the handle centred on the button so the next touch must hit its new place.
        handleRect.x = buttonX + handleOffset;
        return Command.CHANGE_ZOOM;
    }

    public final Command releaseTouch(float x, float y) {
        if (!dragging)
            return Command.NO_HIT;
        dragging = false;
        return Command.NO_COMMAND;
    }

}
