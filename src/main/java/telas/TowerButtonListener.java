package telas;

import android.content.Intent;
import android.view.View;
import game.render.TempParams;

/**
 * Opens the tower screen, first selecting the stage of the general's saved game.
 */
final class TowerButtonListener implements View.OnClickListener {

    final TelaMenuGeneral menu;

    TowerButtonListener(TelaMenuGeneral menu) {
        super();
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        // Marked dirty before the selected stage is set.
        TempParams.markDirty();
        TempParams.setSelectedIndex(TempParams.getSelectedGeneral().getSavedGame());
        menu.launchIntent = new Intent(menu.getBaseContext(), TowerActivity.class);
        // Hands the pending intent to the menu, which starts it once its exit animation ends.
        TelaMenuGeneral.hideGlowAndSlideOut(menu);
    }

}
