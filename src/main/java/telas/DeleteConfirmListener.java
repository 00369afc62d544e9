/*
 * Carries out a confirmed delete. It clears the selection if this general is the selected one,
 * drops its save paths and deletes both files. It then removes its row from the list and finishes
 * the screen once no rows remain.
 */
package telas;

import android.view.View;

import com.zendelin.SavePaths;
import storage.TextFile;
import game.render.TempParams;

final class DeleteConfirmListener implements View.OnClickListener {

	public DeleteConfirmListener(TelaLoadGeneral screen, int index) {
		
		this.screen = screen;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {

		//se o general deletado eh o selecionado, limpa a selecao
		if(TempParams.getSelectedGeneral() != null) {
			if(TempParams.getSelectedGeneral().name.compareTo(screen.records[index].name) == 0) {
				TempParams.setSelectedGeneral(null);
			}
		}
				
		// A null result skips file deletion; otherwise index 0 and 1 are the two files removed
		// below.
		String[] paths = SavePaths.removePath(screen.records[index].name);
		
		//apaga os dois arquivos do general, se houver
		if(paths != null) {
			TextFile.delete(paths[0]);
			TextFile.delete(paths[1]);
		}
		
		this.screen.rows[this.index].removeAllViews();
		this.screen.listLayout.removeView(this.screen.rows[this.index]);
		
		this.screen.rowCount--;
		
		// Deleting the last row takes rowCount from 1 to 0 and closes the screen.
		if(this.screen.rowCount <= 0) {
			this.screen.finish();
		}
	}

	int index;

	final TelaLoadGeneral screen;
}
