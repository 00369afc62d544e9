package assets;

/**
 * Hold draw param values meant to used globally 
 *
 */
public enum LayoutParam {
	SIZE_ICONES_GOLD, SIZE_LABEL_GOLD, ESPACO_ICONES_SPELL, X_ICONES_TOWER, X_ICONES_SPELL, Y_ICONES_SPELL,
	SIZE_ICONES_SPELL, PANEL_TOWER, VIEW_MAX_W, VIEW_MAX_H, VIEW_MIN_W_PERCENT, MAX_W_MAP, MAX_H_MAP,
	PANEL_UPGRADE_W, PANEL_UPGRADE_H;
	
	/**
	 * Shared mutable values set by ViewCamera.init; read after that call.
	 */
	public float value;
	
}
