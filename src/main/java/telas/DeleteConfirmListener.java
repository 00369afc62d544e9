package telas;

import android.view.View;

import com.zendelin.SavePaths;
import storage.TextFile;
import game.render.TempParams;

/**
 * Deletes a saved general, clears it from the selection if needed, and removes its row, closing
 * the screen when none are left.
 */
final class DeleteConfirmListener implements View.OnClickListener {

	public DeleteConfirmListener(TelaLoadGeneral dialog, int index) {
		
		this.general = dialog;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {

		//se o general deletado eh o selecionado, limpa a selecao
		if(TempParams.getSelectedGeneral() != null) {
			// The selection is matched by name, so two generals with the same name are both
			// treated as selected.
			if(TempParams.getSelectedGeneral().name.compareTo(general.records[index].name) == 0) {
				TempParams.setSelectedGeneral(null);
			}
		}
				
		// A null result means no stored files, but the row is removed all the same.
		String[] paths = SavePaths.removePath(general.records[index].name);
		
		//apaga os dois arquivos do general, se houver
		if(paths != null) {
			TextFile.delete(paths[0]);
			TextFile.delete(paths[1]);
		}
		
		this.general.rows[this.index].removeAllViews();
		this.general.listLayout.removeView(this.general.rows[this.index]);
		
		// Once the count reaches zero the list is empty and the screen closes.
		this.general.rowCount--;
		
		if(this.general.rowCount <= 0) {
			this.general.finish();
		}
	}

	int index;

	final TelaLoadGeneral general;
}
