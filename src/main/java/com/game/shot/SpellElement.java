/*
 * Spell elements, each tied to a tower kind; the SPELL_ variants share the kind of their plain
 * counterpart.
 */
package com.game.shot;

import assets.TowerKind;

public enum SpellElement {
    FIRE(TowerKind.FIRE), AIR(TowerKind.AIR), ICE(TowerKind.ICE),
    SPELL_FIRE(TowerKind.FIRE), SPELL_AIR(TowerKind.AIR), SPELL_ICE(TowerKind.ICE);

    public TowerKind baseElement;

    SpellElement(TowerKind baseElement) {
        this.baseElement = baseElement;
    }
}
