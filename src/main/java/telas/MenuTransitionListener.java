/*
 * Opens TelaMenuGeneral once the animation it watches ends. StartClickListener attaches it to the
 * description fade, so the menu opens after that fade completes; resumed is cleared first.
 */
package telas;

import android.content.Intent;
import android.view.animation.Animation;

final class MenuTransitionListener implements Animation.AnimationListener {
	
	MenuTransitionListener(StartClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		
		owner.jogo.resumed = false;
		
		Intent intent = new Intent(owner.jogo.getBaseContext(), TelaMenuGeneral.class);
        owner.jogo.startActivity(intent);						
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {}

	final StartClickListener owner;
}
