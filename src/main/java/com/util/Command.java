package com.util;

/**
 * Actions that buttons and screens report. Names are matched by constant, so order only matters
 * for ordinal-based uses.
 */
public enum Command {
    // no button touched
    NO_HIT,
    // command for empty response
    NO_COMMAND,

    // change zoom
    CHANGE_ZOOM,

    // select tower 1 (in active list)
    MOVE_TOWER1,
    // select tower 2 (in active list)
    MOVE_TOWER2,
    // select tower 3 (in active list)
    MOVE_TOWER3,
    // select tower 4 (in active list)
    MOVE_TOWER4,

    // select spell 1 (in spell list)
    MOVE_SPELL1,
    // select spell 2 (in spell list)
    MOVE_SPELL2,
    // select spell 3 (in spell list)
    MOVE_SPELL3,

    // select upgrade or building panel
    CALL_UPGRADE_TOWER,

    // select upgrade or building panel in menu
    CALL_PANEL_TOWER,
    // sell tower
    SELL_TOWER,
    // button back to the original state
    CLOSE_TELA_UPGRADE,
    // upgrade tower
    UPGRADE_TOWER,
    // switch tower on or off
    ON_OFF_TOWER,
    // train troops from barrack
    TRAIN_TOWER,
    // pause the game
    PAUSE_GAME,
    // unpause the game
    UNPAUSE_GAME,
    // increase the speed of the game
    PLAY_PLUS,
    // close adviser panel
    CLOSE_PANEL_ADVISER,

    QUIT,
    SHOW_TELA_FINAL_TOTAL,
    REPLAY,
    ANUL, CLOSE_TUTORIAL_SCREEN, SKIP_TUTORIAL, SHARE, SHARE_TOTAL

}
