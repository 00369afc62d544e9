/*
 * Reacts to the end of a menu animation in one of two ways. With a second menu given, it calls
 * that menu's hasPurchasedAllLevels. Otherwise it starts the first menu's pending launch intent,
 * if one is set, and clears it so a later animation end cannot launch it again.
 */
package telas;

import android.view.View;
import android.view.animation.Animation;

final class ActivityStartAnimationListener implements Animation.AnimationListener {

    final TelaMenuGeneral menu;

    TelaMenuGeneral nextMenu;

    public ActivityStartAnimationListener (TelaMenuGeneral menu) {
        super();
        this.menu = menu;
    }
    public ActivityStartAnimationListener (TelaMenuGeneral initialMenu, TelaMenuGeneral nextMenu) {
        super();
        menu = initialMenu;
        this.nextMenu = nextMenu;
        // The glow of the first menu is stopped and hidden as soon as this listener is built,
        // before the animation runs.
        initialMenu.glowView.clearAnimation();
        initialMenu.glowView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (nextMenu != null) {
            nextMenu.hasPurchasedAllLevels();
        } else {
            if (menu.launchIntent != null) {
                menu.startActivity(menu.launchIntent);
                menu.launchIntent = null;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
};
