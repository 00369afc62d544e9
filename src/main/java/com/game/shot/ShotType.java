package com.game.shot;

/**
 * <p>
 * The ShotType class encapsulates the different types of shots
 * that can be fired by towers.
 */
public enum ShotType {
    //FIRE
    FIRE(SpellElement.FIRE), FIRE_EXPLOSION(SpellElement.FIRE), FIRE_ARROW(SpellElement.FIRE), FIRE_MELT_SHOT(SpellElement.FIRE), FIRE_AREA(SpellElement.FIRE),

    //AIR
    AIR_SHOT(SpellElement.AIR), AIR_AREA_SHOT(SpellElement.AIR), AIR_WAVE_SHOT0(SpellElement.AIR), AIR_WAVE_SHOT90(SpellElement.AIR), AIR_WAVE_SHOT180(SpellElement.AIR), AIR_WAVE_SHOT270(SpellElement.AIR),

    //ICE
    ICE_SHOT(SpellElement.ICE), ICE_MELT_SHOT(SpellElement.ICE), ICE_FAST_SHOT1(SpellElement.ICE), ICE_FAST_SHOT2(SpellElement.ICE), ICE_FAST_SHOT3(SpellElement.ICE)
    ;

    /**
     * Each shot type has one fixed spell element, handed to the shots it makes.
     */
    public SpellElement element;

    ShotType(SpellElement element){
        this.element = element;
    }
}
