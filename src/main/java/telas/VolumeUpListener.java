/*
 * Raises one channel's volume by 0.05 and moves its progress bar up one of 20 steps. It then
 * replays the music track the dialog selected and calls updateVolumes. The upper limit is applied
 * only to the bar.
 */
package telas;

import android.view.View;
import android.widget.ProgressBar;

import assets.SoundEvent;
import assets.VolumeSettings;

final class VolumeUpListener implements View.OnClickListener {

		final VolumeDialog owner;
	VolumeSettings channel;
	ProgressBar bar;

	public VolumeUpListener( VolumeDialog owner, VolumeSettings channel, ProgressBar bar) {
		this.owner = owner;
		this.channel = channel;
		this.bar = bar;
	}

	public final void onClick(View v) {

		int progress = bar.getProgress() + 1;
		// The bar stops at 20, but addVolume still receives 0.05 on every click.
		bar.setProgress(progress >= 20 ? 20 : progress);

		channel.addVolume(0.05f);

		if (owner.battleMusic)
			SoundEvent.MUSIC_BATTLE.play();
		else
			SoundEvent.MUSIC_MAIN.play();

		SoundEvent.updateVolumes();
	}
}
