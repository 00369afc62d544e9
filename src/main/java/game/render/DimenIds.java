/*
 * Re-exports the generated ids of a dialog style and a purchase-success string.
 */
package game.render;

public final class DimenIds {

	public static final int styleId = game.standart.R.style.CustomDialog;

	public static final int yourPurchaseWasSuccessful = game.standart.R.string.your_purchase_was_successful;
}
