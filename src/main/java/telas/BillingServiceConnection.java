/*
 * Stores the result of passing the connected service's binder to com.a.a.a.b_2.a in the activity's
 * billingService field, and nulls that field on disconnect, so a null check tells whether the
 * service is bound.
 */
package telas;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

//Keeps the billing service interface of the activity up to date
final class BillingServiceConnection implements ServiceConnection{
	final MyInAppBillingActivity activity;

	BillingServiceConnection(final MyInAppBillingActivity activity){
		this.activity = activity;
	}

	public final void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		activity.billingService = com.a.a.a.b_2.a(ibinder);
	}

	public final void onServiceDisconnected(ComponentName componentname) {
		activity.billingService = null;
	}
}
