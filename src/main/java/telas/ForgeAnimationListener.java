/*
 * Chains the logo animation: when the attached animation ends, it starts a new fade-out from
 * TelaInnerforge.createFadeOut on the logo view. The byte constructor only delegates and ignores
 * its argument.
 */
package telas;

import android.view.animation.Animation;

final class ForgeAnimationListener implements Animation.AnimationListener {

	private ForgeAnimationListener(TelaInnerforge innerforge) {
		this.innerforge = innerforge;
	}

	ForgeAnimationListener(TelaInnerforge innerforge, byte unused) {
		this(innerforge);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
        this.innerforge.logoView.startAnimation(TelaInnerforge.createFadeOut());
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

	final TelaInnerforge innerforge;
}
