package telas;

import android.content.Intent;
import android.view.View;

/**
 * Thumbs down on the partial end screen: lets the player send a complaint or feedback through an
 * app of their choice; the recipient is left for the player to fill in.
 */
final class JoiaDownClickListener implements View.OnClickListener {

	JoiaDownClickListener(TelaFimParcial parcial) {
		this.parcial = parcial;
	}

	@Override
	public final void onClick(View v) {
		// No EXTRA_EMAIL is set, so the app the player picks asks for the recipient.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Complaint or feedback");
		sendIntent.setType("text/plain");
		// createChooser shows the list every time, even when only one app handles text/plain.
		this.parcial.startActivity(Intent.createChooser(sendIntent, "Feedback"));
	}

	final TelaFimParcial parcial;
}
