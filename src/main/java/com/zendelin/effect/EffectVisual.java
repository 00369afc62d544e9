package com.zendelin.effect;

import com.zendelin.RenderLayer;
import com.zendelin.TowerSprite;

/**
 * The icon of one effect category shown over a creature while an effect of it is on.
 */
public final class EffectVisual
{
	public EffectCategory category;
	private TowerSprite icon;
	
	public EffectVisual(EffectCategory category)
	{
		this.category = category;
		icon = new TowerSprite(category.icon, RenderLayer.VARIABLE_Z_BATCH, 0, 0, 0, 1.6f, 1.6f);
		// Hidden until updateVisual reports an active effect.
		icon.visible = false;
	}
	
	/**
	 * Shows the icon at x,y with the given depth while active and hides it otherwise; returns
	 * whether it is shown.
	 */
	public final boolean updateVisual(boolean active, float x, float y, float depth)
	{
		icon.visible = active;
		if (active) {
			icon.setPosition(x, y);
			// The depth is kept in the sprite's angle field.
			icon.angle = depth;
		}
		return active;
	}
	
	public final void stop()
	{
		icon.finish();
	}
}
