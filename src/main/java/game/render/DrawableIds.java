/*
 * Re-exports the generated ids of the splash image and the continue button.
 */
package game.render;

public final class DrawableIds {

	public static final int iconId = game.standart.R.drawable.splashbat;

	public static final int buttonContinue = game.standart.R.drawable.button_continue;
}
