/*
 * Start button handler that fades out both intro texts at once; only the description fade's
 * listener moves on to the menu.
 */
package telas;

import android.view.View;

final class StartClickListener implements View.OnClickListener {

	StartClickListener(TelaInicialJogo jogo) {
		this.jogo = jogo;
	}

	@Override
	public final void onClick(View v) {
			      	
		this.jogo.introText.startFadeOut(new EmptyAnimationListener(this));
		
		this.jogo.descriptionText.startFadeOut(new MenuTransitionListener(this));
	}
	
	final TelaInicialJogo jogo;
}
