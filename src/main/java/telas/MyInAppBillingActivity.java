/*
 * Adds Play Store in-app billing to MyActivity. onCreate binds to the billing service, and
 * purchaseAllLevels checks ownership of "tower_all_levels", then either starts the buy screen or
 * applies the unlock. onActivityResult applies it when the buy screen returns with success.
 * Unlocking raises the max level, saves the game, advances the selected general and hides the
 * full-version button.
 */
package telas;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Display;
import android.widget.ImageButton;

import com.inapp.billing.service.BillingService;

import com.zendelin.GameSave;
import com.zendelin.GameSession;

import game.render.DimenIds;
import game.render.TempParams;

import java.util.ArrayList;

public class MyInAppBillingActivity extends MyActivity
{
		/**
		 * Stays null unless assigned outside this class; purchaseAllLevels and onActivityResult
		 * check for null before using it.
		 */
		BillingService billingService;
		public static boolean consumePending = false;
    
		ServiceConnection billingConnection = new BillingServiceConnection(this);
    
    /**
     * Asks billing API version 3 for owned in-app items and looks for "tower_all_levels" in
     * INAPP_PURCHASE_ITEM_LIST. A nonzero response code, a missing list or a RemoteException all
     * give false; callers check billingService for null first.
     */
    private boolean hasPurchasedAllLevels()
    {
    	try
    	{
        Bundle b = billingService.getPurchases(3, this.getPackageName(), "inapp", null);
        int response = b.getInt("RESPONSE_CODE");
        if (response == 0)
        {
        	// response should be 0 (success)
	        ArrayList<String> list = b.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					if(list != null)
					{
						for (int i = 0; i < list.size(); i++) 
						{
							String item = list.get(i);
							if (item.compareTo("tower_all_levels") == 0)
								return true;
						}
					}
	        return false;
        }
    	}
    	catch (RemoteException e)
    	{
    		e.printStackTrace();
    		return false;
    	}
    	return false;
    }

    
    private void refreshPurchaseState()
    {
    		GameSession.raiseMaxLevel();
    		GameSession.saveGame();
    		GameSave g = TempParams.getSelectedGeneral();
    		if (g != null)
    		{
    			g.unlockNextStage();
    		}
    		if (fullVersionButton != null)
    		{
  				fullVersionButton.setClickable(false);
  				// 4 is View.INVISIBLE.
  				fullVersionButton.setVisibility(4);
    		}
    }
    
    /**
     * Returns true only when the store's buy screen was started.
     */
    protected final boolean purchaseAllLevels()
    {
	    if (billingService == null)
	    	return false;
	    // When set, the purchase is consumed first, so the ownership check below can find nothing
	    // and open the buy screen again; a RemoteException here is only logged.
	    if (consumePending)
	    {
	    	try {
	    		billingService.consumePurchase(3, this.getPackageName(), "inapp:" + this.getPackageName() + ":tower_all_levels");
	    	} catch (RemoteException e)
	    	{
	    		e.printStackTrace();
	    	}
	    }
	    if (!hasPurchasedAllLevels())
	    {
	    	Bundle buyIntentBundle;
				try
				{
					buyIntentBundle = billingService.getBuyIntent(3, this.getPackageName(), "tower_all_levels", "inapp", "ligugPEGUGQonfkafapknfpqpn");
		    	PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
		    	// A response code other than 0 comes without BUY_INTENT: the buy flow does not start.
		    	if (pendingIntent == null)
		    		return false;
		    	// Request code 2017 is the one onActivityResult matches.
		    	this.startIntentSenderForResult(pendingIntent.getIntentSender(), 2017, new Intent(),
		      Integer.valueOf(0), Integer.valueOf(0),
		      Integer.valueOf(0));
		    	return true;
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
				}
				catch (IntentSender.SendIntentException e)
				{
					e.printStackTrace();
				}

	    }
	    else
	    {
	    		// Already owned: apply the unlock directly and show the success message; the
	    		// method still returns false because no buy screen was started.
	    		refreshPurchaseState();
					Display display = getWindowManager().getDefaultDisplay();
					Point size = new Point();
					display.getSize(size);
    			new MessageDialog(this, getString(DimenIds.yourPurchaseWasSuccessful), size.x / 20, 5.0F);
	    	
	    }
	    return false;
    }
    
    protected ImageButton fullVersionButton;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// Ownership is re-queried from the service rather than read from data before unlocking.
    	if (requestCode==2017)
    	{
    		if (resultCode==RESULT_OK && billingService != null && hasPurchasedAllLevels())
    		{
    			refreshPurchaseState();
    		}
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
  		super.onCreate(savedInstanceState);
  		Intent ServiceIntent=new Intent("com.android.vending.billing.InAppBillingService.BIND");
  		// Restricting the intent to the Play Store package makes the bind reach only that app's
  		// billing service.
  		ServiceIntent.setPackage("com.android.vending");
  		
  		bindService(ServiceIntent, billingConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (billingConnection != null)
    			unbindService(billingConnection);
    }
    
		private boolean paused = false;

    @Override
    protected void onPause()
    {
      super.onPause();
      paused = true;
    }
    
    @Override
    protected void onResume()
    {
      super.onResume();
      paused = false;
    }
}
