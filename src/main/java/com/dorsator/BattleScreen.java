/*
 * Runs one battle level as a libGDX InputProcessor. initStage builds the session, level, cameras,
 * renderer and HUD panels, and update draws a frame, animates the panels, advances the tutorial
 * script and steps the level until it reports LOST or WON. Touches become Command values by asking
 * the panels in a fixed priority order, and handleCommand acts on them: it starts tower or spell
 * drags, opens and closes tower panels, and pauses or resumes. Pausing is counted in pauseDepth,
 * so each pushPause needs a matching resume. pauseGame releases shared textures, sounds and the
 * renderer, and restart runs initStage again for the same level.
 */
package com.dorsator;

import assets.FontType;
import assets.LayoutParam;
import assets.SoundEvent;
import assets.SpriteSheet;
import assets.TextureCache;
import assets.ViewCamera;
import com.badlogic.gdx.math.Vector2;
import com.game.creature.CreatureType;
import com.game.player.Tower;
import com.game.player.TowerSprite;
import com.game.player.TowerType;
import com.zendelin.GameElement;
import com.zendelin.GameLevel;
import com.zendelin.GameRenderer;
import com.zendelin.GameSave;
import com.zendelin.GameSession;
import com.zendelin.GameStatus;
import com.zendelin.RenderLayer;
import com.zendelin.SpellTable;
import com.zendelin.PointsTracker;
import com.zendelin.Victory;
import com.zendelin.effect.EffectType;
import com.util.Command;
import com.util.MathUtil;
import com.util.SelectionListener;

import java.util.Vector;

public final class BattleScreen implements com.badlogic.gdx.InputProcessor {
	 /**
	  * Pulsing "GAME PAUSED" label; pushPause restarts it and resume hides it once no pause is
	  * left.
	  */
	 WobblingText pausedText;
	 /**
	  * Stays null until finishTotals creates it; touchDown only asks it for hits while it is
	  * non-null.
	  */
	 EndingPanel endingPanel;
	SelectionListener platform;
	
	/**
	 * Last result of stage.update; LOST or WON make isFinished true, which stops the level
	 * updating and blocks most input.
	 */
	GameStatus state;

	private GameLevel stage;
	
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private com.badlogic.gdx.graphics.OrthographicCamera hudCamera;
	private GameRenderer renderer;
	
	private UpgradePanel upgradeMenu;
	private BottomHud buttonBar;
	private BuildController towerPlacer;
	private TowerUpgradeMenu towerPanel;
	private TowerUpgradePanel actionPanel;
	private ZoomBar zoomPanel;
	/**
	 * Mirrors whether the level is paused; it is passed to the tower placer on touch and decides
	 * whether the renderer draws a frozen frame.
	 */
	private boolean paused;
	private boolean zoomDisabled;
	
	/**
	 * Element currently dragged from the bottom bar, or NO_ELEMENT when no drag is active;
	 * touchDragged and touchUp branch on it.
	 */
	private ElementType selectedElement;
	private GameSession session;
	private ResultsPanel resultPanel;
	private AdvisorPanel adviserPanel;
	
	
	/**
	 * When false, update returns GOING without drawing; restart and pauseGame clear it.
	 */
	private boolean inputEnabled = true;
	/**
	 * Number of pushPause calls not yet matched by resume; 0 means running.
	 */
	private int pauseDepth = 0; 
	
	TutorialOverlay tutorial = null;
	private boolean disposed = false;
	
	/**
	 * Pointer that owns UI interaction, or -1 when none; only this pointer reaches the panels, and
	 * other fingers go to the tower placer only.
	 */
	int touchPointer = -1;

	/**
	 * Builds the stage and draws one frame, then always starts paused: with no tutorial the pause
	 * shows the paused text and suspends the HUD; with the tutorial it pauses silently and leaves
	 * the HUD alone.
	 */
	public BattleScreen(int levelNumber, GameSave save, SelectionListener listener, boolean zoomDisabled) {
		
		initStage(levelNumber, save, listener, zoomDisabled, false, save.hasSavedGame());
		update();
		if (!tutorialActive) {
			buttonBar.updatePauseButton();
			pushPause(tutorialActive, true, true);
		} else
			pushPause(true, false, false);
		SoundEvent.MUSIC_BATTLE.play();
	
	}
	

	/**
	 * Shared by the constructor and restart. reloadingStage skips releasing the loaded sprite
	 * sheets and creature frames, and hasSaved decides whether the session state and tutorial step
	 * come from the save.
	 */
	private void initStage(int levelNumber, GameSave save, SelectionListener listener, boolean zoomDisabled,
			boolean reloadingStage, boolean hasSaved) {
		disposed = false;
		platform = listener;
		if (!reloadingStage) {
		SpriteSheet.releaseLoaded(listener);
		CreatureType.clearFrames();
		}
		// Type tables, spells, tutorial and pause depth are reset so that a restart starts from a
		// clean state.
		EffectType.resetAll();
		TowerType.resetAll();
		SpellTable.init();
		tutorial = null;
		pauseDepth = 0;
		// The session must exist before the level, and GameElement gets both only after they are
		// built.
		session = new GameSession(save, levelNumber);
		stage = new GameLevel(session, levelNumber, this);
		
		GameElement.setManagers(stage, session);

		
		hudCamera = new com.badlogic.gdx.graphics.OrthographicCamera();
		
		// The world camera covers the whole screen and is centred on it, e.g. a 800x480 display
		// puts it at (400, 240).
		camera = new  com.badlogic.gdx.graphics.OrthographicCamera(com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getHeight());
		
		camera.position.z = 0;
		camera.position.x = com.badlogic.gdx.Gdx.graphics.getWidth() / 2;
		camera.position.y = com.badlogic.gdx.Gdx.graphics.getHeight() / 2;
		
		camera.update();
		camera.apply(com.badlogic.gdx.Gdx.graphics.getGL10());
		float srcWidth = camera.viewportWidth;
		
		// A renderer from an earlier initStage is released through the static dispose before the
		// new one is made and registered with GameElement.
		if (renderer != null)
			GameRenderer.dispose();
		
		renderer = new GameRenderer(hudCamera, camera);
		GameElement.setManager(renderer);

		ViewCamera.init(camera, hudCamera, stage);
		
		towerPlacer = new BuildController(stage, session, srcWidth, camera.viewportHeight, hudCamera);

		// The saved session is loaded into the stage before loadWaves, which also gets hasSaved;
		// tutorialStep is taken from the session so the tutorial continues where it stopped.
		if (hasSaved) {
			session.load(stage);
			tutorialStep = session.tutorialStep;
		} else
			tutorialStep = 0;
		
		tutorialStartTime = 0;
		
		PointsTracker.indexOfThreshold(10);
	    stage.loadWaves(hasSaved);
		
	    buttonBar = new BottomHud(camera, session, stage);
	    
		selectedElement = ElementType.NO_ELEMENT;
		
		upgradeMenu = new UpgradePanel(camera);
		towerPanel = new TowerUpgradeMenu(LayoutParam.PANEL_TOWER.value,
				LayoutParam.PANEL_TOWER.value);
		
		actionPanel = new TowerUpgradePanel(RenderLayer.INTERFACE_NON_DRAWABLE_BATCH, camera.viewportWidth);
		
		
			// The zoom bar only exists when zoom is enabled; every later use of zoomPanel is
			// guarded by the zoomDisabled flag stored below.
			if (!zoomDisabled)
				zoomPanel = new ZoomBar(camera);
		
		
		this.zoomDisabled = zoomDisabled;
		resultPanel = new ResultsPanel(camera);
		adviserPanel = new AdvisorPanel(camera);
		
		if (listener != null)
			listener.onIndexChanged(100);
		stage.refreshWalls();
		touchPointer = -1;
		pausedText = new WobblingText(
				camera.viewportWidth / 2, camera.viewportHeight / 2, camera.viewportHeight / 20, camera.viewportHeight / 15, 
				"GAME PAUSED", FontType.CELTIC_GOLDEN);
		
		// The tutorial only runs on level 1 started without a saved game; this overrides the
		// field's initial value.
		if (levelNumber == 1 &&  !hasSaved)
			tutorialActive = true;
		else
			tutorialActive = false;
	}

	/**
	 * Points outside the tower placer's area are ignored; otherwise the world point is remapped
	 * from the world camera to the HUD camera before the drag moves.
	 */
	private void moveElement(Vector2 worldPoint, ElementType element, int pointer) {
		if (!towerPlacer.containsPoint(worldPoint.x, worldPoint.y))
			return ;
		Vector2 gridPoint = MathUtil.remapPoint(worldPoint, camera, hudCamera);
		
		towerPlacer.startDrag(gridPoint, element, pointer);
	}

	private void pushPause(boolean showPause, boolean showPausedText, boolean suspendHud) {
		// Sound is suspended on every push, nested or not, just as resume restarts it on every
		// call.
		SoundEvent.suspendPlaying();
		if (showPausedText) {
			pausedText.restart();
		}
		
		
		// Pauses nest: only the first push pauses the level, and later pushes just raise the
		// depth so that each one needs its own resume.
		pauseDepth++;
		// The HUD is suspended on each push that asks for it, even a nested one, and showPause is
		// passed on to the bar.
		if (suspendHud)
			buttonBar.suspend(showPause);
		if (pauseDepth > 1)
			return;
			paused = true;
			stage.pause();
	}

	// Handled commands return false; commands not handled here return true.
	private boolean handleCommand(Command btnCode, Vector2 worldPoint, int pointer) {
		// Commands are tested in turn; a matched branch falls through to return false at the end,
		// and anything unmatched reaches the final else.
		if (btnCode == Command.NO_HIT)
			return false;
		
		if (btnCode == Command.CHANGE_ZOOM) {
			if (!zoomDisabled) {
				// Zoom is the knob's offset along the bar divided by the free travel: a 200 wide
				// bar with a 40 wide knob at offset 80 gives 80 / 160 = 0.5.
				float OFFSET = zoomPanel.buttonSprite.getPosition().x - zoomPanel.barSprite.getPosition().x; 
				ViewCamera.setZoom(OFFSET / (zoomPanel.barSprite.width - zoomPanel.buttonSprite.width));
			}
		
		} else if (btnCode == Command.MOVE_TOWER1) {
			// Each MOVE_ command picks the element, starts or moves its drag at the touch point,
			// and pauses the bottom bar until touchUp resumes it.
			selectedElement = ElementType.FIRE_TOWER;
			moveElement(worldPoint, selectedElement, pointer);
			buttonBar.pause();

		} else if (btnCode == Command.MOVE_TOWER2) {
			selectedElement = ElementType.AIR_TOWER;
			moveElement(worldPoint, selectedElement, pointer);
			buttonBar.pause();
			
		} else if (btnCode == Command.MOVE_TOWER3) {
			selectedElement = ElementType.ICE_TOWER;
			moveElement(worldPoint, selectedElement, pointer);
			buttonBar.pause();
			
		} else if (btnCode == Command.MOVE_TOWER4) {
			selectedElement = ElementType.WALL;
			moveElement(worldPoint, selectedElement, pointer);
			buttonBar.pause();

		} else if (btnCode == Command.MOVE_SPELL1) {
			selectedElement = ElementType.FIRE_SPELL;
			moveElement(worldPoint, selectedElement, pointer);
			buttonBar.pause();
			
		} else if (btnCode == Command.MOVE_SPELL2) {
			selectedElement = ElementType.AIR_SPELL;
			moveElement(worldPoint, selectedElement, pointer);
			buttonBar.pause();

		} else if (btnCode == Command.MOVE_SPELL3) {
			selectedElement = ElementType.ICE_SPELL;
			moveElement(worldPoint, selectedElement, pointer);
			buttonBar.pause();

		} else if (btnCode == Command.CALL_UPGRADE_TOWER) {
			// Opens the upgrade menu for the tower the tower panel had selected, then hides that
			// panel.
			upgradeMenu.show(towerPanel.selectedTower);
			towerPanel.hide();
			
		} else if (btnCode == Command.CLOSE_TELA_UPGRADE) {
			towerPanel.selectedTower.deselect();
			actionPanel.dispose();
			buttonBar.resumeAll();
			towerPanel.hide();
			upgradeMenu.hide();
			
		} else if (btnCode == Command.ON_OFF_TOWER) {
			// The cast requires the panel's selection to be a Tower; after toggling, the
			// selection, action panel and tower panel are closed and the bar resumes.
			Tower selectedTower = (Tower) towerPanel.selectedTower;
			selectedTower.toggleActive();
			towerPanel.selectedTower.deselect();
			actionPanel.dispose();
			towerPanel.hide();
			buttonBar.resumeAll();
			
			
		} else if (btnCode == Command.TRAIN_TOWER) {
			((Tower)towerPanel.selectedTower).train();
			towerPanel.selectedTower.deselect();
			actionPanel.dispose();
			towerPanel.hide();
			buttonBar.resumeAll();
			
			
		} else if (btnCode == Command.UPGRADE_TOWER) {
			// upgrade returns a replacement sprite or null; only a non-null result is swapped into
			// the stage for the old tower.
			actionPanel.dispose();
			buttonBar.resumeAll();
			TowerSprite towerToUpgrade = upgradeMenu.getTower();
			towerToUpgrade.deselect(); 
			TowerSprite result = ((Tower)towerToUpgrade).upgrade(upgradeMenu.getSelectedIndex());
			if (result != null)
				stage.replaceTower(towerToUpgrade, result);
				
			stage.activatePaths(null);
			upgradeMenu.hide();
			
		} else if (btnCode == Command.CALL_PANEL_TOWER) {
			// The panel is shown at the tower's centre in screen space. The action panel goes to
			// the half opposite the tower: with viewportHeight 480 a tower at y 100 puts it at 480
			// minus its height, a tower at y 300 puts it at 0. Walls get no action panel.
			TowerSprite tower = towerPlacer.getSelectedTower();
			Vector2 center = MathUtil.remapPoint(tower.getCenter(), hudCamera, camera);
			towerPanel.show(tower, center);
			if (tower.towerType != TowerType.WALL) {
				Vector2 pos = MathUtil.remapPoint(tower.getCenter(), hudCamera, camera);
				if ( pos.y < camera.viewportHeight / 2)
					actionPanel.setTower((Tower) tower, camera.viewportHeight - actionPanel.height);
				else
					actionPanel.setTower((Tower) tower, 0);
			}
			buttonBar.pause();
			
		} else if (btnCode == Command.SELL_TOWER) {
			// Selling is refused during the level's last wave, and a fading message is shown
			// instead.
			if (!stage.isLastWave()) {
					towerPanel.selectedTower.deselect();
					session.collect(towerPanel.selectedTower);
					GameLevel.clearAdjacentWalls(towerPanel.selectedTower.context);
					
					stage.activatePaths(null);
					
					actionPanel.dispose();
					towerPanel.hide();
					buttonBar.resumeAll();

					
			} else 
				new FadingText(camera.viewportHeight / 2, camera.viewportWidth,  camera.viewportHeight / 20,  FontType.CELTIC_GOLDEN).showText("Can't sell or construct during last wave");
			
		} else if (btnCode == Command.PAUSE_GAME) {
			// Player pause shows the paused text and suspends the HUD; UNPAUSE_GAME below undoes
			// it with resume(false).
			pushPause( false, true, true);
			
		} else if (btnCode == Command.UNPAUSE_GAME) {
			resume(false);
			
		} else if (btnCode == Command.PLAY_PLUS) {
			GameLevel.cycleSpeed();
			
		} else if (btnCode == Command.CLOSE_PANEL_ADVISER) {
			// Matches the pushPause done by showAdvice.
			adviserPanel.hide();
			resume(true);

		} else if (btnCode == Command.SHARE) {
			// Hands the result panel's share text to the platform listener, then exits the app;
			// SHARE_TOTAL does the same with the ending panel's text.
			platform.onValueChanged(this.resultPanel.shareMessage);
			com.badlogic.gdx.Gdx.app.exit();			
			
		} else if (btnCode == Command.SHARE_TOTAL) {
			platform.onValueChanged( endingPanel.shareText);
			com.badlogic.gdx.Gdx.app.exit();			
			
		} else if (btnCode == com.util.Command.QUIT) {
			com.badlogic.gdx.Gdx.app.exit();
			
		} else if (btnCode == com.util.Command.REPLAY) {
			restart();
			
		} else if (btnCode == com.util.Command.CLOSE_TUTORIAL_SCREEN) {
			// update has already advanced tutorialStep when this runs, so the check sees the next
			// step: closing the panel shown for step 5 sees 6 and calls resume(true), which
			// releases one pause level such as the one the constructor pushes for the tutorial;
			// from step 6 on each resume matches the pushPause in update. The tutorial clock
			// restarts so the next step's delay counts from this close.
			this.tutorial.hide();
			if (!isEarlyTutorialStep()) {
				buttonBar.hideButtons();
				resume(true);
			}
			tutorialStartTime = GameLevel.elapsedTime();
			
		} else if (btnCode == Command.SKIP_TUTORIAL) {
			// Skipping also releases one pause level and stops the tutorial block in update from
			// running again.
			this.tutorial.hide();
			tutorialActive = false;
			buttonBar.hideButtons();
			resume(true);
			
		} else if (btnCode == com.util.Command.SHOW_TELA_FINAL_TOTAL) {
			// Jumps every result-panel animation to its end (the shine image may be null) and then
			// builds the ending panel.
			resultPanel.medalImage.finish();
			if (resultPanel.medalShineImage != null)
				resultPanel.medalShineImage.finish();
			resultPanel.xpValue.finish();
			resultPanel.bonusValue.finish();
			resultPanel.totalValue.finish();
			resultPanel.mainButton.finish();
			resultPanel.replayButton.finish();
			resultPanel.endingButton.finish();
			resultPanel.resultBanner.finish();
			resultPanel.shareButton.finish();
			resultPanel.xpLabel.finish();
			resultPanel.bonusLabel.finish();
			resultPanel.totalLabel.finish();
			
			finishTotals();
			
		} else
			return true;
		
		return false;
	}
	
	

	/**
	 * Progress is written only while the level is still running, so a finished level's result is
	 * not overwritten by a mid-level save.
	 */
	private void saveProgress() {
		if (!isFinished())
			session.writeSaveData();
		}

	private boolean isFinished() {
		return state == GameStatus.LOST || state == GameStatus.WON;
	}

	/**
	 * Clears the renderer and replaces the screen with the ending panel built from the level's
	 * faction, overall status and the session name.
	 */
	private void finishTotals() {
		renderer.clear();
			endingPanel = new EndingPanel(camera, session.level.factionTier.faction, session.level.getOverallStatus(), session.name);
	}

	private boolean tutorialActive = true;
	private int tutorialStep = 0;
	private long tutorialStartTime = 0;

	/**
	 * Steps 0 to 5 are the early ones; update shows them without pausing the level.
	 */
	private boolean isEarlyTutorialStep() {
		return tutorialStep <= 5;
	}
	
	/**
	 * Input is blocked while the stage is rebuilt; hasSaved is false so the level starts fresh at
	 * tutorial step 0, and the tutorial is then turned off whatever level it is.
	 */
	public final void restart() {
		this.inputEnabled = false;
		initStage(stage.levelNumber, session.level, platform, zoomDisabled, true, false);
		endingPanel = null;
		state = GameStatus.GOING;
		inputEnabled = true;
		paused = false;
		SoundEvent.MUSIC_BATTLE.play();
		tutorialActive = false;
	}
	
	/**
	 * Undoes one pushPause. The bar's pause button is only shown when asked and no tutorial panel
	 * is open, and while a tutorial panel is open the paused text is hidden even if pauses remain.
	 */
	public final void resume(boolean showPause) {
		SoundEvent.resumePlaying();
		// Each resume undoes one pushPause; the level only resumes once every nested pause
		// has been released.
		pauseDepth--;
		boolean tutorialDone = tutorial == null || tutorial.isDone();
		buttonBar.resume(showPause && tutorialDone, tutorialDone);
		if (!tutorialDone)
			pausedText.hide();
		if (pauseDepth > 0)
			return;
			paused = false;
			pausedText.hide();
			stage.resume();
		
	}

	/**
	 * Null advice is ignored; otherwise one pause level is pushed, released by
	 * CLOSE_PANEL_ADVISER.
	 */
	public final void showAdvice(String[] txtAdvice, int advisorType) {
		if (txtAdvice != null) {
		pushPause(true, false, true);
			adviserPanel.show(txtAdvice, advisorType);
		}
	}
	
	// touch down
	@Override
	public final boolean touchDown(int x, int y, int pointer) {
		
		// The first finger down becomes the UI pointer. The result and ending panels are asked
		// first; while the level runs, the UI pointer also tries the adviser, tower panel, upgrade
		// menu, bottom bar, tutorial and zoom bar in that order. The first hit is handled at once;
		// with no hit the tower placer gets the touch, and NO_HIT from it returns false.
		towerPlacer.addTouch();
		if (touchPointer == -1)
			touchPointer = pointer;
		Command bCode = Command.NO_HIT;

		Vector2 worldPoint = MathUtil.gridToWorld(x, y, camera);
		
		if (bCode == Command.NO_HIT)
			bCode = resultPanel.handleTouch(worldPoint.x, worldPoint.y);
		if (bCode == Command.NO_HIT)
			if ( endingPanel != null)
				bCode = endingPanel.handleTouch(worldPoint.x, worldPoint.y);
			
		if (!isFinished()) {
			if (touchPointer == pointer) {
			
			if (bCode == Command.NO_HIT)
				bCode = adviserPanel.handleTouch(worldPoint.x, worldPoint.y);
			if (bCode == Command.NO_HIT)
				
				bCode = towerPanel.handleTouch(worldPoint.x, worldPoint.y);
			if (bCode == Command.NO_HIT)
				
			bCode = upgradeMenu.handleTouch(worldPoint.x, worldPoint.y);
			if (bCode == Command.NO_HIT)
				bCode = buttonBar.handleTouch(worldPoint.x, worldPoint.y);
			if (bCode == Command.NO_HIT) {
				if (tutorial != null)
					bCode = tutorial.handleTouch(worldPoint.x, worldPoint.y);
			}
			if (!zoomDisabled) {
				if (bCode == Command.NO_HIT) {
					bCode = zoomPanel.handleTouch(worldPoint.x, worldPoint.y);
				}
			}
			}
			
			if (bCode == Command.NO_HIT)
				bCode = towerPlacer.touchDown(worldPoint.x, worldPoint.y, pointer, paused);
			else
				return handleCommand(bCode, worldPoint, pointer);
			if (bCode == Command.NO_HIT)
				return false;
		}
		// Reached when the level is finished or the tower placer returned a command; only the
		// result and ending panels can have produced a hit here.
		return handleCommand(bCode, worldPoint, pointer);
	}

	/**
	 * Saves first, then pauses with the paused text and suspended HUD.
	 */
	public final void pause() {
		saveProgress();
		pushPause(true, true, true);
	}

	// touch up
	@Override
	public final boolean touchUp(int x, int y, int pointer) {
		
		// removeTouch balances addTouch from touchDown. Only the UI pointer's release is
		// processed: ANUL from the bottom bar cancels any drag, and otherwise a dragged element is
		// dropped at the release point. resetTouch runs for every pointer.
		towerPlacer.removeTouch();
		Vector2 worldPoint = MathUtil.gridToWorld(x, y, camera);
		if (touchPointer == pointer) {
			touchPointer = -1;
			float srcX = worldPoint.x;
			float srcY = worldPoint.y;
			Command releaseCommand;
			releaseCommand = buttonBar.releaseTouch(srcX, srcY);
			if (releaseCommand == Command.ANUL) {
				selectedElement = ElementType.NO_ELEMENT;
				towerPlacer.cancelDrag();
				buttonBar.cancelDrag();
				selectedElement = ElementType.NO_ELEMENT;
				buttonBar.resumeAll();
				return false;
			}
			// After the level ends, releases only reach the ANUL check above.
			if (isFinished())
				return false;
			if (!zoomDisabled)
				zoomPanel.releaseTouch(srcX, srcY);
			
			if (selectedElement != ElementType.NO_ELEMENT) {
				towerPlacer.releaseDrag(worldPoint.x, worldPoint.y, pointer, paused);	
				buttonBar.cancelDrag();
				selectedElement = ElementType.NO_ELEMENT;
				buttonBar.resumeAll();
			}
		}
		towerPlacer.resetTouch();
		return true;
	}

	/**
	 * Returns the stage's wave list itself.
	 */
	public final Vector getDrawables() {
		return stage.waveList;
	}

	// touch dragged
	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		// Nothing is dragged once the level is finished. For the UI pointer, an active element
		// drag just follows the finger; otherwise the zoom bar and then the bottom bar get the
		// drag. Any pointer with no hit goes to the tower placer, and whatever comes back goes
		// through handleCommand, so a MOVE_ result here sets selectedElement and later drags take
		// the early branch.
		if (isFinished())
			return false;
		Command bCode = Command.NO_HIT;
		Vector2 worldPoint = MathUtil.gridToWorld(x, y, camera);
		
		if (touchPointer == pointer) {
				
		if (selectedElement != ElementType.NO_ELEMENT) {
			moveElement(worldPoint, selectedElement, pointer);
			return false;
		}
		if (!zoomDisabled)
		bCode = zoomPanel.dragTouch( worldPoint.x, worldPoint.y);
		if (bCode == Command.NO_HIT)
			bCode = buttonBar.dragTouch(worldPoint.x, worldPoint.y);
		}
		if (bCode == Command.NO_HIT)
			bCode = towerPlacer.handleDrag(worldPoint.x, worldPoint.y, pointer);
		return handleCommand(bCode, worldPoint, pointer);
	}

	// only the four tower icons are reset
	public final void suspend() {
		// The length check keeps the loop inside a bar with fewer than four icons.
		for (int uiButton = 0; uiButton < buttonBar.icons.length; uiButton++)
			if (uiButton < 4)
				buttonBar.icons[uiButton].reset();
	}

	// only the three spell icons are reset
	public final void resetSpellIcons() {
		for (int uiButton = 4; uiButton < buttonBar.icons.length; uiButton++)
			buttonBar.icons[uiButton].reset();
	}

	/**
	 * Runs once per stage: disposed blocks repeats until initStage clears it. Progress is saved
	 * before shared textures, sounds and the renderer are released, and input is disabled so
	 * update stops drawing.
	 */
	public final void pauseGame() {
		if (disposed)
			return;
		saveProgress();
		disposed = true;
		inputEnabled = false;
		TextureCache.disposeAll();
		SoundEvent.stopAll();
		GameRenderer.dispose();
		
	}

	public final GameStatus update() {
		if (!inputEnabled)
			return GameStatus.GOING;
		
		// Paused or finished levels render a frozen frame.
		renderer.render(paused || isFinished());
		
		buttonBar.refreshLabels(isFinished());
		adviserPanel.update();

		actionPanel.update();
		
		// animates the result panel counters step by step
		if (resultPanel.shown) {
			// The result panel animates in steps: one second after it is shown the medal starts,
			// then XP counts up, then the bonus counts up and the total is set.
			float dt = MathUtil.toSeconds(System.nanoTime() - resultPanel.startTime);
			if (dt > 1.0f && resultPanel.animationStep == 0) {
				resultPanel.medalImage.start();
				resultPanel.lastUpdateTime = System.nanoTime();
				resultPanel.animationStep++;
			} else if (resultPanel.animationStep ==  1 && !resultPanel.medalImage.finished) {
				dt = MathUtil.toSeconds(System.nanoTime() - resultPanel.lastUpdateTime);
				if (resultPanel.medalShineImage != null)
					resultPanel.medalShineImage.start();
				if (dt < resultPanel.countDuration) {
					 // Counts the XP label up in proportion to elapsed time: with xp 200
					 // and countDuration 2, after 0.5 seconds it shows 50 and reaches 200 at 2.
					 String value = String.valueOf((int)((dt * resultPanel.xp / resultPanel.countDuration))); 
					resultPanel.xpValue.setText(value);
				} else {
					 String value = String.valueOf((resultPanel.xp)); 
					resultPanel.xpValue.setText(value);
					resultPanel.lastUpdateTime = System.nanoTime();
					resultPanel.animationStep++;
				}
			} else if (resultPanel.animationStep ==  2) {
				dt = MathUtil.toSeconds(System.nanoTime() - resultPanel.lastUpdateTime);
				// This step's duration is bounded by bonusCountDuration, while the shown value is
				// still scaled by countDuration, so the count only reaches bonus near
				// bonusCountDuration if the two agree; the final branch sets it exactly either way.
				if (dt < resultPanel.bonusCountDuration) {
					 String value = String.valueOf((int)((dt * resultPanel.bonus / resultPanel.countDuration))); 
					resultPanel.bonusValue.setText(value);
				} else {
					 // The final step sets the exact bonus and the total, e.g. xp 200 and bonus
					 // 100 show 300, and opens the level-up popup if there is one.
					 String value = String.valueOf((resultPanel.bonus)); 
					resultPanel.bonusValue.setText(value);
					value = String.valueOf((resultPanel.bonus + resultPanel.xp)); 
					resultPanel.totalValue.setText(value);
					if (resultPanel.levelUpPopup != null)
						resultPanel.levelUpPopup.show();
					resultPanel.animationStep++;
				}
			}
		}
		
		towerPanel.update();
		
		upgradeMenu.update();
		
		actionPanel.onUpdate();
		if (endingPanel != null)
			endingPanel.update();
		
		
		if (tutorial != null)
			tutorial.update();
		
		// The labelled block lets a paused start skip the rest of the tutorial code with one
		// break.
		tutorialBlock:
		if (tutorialActive) {
			long ms = GameLevel.elapsedTime();
			// The tutorial clock starts on the first frame the game is not paused; while
			// paused stays true the whole tutorial block is skipped.
			if (tutorialStartTime == 0) {
				if (paused)
					break tutorialBlock;
					tutorialStartTime = ms;
			}
			float seconds = MathUtil.toSeconds(ms - tutorialStartTime);
			
			// The current step is copied into the session each frame, which is where initStage
			// reads it back from a save.
			session.setTutorialStep(tutorialStep);
			
			
			String[] script = null;
			TutorialPoint[] targets = null;
			
			if (tutorial == null)
				tutorial = new TutorialOverlay(camera, hudCamera);
			
			// Steps 0 to 5 wait half a second on the tutorial clock; later steps wait for a wave
			// count, the mana total or nothing.
			if (tutorialStep == 0 && seconds > .5f) {
				script = new String[] {
						"This stage contains a Game Tutorial for",
						"Heroic Tower Defense. At any moment you",
						"can replay this stage. You can also get",
						"more info about the game and the elements",
						"in this tutorial by acessing the Help option",
						"on the main menu. If you wish to ignore this",
						"Tutorial, tap Skip, else tap",
						"Close to proceed."
				};
			} if (tutorialStep == 1 && seconds > .5f) {
				script = new String[] {
						"To Zoom in and Out use both fingers. To",
						"navigate on the screen, tap and slide on",
						"empty spaces on the map."
				};
			} else if (tutorialStep == 2 && seconds > .5f) {
				script = new String[] {
						"This is a Tower Defense Game. The goal of",
						"this game is preventing creatures from crossing",
						"your land. Creatures will always spawn at the",
						"Shadowy Portals, represented by the graphic",
						"on the left, and move towards the exit, which",
						"will be represented as a Tunnel to the right."
				};
				// Points at the first entrance and exit path tiles; each TutorialPoint gets the
				// screen position remapped from the world position as well as the world position
				// itself.
				Vector2 entrance = stage.entrancePaths.get(0).tile.position;
				Vector2 exit = stage.exitPaths.get(0).tile.position;
				entrance = MathUtil.remapPoint(entrance, hudCamera, camera);
				exit = MathUtil.remapPoint(exit, hudCamera, camera);
				targets = new TutorialPoint[] {
						new TutorialPoint(entrance, stage.entrancePaths.get(0).tile.position, 90),
						new TutorialPoint(exit, stage.exitPaths.get(0).tile.position, 0),
				};
			} else if (tutorialStep == 3 && seconds > .5f) {
				script = new String[] {
						"Creatures spawn in groups called Waves.",
						"Each stage has a certain number of Waves",
						"that can be found on top, together with",
						"the number of the current Wave. A Wave",
						"ends only after all its creatures are dead",
						"or have crossed the map. To access Wave",
						"information, tap Back, and then Waves."
				};
				// The pointer sits half a pointer size below the centre of the wave label.
				Vector2 rightSideAnchor = new Vector2(buttonBar.waveLabel.x + buttonBar.waveLabel.width / 2, buttonBar.waveLabel.y - tutorial.pointerSize / 2);
				targets = new TutorialPoint[] {new TutorialPoint(rightSideAnchor, 0)};
				
			} else if (tutorialStep == 4 && seconds > .5f) {
				script = new String[] {
						"Everytime a creature manages to cross the",
						"map reaching the exit, it deals 1 damage to",
						"you. You start with 10 health points; if they",
						"ever reach 0, you lose. If you reach the end",
						"of the Stage with 10 health points you will",
						"receive a Gold Medal, with more than 5",
						"health point, a Silver Medal, and with less",
						"than 5 points, a Bronze Medal."
				};
				Vector2 rightSideAnchor = new Vector2(buttonBar.livesLabel.x + buttonBar.livesLabel.width / 2, buttonBar.livesLabel.y - tutorial.pointerSize / 2);
				targets = new TutorialPoint[] {new TutorialPoint(rightSideAnchor, 0)};
				
			} else if (tutorialStep == 5 && seconds > .5f) {
				script = new String[] {
						"To prevent creatures from crossing the map,",
						"you must build up your defenses. In order to",
						"place a Tower or Wall on the map, drag the",
						"respective icons to the desired position and",
						"release. Note that this will only be possible",
						"if you have enough gold, and if you can build",
						"on the selected location."
				};
				// One pointer above each of the four tower icons, rotated 180, at the spell icon
				// row height plus the icon height.
				Vector2 tower1 = new Vector2( buttonBar.icons[0].x + buttonBar.icons[0].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[0].height + tutorial.pointerSize / 2);
				Vector2 tower2 = new Vector2( buttonBar.icons[1].x + buttonBar.icons[1].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[1].height  + tutorial.pointerSize / 2);
				Vector2 tower3 = new Vector2( buttonBar.icons[2].x + buttonBar.icons[2].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[2].height  + tutorial.pointerSize / 2);
				Vector2 tower4 = new Vector2( buttonBar.icons[3].x + buttonBar.icons[3].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[3].height  + tutorial.pointerSize / 2);
				
				targets = new TutorialPoint[] {
						new TutorialPoint(tower1, 180), 
						new TutorialPoint(tower2, 180),
						new TutorialPoint(tower3, 180),
						new TutorialPoint(tower4, 180)
				};
			
				// This step also unlocks the bottom bar icons.
				buttonBar.unlockIcons(); 
				
			} else if (tutorialStep == 6 && stage.currentWaveCount() > 2) {
				// Shown once more than two waves have come.
				script = new String[] {
						"The gold cost of each tower type increases",
						"each time you build them. The amount of",
						"Gold you have can be found at the top left",
						"corner of the screen. Each time you kill a",
						"creature you earn Gold. The amount gained",
						"depends on the creature."
				};
				
				Vector2 goldAnchor = new Vector2(buttonBar.goldLabel.x + buttonBar.goldLabel.width / 2, buttonBar.goldLabel.y - tutorial.pointerSize / 2);
				Vector2 tower1 = new Vector2( buttonBar.icons[0].x + buttonBar.icons[0].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[0].height + tutorial.pointerSize / 2);
				Vector2 tower2 = new Vector2( buttonBar.icons[1].x + buttonBar.icons[1].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[1].height  + tutorial.pointerSize / 2);
				Vector2 tower3 = new Vector2( buttonBar.icons[2].x + buttonBar.icons[2].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[2].height  + tutorial.pointerSize / 2);
				Vector2 tower4 = new Vector2( buttonBar.icons[3].x + buttonBar.icons[3].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[3].height  + tutorial.pointerSize / 2);
				
				targets = new TutorialPoint[] {
						new TutorialPoint(goldAnchor, 0), 
						new TutorialPoint(tower1, 180), 
						new TutorialPoint(tower2, 180),
						new TutorialPoint(tower3, 180),
						new TutorialPoint(tower4, 180)
				};
				
			} else if (tutorialStep == 7 && stage.currentWaveCount() > 3) {
				script = new String[] {
						"In order to Sell, Train or Upgrade a Tower,",
						"simply click on it and select the desired option.",
						"Note that for a Tower to be Upgraded, It",
						"must have earned enough experience points to",
						"level up. Towers earn XP when engaging in",
						"combat. Upgrades also have gold cost."
				};
				
				// The loop keeps the last Tower in stage.towers; other sprites such as walls are
				// skipped. With none, targets stays null and the text is shown without a pointer.
				Tower t = null;
				if (stage.towers != null && stage.towers.size() > 0 ) {
					for (int n = 0; n < stage.towers.size(); n++) {
						if (stage.towers.get(n) instanceof Tower) { 
							t = (Tower) stage.towers.get(n);
						}
					}
				}
				
				if (t != null) {
					Vector2 towerPosition = new Vector2(t.context.position); 
					// The anchor is 5 world units below the tower's position, then half a pointer
					// size lower in screen space.
					towerPosition.add(0, -5);
					Vector2 towerAnchor = MathUtil.remapPoint(towerPosition, hudCamera, camera);
					towerAnchor.add(0, -this.tutorial.pointerSize / 2);
					
					targets = new TutorialPoint[] {new TutorialPoint(towerAnchor, towerPosition, 0)};
				}
			} else if (tutorialStep == 8 && stage.currentWaveCount() > 4) {
				script = new String[] {
						"You can also Train your towers by tapping",
						"and selecting the option. Training grants your",
						"towers enough XP to take them to the next",
						"level, but you need to spend gold in order",
						"to do it."
				};
				
			} else if (tutorialStep == 9 && session.mana > 100) {
				// Waits until the session has more than 100 mana; the pointers mark the three
				// spell icons and the mana label.
				script = new String[] {
						"Spells are also available to you. Each Spell",
						"has a casting cost in Mana. Your available",
						"Mana can be found near the top right corner",
						"of the screen, next to the blue orb icon.",
						"Your Mana grows with time. In order to cast",
						"a Spell simply drag its Icon to the desired",
						"position."
				};
				
				Vector2 spell1 = new Vector2( buttonBar.icons[4].x + buttonBar.icons[4].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[4].height + tutorial.pointerSize / 2);
				Vector2 spell2 = new Vector2( buttonBar.icons[5].x + buttonBar.icons[5].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[5].height  + tutorial.pointerSize / 2);
				Vector2 spell3 = new Vector2( buttonBar.icons[6].x + buttonBar.icons[6].width / 2, LayoutParam.Y_ICONES_SPELL.value + buttonBar.icons[6].height  + tutorial.pointerSize / 2);
				Vector2 manaAnchor = new Vector2(buttonBar.manaLabel.x + buttonBar.manaLabel.width / 2, buttonBar.manaLabel.y - tutorial.pointerSize / 2);
				
				targets = new TutorialPoint[] {
						new TutorialPoint(spell1, 180), 
						new TutorialPoint(spell2, 180),
						new TutorialPoint(spell3, 180),
						new TutorialPoint(manaAnchor, 0)
				};
				
			} else if (tutorialStep == 10 && stage.currentWaveCount() == 10 ) {
				// Needs the current wave count to equal 10 exactly.
				script = new String[] {
						"At the end of each stage, whether you lose",
						"or win, your General earns XP. XP allows",
						"your General to level up, and when he does,",
						"he will gain access to new Skills. These Skills",
						"can be seen by taping the Skills option on",
						"you general's menu."
				};
				
			} else if (tutorialStep == 11 ) {
				// Shown as soon as the previous panel closes; the pointer is half a pointer size
				// above the point 5 units below the stage's debugTile.
				script = new String[] {
						"Note that you can use the Map to your",
						"advantage. Try leading the creatures to",
						"your towers by constructing walls and use",
					    "rough terrain to slow them down. Think",
					    "strategicaly, manage your Gold and save",
					    "your Mana for difficult waves. Good luck..."
					    
				};
				Vector2 debugWorldPosition = new Vector2(stage.debugTile().position); 
				debugWorldPosition.add(0,  -5);
				Vector2 debugAnchor = MathUtil.remapPoint(debugWorldPosition, hudCamera, camera);
				debugAnchor.add(0, +this.tutorial.pointerSize / 2);
				
				targets = new TutorialPoint[] {new TutorialPoint(debugAnchor, debugWorldPosition, 0)};
				
				
			}
			
			// A step is shown only when its condition set a script and no tutorial panel is open,
			// so each step waits for the previous one to be closed. Open tower panels are closed
			// first, later steps also pause the level, and tutorialStep then advances by one.
			if (script != null && tutorial.isDone()) {
				if (towerPanel.selectedTower != null) {
					towerPanel.selectedTower.deselect();
				}
				towerPanel.hide();
				actionPanel.dispose();
				upgradeMenu.hide();
				
				tutorial.showTutorial(script, targets);
				if (!isEarlyTutorialStep())  {
					buttonBar.resumeAll();
					pushPause( true, false, false);
				}
				buttonBar.showButtons();
				
				tutorialStep++;
			}
		}
		
		// A boss reward title is announced once, then the reward is cleared.
		if (session.bossReward != null && session.bossReward.title != null) {
			new FadingText(camera.viewportHeight / 2, camera.viewportWidth,  camera.viewportHeight / 20,  FontType.CELTIC_GOLDEN).showText(session.bossReward.title + " completed");
			session.bossReward = null;
		}
		
		// After the end, each frame returns GOING without updating the stage again.
		if (isFinished())
			return GameStatus.GOING;
		
		state = stage.update();
		
		 // Stage results are ignored while the game is paused.
		 if (paused)
			return GameStatus.GOING;
		else if (isFinished()) {
			// Runs on the frame the stage first reports LOST or WON: panels close, the level is
			// paused with the HUD suspended, the paused text is hidden again and all sound stops.
			actionPanel.dispose();
			towerPanel.hide();
			upgradeMenu.hide();
			pushPause( true, true, true);
			pausedText.hide();
			SoundEvent.stopAll();
			
			// A loss records the level as not won and shows results with no medal and zero bonus.
			if (state == GameStatus.LOST) {
				session.completeWave(stage.levelNumber, false);
				resultPanel.showResults(Victory.NO_VICTORY, session.xp, 0, session.changed, session.level.getOverallStatus() != Victory.NO_VICTORY,
						stage.levelNumber);
			} else {
				// The medal is read before completeWave records the win.
				Victory medal = session.getMedal();
				session.completeWave(stage.levelNumber, true);
				Victory totals = session.level.getOverallStatus();
				// An overall gold status with an unexpired save unlocks achievement 8 and saves
				// the level.
				if (totals == Victory.GOLD && !GameSession.isSaveExpired()) {
					session.level.achievements[8].unlocked = true;
					session.level.save();
				}
			
				// The first time the level has an overall medal, totalVictory is set and the
				// ending panel replaces the results. Otherwise the results show a bonus of xp
				// times the medal's tier bonus, e.g. 200 xp with a bonus of 2 gives 400.
				boolean achievedNewMedal = (totals != 	Victory.NO_VICTORY && !GameSession.isSaveExpired());
				if (achievedNewMedal && !session.level.totalVictory) {
					session.level.totalVictory = true;
					session.level.save();
					finishTotals();
				} else
				
				resultPanel.showResults(medal, session.xp, session.xp * GameSession.getTierBonus(medal),
					session.changed, achievedNewMedal, stage.levelNumber);
				
			
			}
			// LOST or WON is returned only on this frame; later frames return GOING from the check
			// above.
			return state;
		}
			
			
		// Normal running frame: the session is reset before the tower placer draws its items.
		GameSession.reset();
		towerPlacer.renderItems();

		return GameStatus.GOING;
	}
}
