/*
 * Wraps a banner's AdListener: b sets the manager's rewarded flag and then forwards, a just
 * forwards, and load failures are swallowed.
 */
package game.render;

import com.google.android.gms.ads.AdListener;

final class AdEventForwarder extends AdListener
{
	final AdManager manager;
	final private AdListener listener;

	AdEventForwarder(AdManager adManager, AdListener adListener)
	{
		manager = adManager;
		listener = adListener;
	}

	@Override
	public final void b()
	{
		manager.rewarded = true;
		listener.b();
	}

	@Override
	public final void onAdFailedToLoad(int errorCode)
	{
	}

	@Override
	public final void a()
	{
		listener.a();
	}

}
