/*
 * Opens the load level screen the same way as the other menu buttons: it sets that screen as the
 * menu's pending intent, clears the resumed flag, then starts hiding the glow and sliding the menu
 * out.
 */
package telas;

import android.content.Intent;
import android.view.View;

final class LoadLevelButtonListener implements View.OnClickListener {

    final TelaMenuGeneral telaMenuGeneral;

    LoadLevelButtonListener(TelaMenuGeneral telaMenuGeneral) {
        super();
        this.telaMenuGeneral = telaMenuGeneral;
    }

    @Override
    public final void onClick(View v) {
        telaMenuGeneral.launchIntent = new Intent(telaMenuGeneral.getBaseContext(), TelaLoadLevel.class);
        telaMenuGeneral.resumed = false;
        TelaMenuGeneral.hideGlowAndSlideOut(telaMenuGeneral);
    }

}
