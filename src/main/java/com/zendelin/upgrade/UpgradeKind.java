/*
 * Tags each Upgrade by which constructor built it, so UpgradeLevel.apply can dispatch.
 */
package com.zendelin.upgrade;

public enum UpgradeKind {
    TOWER_EFFECT, TOWER_ATTRIBUTE, SPELL_EFFECT, SPELL_ATTRIBUTE, EFFECT_ATRIBUTE, GENERAL_ATRIBUTE;
}
