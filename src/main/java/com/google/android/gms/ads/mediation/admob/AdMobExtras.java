/*
 * Network extras for AdMob mediation that hand out a Bundle through getExtras.
 */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

import com.google.ads.mediation.NetworkExtras;

public final class AdMobExtras implements NetworkExtras
{
	private Bundle extras;

	public final Bundle getExtras() 
	{
		return extras;
	}
}
