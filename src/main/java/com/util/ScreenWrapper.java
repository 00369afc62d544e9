package com.util;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.dorsator.BattleScreen;
import com.zendelin.GameSave;

import java.util.Vector;

/**
 * Screen transactioner. As a game can change between screens recreation and redrawing must be handled on a single place. If a modification occur
 * in the current screen the screen itself is destroyed so controlling changes from another model allows the modifications to be active
 */
public final class ScreenWrapper implements ApplicationListener {

    // screen displayed
    private BattleScreen screen;

    // resume request signal
    boolean resumeNeeded = false;

    // dispose request signal
    boolean disposeNeeded = false;

    // reference to event
    SelectionListener listener;

    private int screenId;

    private GameSave settings;

    private boolean restoreState;

    /**
     * Create new screen wrapper
     * 
     * @param nScreen
     *            screen for display
     */
    public ScreenWrapper(int nScreen, GameSave setup, SelectionListener eventReceiver,
            boolean nRestore) {
        this.listener = eventReceiver;
        this.screenId = nScreen;
        this.settings = setup;
        this.restoreState = nRestore;

    }

    /**
     * Creates a new screen and sets it as the current one
     */
    private void recreate() {

        // reset resume request
        this.resumeNeeded = false;

        // create new screen
        this.screen = new BattleScreen(this.screenId, this.settings, this.listener, this.restoreState);

        // assign new screen
        Gdx.input.setInputProcessor(this.screen);

        // assign pause
        if (this.resumeNeeded) {
            this.screen.pauseGame();
        }

        // reset resume request
        this.resumeNeeded = false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.badlogic.gdx.ApplicationListener#create()
     */
    @Override
    public void create() {
        this.recreate();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.badlogic.gdx.ApplicationListener#render()
     */
    @Override
    public void render() {
        // dispose old screen and request recreation to next cycle
        if (this.disposeNeeded) {
            // A requested dispose is handled at the start of the next render() call, before the update,
            // so it never happens mid-update.
            this.screen.restart();
            this.disposeNeeded = false;
        }

        // resume the game on request, also before the update
        if (this.resumeNeeded) {
            this.resumeNeeded = false;
            this.activate();
        }

        // update current screen
        this.screen.update();

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.badlogic.gdx.ApplicationListener#pause()
     */
    @Override
    public void pause() {
        // screen pauses itself
        this.screen.pauseGame();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.badlogic.gdx.ApplicationListener#resume()
     */
    @Override
    public void resume() {
        this.recreate();

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.badlogic.gdx.ApplicationListener#dispose()
     */
    @Override
    public void dispose() {
        // pause the game
        this.screen.pauseGame();

    }

    /**
     * Notifies wrapper about loosing focus
     */
    public void update() {
        this.screen.suspend();
    }

    /**
     * Saves the game and pauses it, as the back key opens the pause menu
     */
    public void saveAndPause() {
        this.screen.pause();
    }

    /**
     * @return list of drawable objects of current screen
     */
    public Vector getItems() {
        return this.screen.getDrawables();
    }

    /**
     * Requests wrapper for resume needed signal for next update
     */
    public void requestResume() {
        this.resumeNeeded = true;
    }

    /**
     * Requests wrapper for dispose needed signal for next update
     */
    public void requestDispose() {
        this.disposeNeeded = true;
    }

    /**
     * Resumes background music
     */
    public void activate() {
        this.screen.resume(true);
    }

}
