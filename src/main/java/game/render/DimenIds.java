package game.render;

/**
 * Holds a style resource id, despite the class name.
 */
public final class DimenIds {

	public static final int styleId = game.standart.R.style.CustomDialog;
}
