package com.dorsator;

import assets.FontColor;
import assets.FontType;
import assets.SpriteSet;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.zendelin.Layer;
import com.zendelin.RenderLayer;
import com.zendelin.TowerSprite;
import com.game.player.TowerType;
import com.util.Command;

import java.util.Vector;

/**
 * Upgrade panel that shows one tower type's damage, range, cadence, price, hit layers and effect
 * lines. Child labels and the tower image are separate drawables that must follow the panel's
 * visibility and opacity.
 */
public final class UpgradeOptionPanel extends CommandButton {

    /**
     * Null until the first showTower, which builds a new one on every call; hide finishes the
     * current one.
     */
    private TowerSprite towerImage; // tower's small picture to display on panel

    /**
     * Null until the first showTower; each call builds a fresh array.
     */
    private TextBlock[] detailLabels; // hits and effect descriptions

    /**
     * Layout sizes below are written for a 256-unit-high background and scaled by height /
     * baseSize, so 7 units on a 512-high panel become 14.
     */
    private float baseSize = 256f; // base balloon size on background
    /**
     * Horizontal sizes are scaled by width / basePanelWidth, so a 310-wide panel keeps the raw
     * values, e.g. 103 for the image width.
     */
    private float basePanelWidth = 310;

    /**
     * Rectangles below are relative to the panel's lower left corner; labels add the panel's x and
     * y when they are built.
     */
    Rectangle titleRect; // title rectangle
    Rectangle imageRect; // image rectangle
    Rectangle firstButtonRect; // first button rectangle
    Rectangle secondButtonRect; // second button rectangle
    Rectangle thirdButtonRect; // third button rectangle
    Rectangle priceRect; // price rectangle
    /**
     * 10/256 of the height, i.e. 10 units on a 256-high panel.
     */
    float textPadding; // padding from the button to the text
    Rectangle hitsRect; // hits description rectangle
    Rectangle iconRect; // icon rectangle

    /**
     * Button height over 3.5: 72 / 3.5 ≈ 20.6 on a 256-high panel.
     */
    private float labelHeight; // default button text label height

    private TextBlock firstButtonLabel; // label shown on the first button
    private TextBlock thirdButtonLabel; // label shown on the third button
    private TextBlock secondButtonLabel; // label shown on the second button
    private TextBlock priceLabel; // price label
    TextBlock titleLabel; // title label
    TextBlock footerLabel; // footer label

    /**
     * Initialize tower panel at specific coordinates
     * 
     * @param x
     *            x coordinate of panel position (lower left corner)
     * @param y
     *            y coordinate of panel position (lower left corner)
     */
    public UpgradeOptionPanel(float x, float y, float baseWidth, float baseHeight) {

        // The panel is hidden until showTower is called, and its only command is UPGRADE_TOWER.
        super(RenderLayer.INTERFACE_CACHE, x, y, -11000.0f, baseWidth, baseHeight, SpriteSet.PANEL_UPGRADE,
                new Command[] { Command.UPGRADE_TOWER });

        // On a 512-high, 620-wide panel these give 14, 70, 246 and 206.
        float padd = 7.0f * height / baseSize;
        float baseTitleHeight = 35.0f * height / baseSize;
        float baseImageHeight = 123.0f * height / baseSize;
        float baseImageWidth = 103.0f * width / basePanelWidth;

        // On a 256-high panel the title runs from y 214 to 249, leaving 7 above it.
        titleRect = new Rectangle(padd, this.height - padd - baseTitleHeight, this.width - 2 * padd, baseTitleHeight);
        // The image sits right under the title, from y 91 to 214 on a 256-high panel.
        imageRect = new Rectangle(padd, this.height - padd - baseImageHeight - baseTitleHeight, baseImageWidth,
                baseImageHeight);

        // On a 310-wide panel the three 64-wide buttons span x 110 to 302.
        float baseBttnWidth = 64f * this.width / basePanelWidth;
        // Buttons start at the right edge of the image rectangle (x plus width), with the three
        // laid side by side at equal widths.
        float buttonXPosition = imageRect.width + imageRect.x;
        // (256 - 136 + 20) / 256 puts the button row at 140/256 of the panel height, e.g. 140 on a
        // 256-high panel.
        float buttonYPosition = height * (baseSize - 136 + 20) / baseSize;
        // Buttons take 72/256 of the height: 140 to 212 on a 256-high panel, just under the title
        // at 214.
        firstButtonRect = new Rectangle(buttonXPosition, buttonYPosition, baseBttnWidth, height * 72 / baseSize);
        secondButtonRect = new Rectangle(buttonXPosition + baseBttnWidth, buttonYPosition, baseBttnWidth, height * 72 / baseSize);
        thirdButtonRect = new Rectangle(buttonXPosition + baseBttnWidth + baseBttnWidth, buttonYPosition, baseBttnWidth,
                height * 72 / baseSize);

        // (256 - 156 - 8) / 256 places the price row at 92/256 of the height.
        float basePriceHeight = height * (baseSize - 156 - 8) / baseSize;
        // Everything right of the image except the two paddings, e.g. 310 - 103 - 14 = 193.
        float basePriceWidth = this.width - imageRect.width - 2 * padd;
        // The price row runs from 92 to 132 on a 256-high panel, below the buttons at 140.
        priceRect = new Rectangle(padd + imageRect.width, basePriceHeight, basePriceWidth, height * 40 / baseSize);

        textPadding = height * 10 / baseSize;

        // The hits and icon rows run from 7 to 91 on a 256-high panel, ending where the image
        // starts.
        hitsRect = new Rectangle(padd + imageRect.width, padd, this.width - imageRect.width - 2 * padd, height * 84 / baseSize);
        // Same width as the image, directly below it.
        iconRect = new Rectangle(padd, padd, baseImageWidth, height * 84 / baseSize);

        // Label height is a fixed fraction of the button height, so all text scales with the
        // panel.
        labelHeight = firstButtonRect.height / 3.5f;

        // Labels take absolute coordinates from the constructor's x and y; moving the panel later
        // does not move them.
        firstButtonLabel = new TextBlock(firstButtonRect.x + x, // label x position
                firstButtonRect.y + y + textPadding, // label y position
                -12000.0f,
                // button width
                firstButtonRect.width,
                // labelheight
                this.labelHeight, FontType.REGULAR_GRAY, Align.CENTRO);

        thirdButtonLabel = new TextBlock(thirdButtonRect.x + x, // label x position
                thirdButtonRect.y + y + textPadding, // label y position
                -12000.0f,
                // button width
                thirdButtonRect.width, this.labelHeight, FontType.REGULAR_GRAY, Align.CENTRO);

        secondButtonLabel = new TextBlock(secondButtonRect.x + x, // label x position
                secondButtonRect.y + y + textPadding, // label y position
                -12000.0f, // button width
                secondButtonRect.width, this.labelHeight, FontType.REGULAR_GRAY, Align.CENTRO);

        // Starts golden. select turns it white and deselect turns it red, and no call here sets
        // gold again.
        priceLabel = new TextBlock(priceRect.x + x, // label x position
                priceRect.y + y + 1.5f * textPadding, // label y position
                -12000.0f, priceRect.width, this.labelHeight * 1.8f, FontType.REGULAR_GOLDEN, Align.CENTRO);

        // The title text is the tower model's label, set in showTower.
        this.titleLabel = new TextBlock(titleRect.x + x, // label x position
                titleRect.y + y + textPadding, // label y position
                -12000.0f, titleRect.width, this.labelHeight, FontType.REGULAR_GRAY, Align.CENTRO);

        // The footer sits near the top of the icon rectangle, two paddings and one label height
        // below its top edge.
        this.footerLabel = new TextBlock(iconRect.x + x, // label x position
                iconRect.y + y + iconRect.height - 2 * textPadding - this.labelHeight, // label y position
                -12000.0f, iconRect.width, this.labelHeight, FontType.REGULAR_GRAY, Align.CENTRO);

        // Called before towerImage exists, so setVisible guards it, while setOpacity does not and
        // needs showTower first.
        this.setVisible(false);

    }

    /**
     * Set all labels and rectangles opacity at once
     * 
     * @param alpha
     */
    private void setOpacity(float alpha) {
        // Sets the panel's own alpha as well as every child's, so they all fade together.
        this.alpha = alpha;
        // towerImage is only set by showTower; calling this earlier fails on null.
        this.towerImage.alpha = alpha;
        this.secondButtonLabel.setAlpha(alpha);
        this.firstButtonLabel.setAlpha(alpha);
        this.thirdButtonLabel.setAlpha(alpha);
        this.priceLabel.alpha = alpha;
        this.titleLabel.setAlpha(alpha);
        this.footerLabel.setAlpha(alpha);

        // Null before the first showTower.
        if (detailLabels != null)
            for (int i = 0; i < detailLabels.length; i++)
                detailLabels[i].setAlpha(alpha);
    }

    /**
     * Sets all visible properties at once
     * 
     * @param show
     *            if object is to be shown
     */
    private void setVisible(boolean show) {
        this.visible = show;
        this.secondButtonLabel.visible = show;
        this.firstButtonLabel.visible = show;
        this.thirdButtonLabel.visible = show;
        this.priceLabel.visible = show;
        this.titleLabel.visible = show;
        this.footerLabel.visible = show;

        if (this.towerImage != null)
            this.towerImage.visible = show;

        if (detailLabels != null)
            for (int i = 0; i < this.detailLabels.length; i++)
                this.detailLabels[i].visible = show;

    }

    /**
     * Show tower upgrade details
     * 
     * @param displayTowerType
     *            tower to upgrade
     */
    public void showTower(TowerType displayTowerType, float x_pos, float y_pos) {

        // image for display
        TextureRegion towerImageRegion =
                // references corresponding to upgrade image
                displayTowerType.upgradeImage.getRegions()[0];

        // fit the image inside the image rectangle
        float imageHeight;
        float imageWidth;
        // The image is scaled to the rectangle width, keeping the region's aspect ratio. If that
        // is too tall, it is scaled to the height instead and centred horizontally.
        imageHeight = imageRect.width * towerImageRegion.getRegionHeight() / towerImageRegion.getRegionWidth();
        imageWidth = imageRect.width;
        // Example: a 64 by 128 region in a 103 by 123 rectangle would be 206 high. It becomes 61.5
        // wide by 123 high instead and is shifted 20.75 right.
        if (imageHeight > imageRect.height) {
            imageWidth = imageRect.height * towerImageRegion.getRegionWidth() / towerImageRegion.getRegionHeight();
            imageHeight = imageRect.height;
        }

        // tower image
        towerImage =
                new TowerSprite(towerImageRegion, // image region to reference
                        RenderLayer.INTERFACE_BATCH, // renderer layer
                        imageRect.x + x_pos + (imageRect.width - imageWidth) / 2, // x position
                        imageRect.y + y_pos, // y position
                        -12000.0f, // drawing layer
                        imageWidth, imageHeight);

        // set panel's position and make visible
        this.setPosition(x_pos, y_pos);
        // ready is set true so a following select() skips and deselect() takes effect.
        this.visible = true;
        this.ready = true;

        // Casting drops any fraction instead of rounding, e.g. 2.9 shows as 2.
        this.secondButtonLabel.setText(String.valueOf((int) displayTowerType.range));
        this.firstButtonLabel.setText(String.valueOf((int) displayTowerType.damage));
        // Cadence is shown unrounded, while range, damage and gold are cast to int.
        this.thirdButtonLabel.setText(String.valueOf(displayTowerType.cadence));
        // For example, a gold value of 150 shows as "$150".
        this.priceLabel.setText("$" + String.valueOf((int) displayTowerType.gold));
        this.titleLabel.setText(displayTowerType.towerModel.label);
        this.footerLabel.setText(displayTowerType.projectile.baseElement.label);

        String hits;
        // Any target type other than AIR or ALL is shown as ground.
        if (displayTowerType.targetType == Layer.AIR)
            hits = "Hits:Air";
        else if (displayTowerType.targetType == Layer.ALL)
            hits = "Hits:Ground,Air";
        else
            hits = "Hits:Ground";

        Vector description = displayTowerType.describeEffects();

        // Slot 0 always holds the hit-layer text; effect lines, if any, follow from slot 1.
        if (description == null)
            this.detailLabels = new TextBlock[1];
        else
            this.detailLabels = new TextBlock[description.size() + 1];

        // The first detail line sits just below the top of the hits rectangle; each further line
        // drops a third of its height, so only about three lines fit.
        float lineY = hitsRect.y + y_pos + hitsRect.height - textPadding / 2 - labelHeight * 0.8f;

        // On a 256-high panel at y_pos 0 the first line sits near 69.5. Each further line is 28
        // lower: 41.5, 13.5, then below the panel.
        this.detailLabels[0] =
                // new text block
                new TextBlock(x_pos + hitsRect.x, // x coordinate of the text label
                        lineY, // y coordinate of the text label
                        -12000.0f, // drawing depth
                        hitsRect.width, // label width
                        labelHeight * 0.9f, // label height
                        FontType.REGULAR_GRAY, // font for the label
                        Align.CENTRO);
        this.detailLabels[0].setText(hits);

        if (description != null) {

            lineY -= this.hitsRect.height / 3;
            for (int i = 0; i < description.size(); i++) {
                // new text block
                this.detailLabels[i + 1] =
                        new TextBlock(x_pos + hitsRect.x, // x coordinate of text
                                                          // label
                                lineY, // y coordinate of the text label
                                -12000.0f, // drawing depth
                                hitsRect.width, // label width
                                labelHeight * 0.9f, // label height
                                FontType.REGULAR_GRAY, // font for the label
                                Align.CENTRO);

                // describeEffects must hold Strings; any other element fails this cast.
                this.detailLabels[i + 1].setText((String) description.get(i));

                // next position
                lineY -= this.hitsRect.height / 3;
            }
        }

        // Visibility is applied after the detail labels exist so they are shown too.
        this.setVisible(true);

    }

    /**
     * Select upgrade panel
     */
    public final void select() {
        // The ready flag keeps repeated select or deselect calls from reapplying opacity and
        // colour.
        if (!this.ready) {
            this.ready = true;
            this.setOpacity(1.0f);
            this.priceLabel.setColor(FontColor.WHITE);
        }
    }

    /**
     * Deselect upgrade panel
     */
    public final void deselect() {
        if (this.ready) {
            this.ready = false;
            // Deselected panels are drawn at 40% opacity with a red price.
            this.setOpacity(0.4f);
            this.priceLabel.setColor(FontColor.RED);
        }
    }

    /**
     * Hide the panel and release the tower details
     */
    public final void hide() {
        // Everything is hidden first, even when no tower was ever shown.
        this.setVisible(false);

        // Detail labels are finished only when a tower image exists, which is only after
        // showTower.
        if (this.towerImage != null) {

            if (detailLabels != null)
                for (int i = 0; i < this.detailLabels.length; i++)
                    this.detailLabels[i].finish();

            // The references are kept after finish; the next showTower replaces them.
            this.towerImage.finish();
        }
    }

}
