/*
 * When its animation ends, posts a HelpPostRunnable that shows the selected help section. The
 * section therefore appears on a later pass of the message loop, not inside the callback.
 */
package telas;

import android.os.Handler;
import android.view.animation.Animation;

final class HelpAnimationEndListener implements Animation.AnimationListener {

	private HelpAnimationEndListener(TelaHelp help) {
		this.help = help;
	}

	HelpAnimationEndListener(TelaHelp help, byte unused) {
		this(help);
	}

    @Override
    public final void onAnimationEnd(Animation animation) {
    	// A new Handler binds to the looper of the thread running this callback.
    	final Handler handler = new Handler();
    	handler.post(new HelpPostRunnable(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {                            
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
    
	final TelaHelp help;
}
