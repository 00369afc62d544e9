/*
 * Handles a volume row's mute button. It empties the row's progress bar and calls resetVolume on
 * the channel. It then replays the music track the dialog selected and calls updateVolumes.
 */
package telas;

import android.view.View;
import android.widget.ProgressBar;

import assets.SoundEvent;
import assets.VolumeSettings;

final class MuteClickListener implements View.OnClickListener {

		final VolumeDialog owner;
	VolumeSettings channel;
	ProgressBar bar;

	public MuteClickListener( VolumeDialog owner, VolumeSettings channel, ProgressBar bar) {
		this.owner = owner;
		this.channel = channel;
		this.bar = bar;
	}

	public final void onClick(View v) {

		bar.setProgress(0);
		channel.resetVolume();

		if (owner.battleMusic)
			SoundEvent.MUSIC_BATTLE.play();
		else
			SoundEvent.MUSIC_MAIN.play();

		SoundEvent.updateVolumes();

	}
}
