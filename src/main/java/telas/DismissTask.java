/*
 * Timer task that closes a timed MessageDialog when its delay ends, then cancels the dialog's
 * timer.
 */
package telas;

import java.util.TimerTask;

final class DismissTask extends TimerTask {
	
	DismissTask(MessageDialog dialog) {
		this.owner = dialog;
	}
	
	@Override
	public final void run() {
		
		if(owner.callback != null) {
			DismissHandler handler = owner.callback;
		}
		
		owner.dismiss();
		
		owner.timer.cancel();		
	}
	
	final MessageDialog owner;
}
