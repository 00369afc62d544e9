/*
 * Handles the create button of the general dialog. An empty name shows a message and keeps the
 * dialog open; otherwise the dialog closes and a save is created from the trimmed name and the
 * dialog's tier.
 */
package telas;

import android.content.Intent;
import android.view.View;

import com.zendelin.GameSave;
import game.render.TempParams;

final class CreateGeneralClickListener implements View.OnClickListener{
	final CreateGeneralDialog dialog;

	CreateGeneralClickListener(final CreateGeneralDialog dialog){
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		if(dialog.nameField.getText().toString().compareTo("")== 0){
			new MessageDialog(dialog.activity,"Enter General Name.",dialog.metrics.heightPixels / 10, 3f);
			return;
		}else{
			dialog.dismiss();
			GameSave game = GameSave.create(dialog.nameEdit.getText().toString().trim(),dialog.tier);				
			// A null save leads to the name-taken message instead of the game screen, and the
			// dialog is already closed either way.
			if(game!=null){
				TempParams.setSelectedGeneral(game);
				Intent intent = new Intent(dialog.activity.getBaseContext(),TelaInicialJogo.class);
				dialog.activity.startActivity(intent);
				dialog.activity.resumed = false; 
			}else
				new MessageDialog(dialog.activity,"There's already a General with that name",dialog.metrics.heightPixels / 10, 3f);
		}
	}
}
