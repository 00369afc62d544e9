/*
 * Runnable that swaps the loading dialog's progress bar for a start button. The bar is removed
 * from the layout, and a button three bar-heights wide and one bar-height tall is added to the
 * text box. The dialog then becomes cancelable.
 */
package telas;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import assets.ImageAsset;
import game.render.AssetUtils;

final class AddStartButton implements Runnable {
    final LoadingDialog dialog;

    AddStartButton(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.progressBar.setVisibility(View.GONE);
        Button startButton = new Button(dialog.getContext());
        startButton.setBackgroundDrawable(
                AssetUtils.toDrawable(ImageAsset.BUTTON_START, dialog.activity));
        startButton.setPadding(0, dialog.padding, 0, dialog.padding);
        RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(3 * dialog.barHeight,
                dialog.barHeight);
        dialog.textBox.addView(startButton, startParams);
        // Tapping the button dismisses the dialog on the UI thread.
        startButton.setOnClickListener(new StartButtonClickListener(this));
        dialog.setCancelable(true);
    }
}
