package telas;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Thumbs up on the partial end screen: opens the game's store page so the player can rate it.
 */
final class JoiaUpClickListener implements View.OnClickListener {

	JoiaUpClickListener(TelaFimParcial parcial) {
		this.parcial = parcial;
	}

	@Override
	public final void onClick(View v) {
		// A plain ACTION_VIEW of the store page, so the system picks the app that opens it.
		this.parcial.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.selrarix.towerdemo")));
	}

	final TelaFimParcial parcial;
}
