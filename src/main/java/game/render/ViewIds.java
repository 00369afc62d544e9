/*
 * Copies view ids from the game.standart resource class into constants, so this package refers to
 * its root, content, message, continue, skip and ad views in one place.
 */
package game.render;

/**
 * View resource ids used by this package.
 */
public final class ViewIds {

	public static final int rootLayout = game.standart.R.id.rootLayout;

	public static final int contentLayout = game.standart.R.id.contentLayout;

	public static final int messageView = game.standart.R.id.messageView;

	public static final int continueButton = game.standart.R.id.continueButton;

	public static final int skipButton = game.standart.R.id.skipButton;

	public static final int adView = game.standart.R.id.adView;
}
