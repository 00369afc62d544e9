/*
 * Listener for a menu animation that, when the animation ends, reads the selected general from the
 * shared temporary parameters and drives the menu's glow view; start and repeat events are
 * ignored.
 */
package telas;

import android.view.View;
import android.view.animation.Animation;
import game.render.TempParams;

/**
 * When the menu animation ends, shows a pulsing glow only if the selected general has unspent
 * points.
 */
final class AnimationEndListener implements Animation.AnimationListener {

    final TelaMenuGeneral menu;

    private AnimationEndListener(TelaMenuGeneral menu) {
        super();
        this.menu = menu;
    }

    /**
     * The byte argument is unused; this constructor only forwards to the private one.
     */
    AnimationEndListener(TelaMenuGeneral menu, byte ignored) {
        this(menu);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (TempParams.getSelectedGeneral().acumulatedPoints > 0) {
            // The old animation is cleared before the glow is shown, so only the new pulse stays
            // attached.
            menu.glowView.clearAnimation();
            menu.glowView.setVisibility(View.VISIBLE);
            menu.glowView.startAnimation(TelaMenuGeneral.startPulse(menu.glowView));
        } else {
            // With zero or negative points, the glow is hidden and any running animation is
            // removed.
            menu.glowView.setVisibility(View.INVISIBLE);
            menu.glowView.clearAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }

    @Override
    public final void onAnimationStart(Animation animation) { }


}
