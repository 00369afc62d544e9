/*
 * Closes the help screen through TelaHelp.closeScreen once the attached animation ends; repeat and
 * start events are ignored.
 */
package telas;

import android.view.animation.Animation;

final class HelpAnimationListener implements Animation.AnimationListener {

	HelpAnimationListener(TelaHelp help) {
		this.help = help;
	}

    @Override
    public final void onAnimationEnd(Animation animation) {
    	TelaHelp.closeScreen(help);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {                            
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
    
	final TelaHelp help;
}
