package game.render;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdManager
{
	boolean rewarded = false;
	AdRequest adRequest;
	private AdView banner;

	public AdManager(AdView banner, AdListener listener)
	{
		this.banner = banner;

		AdRequest.Builder builder = new AdRequest.Builder();
		// One request is built here and reused for every load.
		adRequest = builder.build();

		banner.setOnClickListener(new NoOpClickListener(this));
		banner.setAdListener(new AdEventForwarder(this, listener));
	}

	public final void loadAdIfDue()
	{
		// Loads only when lastShown is at least ten minutes old, and at most once a minute.
		if ( System.currentTimeMillis() - lastShown >= 600000 )
		{
			if ( (System.currentTimeMillis() - lastRequest) > 60000 )
			{
				lastRequest = System.currentTimeMillis();
				banner.loadAd(adRequest);
			}
		}
	}

	public final void destroyBanner()
	{
		if ( banner != null )
			banner.destroy();
	}

	/**
	 * Reference time for the ten-minute wait before ads are requested.
	 */
	private static long lastShown = 0;

	/**
	 * Time of the last ad request; requests are limited to one per minute.
	 */
	private long lastRequest = 0;

}
