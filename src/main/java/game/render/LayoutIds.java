/*
 * Re-exports the generated ids of three layout resources as constants.
 */
package game.render;

public final class LayoutIds {

	public static final int layoutId = game.standart.R.layout.layout;
	
	public static final int itemLayoutId = game.standart.R.layout.item_layout;

	public static final int mainScreen = game.standart.R.layout.main_screen;
}
