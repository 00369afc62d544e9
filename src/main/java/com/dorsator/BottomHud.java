/*
 * Lays out and drives the in-game HUD: tower icons against the right edge, spell icons from the
 * left, a centred cancel button, counters along the top, and pause and play buttons at the left
 * edge. handleTouch locks the selection on the first unlocked icon it hits, and releaseTouch,
 * cancelDrag or unlockIcons clears that lock. refreshLabels updates every control and rewrites the
 * counters from the session. suspend and resume share a counter, so only the outermost pair of
 * calls toggles the controls.
 */
package com.dorsator;

import assets.LayoutParam;
import assets.FontColor;
import assets.SpriteSet;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.game.player.TowerType;
import com.zendelin.GameLevel;
import com.zendelin.GameSession;
import com.zendelin.Hitbox;
import com.zendelin.RenderLayer;
import com.zendelin.SpellType;
import com.zendelin.TowerSprite;
import com.util.Command;
import com.util.MathUtil;

public final class BottomHud extends Hitbox
{
	/**
	 * suspended changes only on the outermost suspend or resume; suspendCount can drop below zero
	 * if resume is called more often than suspend.
	 */
	private boolean suspended;
	private int suspendCount = 0;
	/**
	 * Set by an icon touch and cleared by releaseTouch, cancelDrag or unlockIcons; while it is
	 * set, handleTouch passes over every icon.
	 */
	boolean selectionLocked = false;
	private GameLevel level;
	private GameSession gameState;

	public CounterLabel[] icons;
	Widget cancelButton;
	
	public TextBlock goldLabel;
	public TextBlock livesLabel;
	public TextBlock manaLabel;
	public TextBlock waveLabel;
	
	private Widget pauseButton;
	private Widget playButton;
	
	private String buildWaveText()
	{
		return "WAVE - " + MathUtil.padLeft(String.valueOf(this.level.currentWaveCount()), 2) + "/" + MathUtil.padLeft(String.valueOf(this.level.waveCount), 2);
	}
	
	public BottomHud(OrthographicCamera screen, GameSession tracker, GameLevel level)
	{
		super(0, 0, screen.viewportWidth, screen.viewportHeight);
		
		this.level = level;
		this.gameState = tracker;
		
		float IPadding = LayoutParam.ESPACO_ICONES_SPELL.value;
		float IWidth = LayoutParam.SIZE_ICONES_SPELL.value, IHeight = LayoutParam.SIZE_ICONES_SPELL.value;

		// torres alinhadas à direita da tela
		float startIX = screen.viewportWidth - IWidth * 4 - IPadding * 3 - IPadding / 2;
		float IY = LayoutParam.Y_ICONES_SPELL.value / 2;
		
		// Indices 0 to 3 are towers and 4 to 6 are spells; handleTouch and refreshTowerCosts
		// depend on this order.
		icons = new CounterLabel[7];
		
		// With width 800, icon size 64 and gap 16, startIX = 800 - 256 - 48 - 8 = 488, so the
		// towers sit at x 488, 568, 648 and 728 and end at 792, half a gap from the edge. The
		// slide offset would take an icon from y IY to -IHeight, which puts its top edge at 0.
		icons[0] = new CounterLabel(startIX, IY, IWidth, IHeight, SpriteSet.ICONE_FIRE_TOWER, new Command[]{Command.MOVE_TOWER1}, TowerType.FIRE_TOWER0, tracker, new Vector2(0, -IHeight - IY));
		icons[1] = new CounterLabel(startIX + IPadding + IWidth, IY, IWidth, IHeight, SpriteSet.ICONE_AIR_TOWER, new Command[]{Command.MOVE_TOWER2}, TowerType.AIR_TOWER0, tracker, new Vector2(0, -IHeight - IY));
		icons[2] = new CounterLabel(startIX + IPadding * 2 + IWidth * 2, IY, IWidth, IHeight, SpriteSet.ICONE_ICE_TOWER, new Command[]{Command.MOVE_TOWER3}, TowerType.ICE_TOWER0, tracker, new Vector2(0, -IHeight - IY));
		icons[3] = new CounterLabel(startIX + IPadding * 3 + IWidth * 3, IY, IWidth, IHeight, SpriteSet.ICONE_WALL, new Command[]{Command.MOVE_TOWER4}, TowerType.WALL, tracker, new Vector2(0, -IHeight - IY));
		
		// feitiços alinhados à esquerda da tela
		startIX = IPadding / 2;
		
		// Spell icons start half a gap from the left edge, at x 8, 88 and 168 with the numbers
		// above.
		icons[4] = new SpellIcon(startIX, IY, IWidth, IHeight, SpriteSet.ICONE_FIRE_SPELL, new Command[]{Command.MOVE_SPELL1}, SpellType.FIRE_SPELL, tracker, new Vector2(0, -IHeight - IY));
		icons[5] = new SpellIcon(startIX + IPadding + IWidth , IY, IWidth, IHeight, SpriteSet.ICONE_AIR_SPELL, new Command[]{Command.MOVE_SPELL2}, SpellType.AIR_SPELL, tracker, new Vector2(0, -IHeight - IY));
		icons[6] = new SpellIcon(startIX + IPadding * 2 + IWidth * 2, IY, IWidth, IHeight, SpriteSet.ICONE_ICE_SPELL, new Command[]{Command.MOVE_SPELL3}, SpellType.ICE_SPELL, tracker, new Vector2(0, -IHeight - IY));
		
		cancelButton = new Widget(RenderLayer.INTERFACE_BATCH, (screen.viewportWidth - IWidth) / 2, IY, -9000, IWidth, IHeight, SpriteSet.ICONE_ANUL, new Command[]{Command.ANUL}, new Vector2(0, -IHeight - IY));
		// The cancel button starts one offset lower than its target position, pre-moved by the
		// same Vector2 it was given, and it starts invisible, counted as slid away so that hide()
		// brings it in.
		cancelButton.setPosition(cancelButton.x, cancelButton.y - IHeight - IY);
		cancelButton.visible = false;
		cancelButton.started = true;
		
		float FONT_SIZE = LayoutParam.SIZE_LABEL_GOLD.value;
		float padding = screen.viewportWidth / 100;
		// The text row is at 118/120 of the height less one font size, e.g. 472 - 20 = 452 for
		// height 480 and font 20.
		float y = (screen.viewportHeight * 118f / 120f) - FONT_SIZE;
		
		float SIZE_ICONES_GOLD = LayoutParam.SIZE_ICONES_GOLD.value;
		// Centres the taller icon on the text row: font 20 and icon 30 give iconY = y - 5.
		float iconY = y - (SIZE_ICONES_GOLD - FONT_SIZE) / 2;
		new TowerSprite(SpriteSet.COIN, RenderLayer.INTERFACE_BATCH, padding, iconY, -9000, SIZE_ICONES_GOLD, SIZE_ICONES_GOLD);
		goldLabel = new TextBlock(padding + SIZE_ICONES_GOLD + padding,  y, FONT_SIZE, "0000", FontColor.WHITE);
		livesLabel = new TextBlock(screen.viewportWidth - SIZE_ICONES_GOLD - padding - FONT_SIZE * 1.5f, y, FONT_SIZE, "00", FontColor.WHITE);
		new TowerSprite(SpriteSet.HEART, RenderLayer.INTERFACE_BATCH, screen.viewportWidth - SIZE_ICONES_GOLD - padding, iconY, -9000, SIZE_ICONES_GOLD, SIZE_ICONES_GOLD);
		manaLabel = new TextBlock(livesLabel.x - padding * 2 - SIZE_ICONES_GOLD - FONT_SIZE * 2, y, FONT_SIZE, "000", FontColor.WHITE);
		new TowerSprite(SpriteSet.MANA, RenderLayer.INTERFACE_BATCH, livesLabel.x - padding - SIZE_ICONES_GOLD, iconY, -9000, SIZE_ICONES_GOLD, SIZE_ICONES_GOLD);
		
		float waveWidth = screen.viewportWidth / 3;
		float waveX = (screen.viewportWidth - waveWidth) / 2;
		waveLabel = new TextBlock(waveX, y, FONT_SIZE, buildWaveText(), FontColor.WHITE);
		waveLabel.setPosition((screen.viewportWidth - waveLabel.width) / 2, y);
		
		float BUTTON_WIDTH = screen.viewportWidth / 10;
		float BUTTON_HEIGHT = BUTTON_WIDTH / 2;
		
		// On an 800 by 480 viewport both buttons are 80 by 40, with pause at y 280 and play at y
		// 200, 40 apart around the middle; the -BUTTON_WIDTH offset would put either button just
		// past the left edge.
		pauseButton = new Widget(RenderLayer.INTERFACE_BATCH, 0, screen.viewportHeight / 2 + BUTTON_WIDTH / 2, BUTTON_WIDTH, BUTTON_HEIGHT, SpriteSet.PAUSE_BUTTON, new Command[] { Command.PAUSE_GAME, Command.UNPAUSE_GAME }, new Vector2(-BUTTON_WIDTH, 0));
		playButton = new Widget(RenderLayer.INTERFACE_BATCH, 0, screen.viewportHeight / 2 - BUTTON_WIDTH / 2, BUTTON_WIDTH, BUTTON_HEIGHT, SpriteSet.PLAY_BUTTON, new Command[] { Command.PLAY_PLUS, Command.PLAY_PLUS, Command.PLAY_PLUS }, new Vector2(-BUTTON_WIDTH, 0));
	}
	
	final Command handleTouch(float x, float y)
	{
		Command cmd = Command.NO_HIT;
		
		// Pause is tested before play, and both before the icons, so an overlapping touch goes to
		// the buttons.
		if (pauseButton.containsPoint(x, y))
			cmd = pauseButton.nextCommand();
		else if (playButton.containsPoint(x, y))
			cmd = playButton.nextCommand();
		
		else
		{
			int i, iconTouched = -1;
			
			for (i = 0; i < icons.length; i++)
			{
				// The first unlocked icon hit wins; while selectionLocked is set, no icon is taken
				// and the touch returns NO_HIT.
				if (icons[i].containsPoint(x, y) && !this.selectionLocked && icons[i].isUnlocked())
				{
					this.selectionLocked = true;
					iconTouched = i;
										
					cmd = icons[i].nextCommand();
					
					// Only the spell icons, indices 4 to 6, call hide() on the cancel button.
					if (i > 3)
						cancelButton.hide();					
					
					break;
				}
			}
			
			// Other icons are reset only when an icon was taken, so a miss leaves the current
			// selection as it is.
			if (iconTouched != -1)
			{
				for (i = 0; i < icons.length; i++)
				{
					if (i != iconTouched)
						icons[i].reset();
				}
			}
		}
		
		return cmd;
	}
	
	/**
	 * Ends a touch and unlocks the selection. A touch released on the cancel button cancels the
	 * drag in progress.
	 */
	final Command releaseTouch(float x, float y)
	{
		this.selectionLocked = false;
		
		if (cancelButton.visible && cancelButton.containsPoint(x, y))
			return cancelButton.nextCommand();
		
		return Command.NO_HIT;
	}
	
	/**
	 * Ends a drag: the cancel button slides away and every icon is reset and unlocked.
	 */
	final void cancelDrag()
	{
		this.selectionLocked = false;
		cancelButton.show();
		
		for (int i = 0; i < icons.length; i++)
			icons[i].reset();
	}
	
	/**
	 * A drag over a HUD control is taken here, so the map does not scroll under it.
	 */
	final Command dragTouch(float x, float y)
	{
		if (pauseButton.containsPoint(x, y) || playButton.containsPoint(x, y) || cancelButton.containsPoint(x, y))
			return Command.NO_COMMAND;
		
		for (int i = 0; i < icons.length; i++)
			if (icons[i].containsPoint(x, y))
				return Command.NO_COMMAND;
		
		return Command.NO_HIT;
	}
	
	public final void unlockIcons()
	{
		this.selectionLocked = false;
	}
	
	public final void updatePauseButton()
	{
		pauseButton.advance();
	}
	
	public final void refreshLabels(boolean debug)
	{
		int i;
		for (i = 0; i < icons.length; i++)
			icons[i].update();
		
		pauseButton.update();
		playButton.update();
		
		cancelButton.update();		
		
		livesLabel.setText(MathUtil.padLeft(String.valueOf(gameState.life), 2));
		
		// Lives are written even in debug mode; when debug is true, the gold, mana and wave text
		// keep whatever was set last.
		if (!debug)
		{
			// Gold and mana are cast to int before padding, so 57.9 gold becomes 57, padded to
			// width 4.
			goldLabel.setText(MathUtil.padLeft(String.valueOf((int)gameState.gold), 4));
			manaLabel.setText(MathUtil.padLeft(String.valueOf((int)gameState.mana), 3));
			waveLabel.setText(buildWaveText());
		}
	}
	
	public final void resume(boolean showPause, boolean showPlay)
	{
		int i;
		
		suspendCount--;
		
		if (cancelButton.visible)
			cancelButton.show();
		
		// Two suspend calls raise the count to 2. The first resume drops it to 1 and changes
		// nothing; the second reaches 0 and calls hide() on the icons and on the chosen buttons.
		if (suspendCount <= 0 && suspended)
		{
			suspended = false;
			
			for (i = 0; i < icons.length; i++)
				icons[i].hide();
			
			if (showPause)
				pauseButton.hide();
			
			if (showPlay)
				playButton.hide();
		}
	}
	
	public final void showPauseButton()
	{
		pauseButton.visible = true;
	}
	
	public final void suspend(boolean showPause)
	{		
		int i;
		
		suspendCount++;
		
		// Only a call that leaves the count at 1 or less while not suspended acts. Each time it
		// acts, the play button gets show(), and the pause button gets it only when showPause is
		// true.
		if (suspendCount <= 1 && !suspended)
		{
			suspended = true;

			for (i = 0; i < icons.length; i++)
				icons[i].show();
			
			if (showPause)
				pauseButton.show();
			
			playButton.show();
		}
	}
	
	public final void pause()
	{
		suspend(true);
	}
	
	public final void showButtons()
	{
		pauseButton.show();
		playButton.show();
	}
	
	public final void hideButtons()
	{
		pauseButton.hide();
		playButton.hide();
	}
	
	public final void resumeAll()
	{
		resume(true, true);
	}

	//----------------------------------------------------------------------------------------------
	//Metodo:	refreshTowerCosts
	//Descrição: Captura o custo de cada torre através do gameState e exibe em cada ícone de
	//			 torre. Assume que os 4 primeiros elementos do array de ícones são as torres.
	//----------------------------------------------------------------------------------------------
	public final void refreshTowerCosts()
	{
		// Each cost comes from the session for the icon's tower type and is truncated to int for
		// the label.
		for (int i = 0; i < 4; i++)
			icons[i].setLabelText(String.valueOf((int)this.gameState.getSlotCost(icons[i].towerType)));
	}

}
