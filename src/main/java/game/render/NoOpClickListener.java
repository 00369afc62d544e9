/*
 * Banner click listener whose handler does nothing; it just holds its AdManager.
 */
package game.render;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener
{
	final AdManager manager;

	NoOpClickListener(AdManager adManager)
	{
		manager = adManager;
	}

	@Override
	public final void onClick(View v)
	{
	}
}
