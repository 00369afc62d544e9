// Stand-in for the in-app billing service binding (com.a.a.a.b_2, which turns the bound binder
// into a BillingService). There is no store here: it answers "not purchased". getPurchases gives
// RESPONSE_CODE 0 and an empty item list, and a buy request gets a failure code and no buy
// screen (no store Activity opens). Only a test may mark an item as owned, through setOwned;
// nothing in the program calls it.
package com.a.a.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.inapp.billing.service.BillingService;

import java.util.ArrayList;

public final class b_2 implements BillingService
{
	private static final ArrayList<String> ownedItems = new ArrayList<String>();

	private b_2()
	{
	}

	public static BillingService a(IBinder binder)
	{
		return new b_2();
	}

	/**
	 * For tests only: marks the item as owned (true) or not owned (false).
	 */
	public static void setOwned(String sku, boolean owned)
	{
		synchronized (ownedItems)
		{
			ownedItems.remove(sku);
			if (owned)
				ownedItems.add(sku);
		}
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException
	{
		Bundle b = new Bundle();
		b.putInt("RESPONSE_CODE", 0);
		synchronized (ownedItems)
		{
			b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(ownedItems));
		}
		return b;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException
	{
		String sku = purchaseToken.substring(purchaseToken.lastIndexOf(':') + 1);
		synchronized (ownedItems)
		{
			// 0 when the item was owned and is now consumed, 8 when it is not owned
			return ownedItems.remove(sku) ? 0 : 8;
		}
	}

	/**
	 * There is no store screen here, so no BUY_INTENT is given: RESPONSE_CODE is 7 (item already
	 * owned) for an owned item, else 3 (billing unavailable).
	 */
	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException
	{
		Bundle b = new Bundle();
		synchronized (ownedItems)
		{
			b.putInt("RESPONSE_CODE", ownedItems.contains(sku) ? 7 : 3);
		}
		return b;
	}
}
