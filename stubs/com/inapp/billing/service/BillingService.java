// Stand-in for the in-app billing (version 3) service interface that the store's billing
// service is bound as. Implemented by the stand-in com.a.a.a.b_2.
package com.inapp.billing.service;

import android.os.Bundle;
import android.os.RemoteException;

public interface BillingService
{
	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
}
