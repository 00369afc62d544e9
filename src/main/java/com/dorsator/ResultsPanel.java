/*
 * Builds and shows the end-of-level results screen: a medal or skull, XP, bonus and total rows, a
 * share button, and replay, optional ending and main buttons. The constructor only sizes a 4:3
 * panel as tall as the screen and centred across it. showResults creates every element, laying the
 * rows out top-down by lowering the panelY field as a cursor, and then sets shown. handleTouch
 * answers only after that.
 */
package com.dorsator;

import assets.FontType;
import assets.SoundEvent;
import assets.SpriteSet;
import com.zendelin.FlashEffect;
import com.zendelin.RenderLayer;
import com.zendelin.RepeatingEffect;
import com.zendelin.TowerSprite;
import com.zendelin.Victory;
import com.util.Command;

public final class ResultsPanel {

	private float panelWidth, panelHeight, panelX, panelY;

	FlashEffect medalImage;
	FlashEffect medalShineImage;
	RepeatingEffect resultBanner;
	TextBlock xpValue, bonusValue, totalValue;
	TextBlock xpLabel, bonusLabel, totalLabel;
	int xp, bonus;

	TowerSprite panelBackground;
	CommandButton mainButton;
	CommandButton replayButton;
	CommandButton endingButton;
	CommandButton shareButton;

	WobblingText levelUpPopup;

	private com.badlogic.gdx.graphics.OrthographicCamera screenSize;

	String shareMessage;

	long startTime, lastUpdateTime;
	boolean shown = false;
	float countDuration = 2.5f;
	float bonusCountDuration = 0.5f;

	int animationStep = 0;

	public ResultsPanel(com.badlogic.gdx.graphics.OrthographicCamera screenSize) {
		panelHeight = screenSize.viewportHeight;
		// For an 800x480 viewport the panel is 640x480, so panelX is 80 and panelY is 0.
		panelWidth = panelHeight * 4 / 3;
		panelX = (screenSize.viewportWidth - panelWidth) / 2;
		panelY = (screenSize.viewportHeight - panelHeight) / 2;
		this.screenSize = screenSize;
	}

	/**
	 * Inicializa os componentes dos resultados e seta um tempo inicial.
	 */
	public final void showResults(Victory victory, float xp,
			float bonus, boolean levelUp, boolean hasEnding, int level) {

		SpriteSet medalSprite = null;
		SpriteSet medalShineSprite = null;
		SpriteSet resultSprite;
		FontType font;

		// inicializa flag
		shown = true;

		// The cast truncates, so a bonus of 12.9 is kept as 12.
		this.bonus = (int) bonus;

		// A defeat uses the skull, a red font, the loss sound and no shine layer; every other
		// value counts as a win.
		if (victory == Victory.NO_VICTORY) {
			resultSprite = SpriteSet.DEFEAT_PANEL;
			medalSprite = SpriteSet.SKULL;
			font = FontType.CELTIC_BLACK_RED;
			SoundEvent.END_LOST.play();
			medalShineSprite = null;
		} else {
			SoundEvent.END_WIN.play();
			resultSprite = SpriteSet.VICTORY_PANEL;

			if (victory == Victory.GOLD) {
				medalSprite = SpriteSet.GOLD_MEDAL;
				medalShineSprite = SpriteSet.GOLD_MEDAL_SHINE;
			} else if (victory == Victory.SILVER) {
				medalSprite = SpriteSet.SILVER_MEDAL;
				medalShineSprite = SpriteSet.SILVER_MEDAL_SHINE;
			} else {
				// Any win other than gold or silver gets no shine sprite, so medalShineImage is
				// not created.
				medalSprite = SpriteSet.BRONZE_MEDAL;
			}
			font = FontType.CELTIC_GOLDEN;
		}

		// plano de fundo. z-index alto penumbra
		panelBackground = new TowerSprite(SpriteSet.PANEL_SOMBRA,
				RenderLayer.INTERFACE_BATCH, panelX, panelY,
				-13000.0f, panelWidth, panelHeight);

		// The banner and rows are sized from quarter-height cells; the banner is four cells wide
		// and centred.
		float w = panelHeight / 4, h = panelHeight / 4;

		float margin = h * 1 / 4;
		float medalSize = panelHeight / 3;

		// Moves the cursor to the top row: with a height of 480 and panelY 0, h is 120, margin is
		// 30 and the banner sits at 330.
		panelY = panelY + panelHeight - margin - h;

		// RESULT
		resultBanner = new RepeatingEffect(resultSprite, RenderLayer.INTERFACE_BATCH, panelX
				+ (panelWidth - 4 * w) / 2, panelY, 4 * w, h);

		// Both branches above set a medal sprite, so the medal is placed and the cursor drops one
		// cell.
		if (medalSprite != null) {
			panelY -= h;
			// MEDAL
			medalImage = new FlashEffect(medalSprite, RenderLayer.INTERFACE_BATCH, panelX
					+ (panelWidth - medalSize) / 2, panelY, medalSize,
					medalSize);

			if (medalShineSprite != null) {
				medalShineImage = new FlashEffect(medalShineSprite, RenderLayer.INTERFACE_BATCH,
						panelX + (panelWidth - medalSize) / 2, panelY,
						-13999.0f, medalSize, medalSize);
			}
		}

		// a altura restante é dividida em 4 elementos e 5 margens.
		float scoreMargin;
		// The height left under the margin and two cells goes to the score rows. With a height of
		// 480 that leaves 210, so scoreMargin is 13.125 and each row is about 36.1.
		float resultsHeight = panelHeight - margin - 2 * h;
		scoreMargin = resultsHeight / 16;
		float elementHeight = (resultsHeight - 5 * scoreMargin) / 4;
		float edgeMargin = panelWidth / 9;

		// SCORES AND REWARDS
		this.xp = (int) xp;

		// Values are right-aligned in a column a third of the panel wide, ending edgeMargin from
		// the right edge, while labels start edgeMargin from the left.
		float columnWidth = panelWidth / 3;

		// label 1
		xpValue = new TextBlock(panelX + panelWidth - edgeMargin - columnWidth,
				panelY, -14000.0f, columnWidth, elementHeight, font, Align.DIREITA);
		// label 2
		xpLabel = new TextBlock(panelX + edgeMargin, panelY, elementHeight, "XP",
				font, Align.ESQUERDA);

		// label 3
		panelY -= elementHeight + scoreMargin;
		bonusValue = new TextBlock(panelX + panelWidth - edgeMargin - columnWidth,
				panelY, -14000.0f, columnWidth, elementHeight, font, Align.DIREITA);
		// label 4
		bonusLabel = new TextBlock(panelX + edgeMargin, panelY, elementHeight, "BONUS",
				font, Align.ESQUERDA);
		// Kept so the level-up popup can be placed just above the bonus row.
		float bonusRowY = panelY;

		// label 5
		panelY -= elementHeight + scoreMargin;
		totalLabel = new TextBlock(panelX + edgeMargin, panelY, elementHeight, "TOTAL",
				font, Align.ESQUERDA);

		// field 6
		totalValue = new TextBlock(panelX + panelWidth - edgeMargin - columnWidth,
				panelY, -14000.0f, columnWidth, elementHeight, font, Align.DIREITA);

		// botões
		float buttonHeight, buttonWidth;
		// Buttons are three row pitches wide and a third as tall, about 147x49 in the 480 example.
		buttonWidth = 3 * (elementHeight + scoreMargin);
		buttonHeight = buttonWidth / 3;
		
		Command[] buttonCommands = new Command[1];
		buttonCommands[0] = Command.SHARE;
		
		
		shareButton = new CommandButton(RenderLayer.INTERFACE_BATCH, panelX
				+ (panelWidth - buttonWidth) / 2, panelY - scoreMargin,
				-13000f, buttonWidth, buttonHeight, SpriteSet.BT_SHARE,buttonCommands);
		// SHARE
		if (victory == Victory.GOLD) {
			shareMessage = "I've just achieved a Gold Victory on Stage "
					+ level + " in Heroic Tower Defense.";
		} else if (victory == Victory.SILVER) {
			shareMessage = "I've just achieved a Silver Victory on Stage "
					+ level + " in Heroic Tower Defense.";
		} else if (victory == Victory.BRONZE) {
			shareMessage = "I've just achieved a Bronze Victory on Stage "
					+ level + " in Heroic Tower Defense.";
		}

		// Drops the cursor below the share button for the bottom row of replay, ending and main
		// buttons.
		panelY -= (3 * scoreMargin + elementHeight);

		buttonCommands = new Command[1];
		buttonCommands[0] = Command.REPLAY;
		replayButton = new CommandButton(RenderLayer.INTERFACE_BATCH, panelX + edgeMargin,
				panelY, -13000.0f, buttonWidth, buttonHeight, SpriteSet.BT_REPLAY,
				buttonCommands);

		// The ending button exists only when hasEnding is set, centred between replay on the left
		// and main on the right.
		if (hasEnding) {
			buttonCommands = new Command[1];
			buttonCommands[0] = Command.SHOW_TELA_FINAL_TOTAL;
			
			
			endingButton = new CommandButton(RenderLayer.INTERFACE_BATCH, panelX
					+ (panelWidth - buttonWidth) / 2, panelY, -13000.0f,
					buttonWidth, buttonHeight, SpriteSet.BT_ENDING, buttonCommands);
		}

		buttonCommands = new Command[1];
		buttonCommands[0] = Command.QUIT;
		mainButton = new CommandButton(RenderLayer.INTERFACE_BATCH, panelX + panelWidth
				- edgeMargin - buttonWidth, panelY, -13000.0f,
				buttonWidth, buttonHeight, SpriteSet.BT_MAIN, buttonCommands);

		float popupSize = screenSize.viewportHeight / 25;

		if (levelUp) {
			// The popup starts 1.2 times the total value column width to the right of the label
			// margin, and is 1.5 times as tall as it is wide.
			float x = panelX + edgeMargin + totalValue.width * 1.2f;

			float y = bonusRowY + panelHeight / 20;

			w = popupSize;
			h = w * 1.5f;

			levelUpPopup = new WobblingText(x, y, w, h, "Level UP", FontType.CELTIC_GOLDEN);
		}

		// SETA O TEMPO DO PRIMEIRO UPDATE INTERNO
		startTime = System.nanoTime();
	}

	/**
	 * Once the results are shown, a touch on a button still on screen gives its command.
	 */
	public final Command handleTouch(float x, float y) {
		if (!shown)
			return Command.NO_HIT;
		// Buttons are tested in this order and the first hit wins; null entries, such as an absent
		// ending button, are skipped, and so are finished ones.
		CommandButton[] buttons = { shareButton, replayButton, endingButton, mainButton };
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null && !buttons[i].finished && buttons[i].containsPoint(x, y))
				return buttons[i].nextCommand();
		}
		return Command.NO_HIT;
	}
}
