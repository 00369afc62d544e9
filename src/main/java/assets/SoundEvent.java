package assets;

import android.media.MediaPlayer;

import audio.MusicPlayer;

import java.util.Locale;

/**
 * Every sound of the game. The file of a constant is data/sounds/<name in lower case>.ogg. Music
 * tracks loop and only one plays at a time; the rest are short effects.
 */
public enum SoundEvent {

	/**
	 * Only MUSIC_MAIN is in batch 1; every other sound, battle music included, loads with batch 3.
	 * Music entries get their own MediaPlayer and effects get a SoundPool id.
	 */
	MUSIC_MAIN(VolumeSettings.MUSIC, 1, true),
	MUSIC_BATTLE(VolumeSettings.GAME_MUSIC, 3, true),
	END_WIN(VolumeSettings.SOUNDS, 3, false),
	END_LOST(VolumeSettings.SOUNDS, 3, false),
	PERDA_DE_VIDA(VolumeSettings.SOUNDS, 3, false),
	ICE_SPELL(VolumeSettings.SOUNDS, 3, false),
	LIGHTNING(VolumeSettings.SOUNDS, 3, false),
	FIRE_SPELL(VolumeSettings.SOUNDS, 3, false),
	TOWER_CONSTRUCTION(VolumeSettings.SOUNDS, 3, false),
	BOOST_SPEED(VolumeSettings.SOUNDS, 3, false),
	TELEPORT(VolumeSettings.SOUNDS, 3, false),
	HEAL(VolumeSettings.SOUNDS, 3, false),
	MONSTER_DEATH(VolumeSettings.SOUNDS, 3, false),
	FIRE_AREA(VolumeSettings.SOUNDS, 3, false),
	BASIC_FIRE(VolumeSettings.SOUNDS, 3, false),
	FIRE_MELT(VolumeSettings.SOUNDS, 3, false),
	TORRE_AIR(VolumeSettings.SOUNDS, 3, false),
	AIR_AREA(VolumeSettings.SOUNDS, 3, false),
	ICE_ARROW(VolumeSettings.SOUNDS, 3, false),
	BOREAL1(VolumeSettings.SOUNDS, 3, false),
	BOREAL2(VolumeSettings.SOUNDS, 3, false),
	BOREAL3(VolumeSettings.SOUNDS, 3, false),
	ICE_MELT(VolumeSettings.SOUNDS, 3, false),
	SWORD_TOWER(VolumeSettings.SOUNDS, 3, false);

	/**
	 * The music track now playing, or null.
	 */
	private static SoundEvent current = null;
	/**
	 * Set only when suspendPlaying paused a track that was playing, so resumePlaying never starts
	 * music that was already paused or stopped.
	 */
	private static boolean suspended = false;

	private final VolumeSettings channel;
	private final int batch;
	private final boolean music;
	private boolean loaded = false;
	private MediaPlayer player = null;
	private int soundId = 0;
	/**
	 * Only the latest stream of an effect is kept, so stop and pause cut off only its most recent
	 * play.
	 */
	private int streamId = 0;

	private SoundEvent(VolumeSettings channel, int batch, boolean music) {
		this.channel = channel;
		this.batch = batch;
		this.music = music;
	}

	public final String getPath() {
		return "data/sounds/" + name().toLowerCase(Locale.ROOT) + ".ogg";
	}

	/**
	 * channel.volume is held to 0..1 here, e.g. 1.4 plays at 1 and -0.2 at 0.
	 */
	private float getVolume() {
		return Math.max(0f, Math.min(1f, channel.volume));
	}

	private void load() {
		if (music) {
			player = MusicPlayer.loadMusic(getPath());
			player.setVolume(getVolume(), getVolume());
		} else {
			soundId = MusicPlayer.loadEffect(getPath());
		}
		loaded = true;
	}

	/**
	 * A sound not loaded yet stays silent. Playing the track already playing changes nothing;
	 * another track stops it first.
	 */
	public final void play() {
		if (!loaded)
			return;
		if (music) {
			// A current track that is paused falls through and resumes from where it stopped.
			if (current == this && player.isPlaying())
				return;
			if (current != null && current != this)
				current.stop();
			// Volume is applied on every start so that changes made since loading are heard.
			player.setVolume(getVolume(), getVolume());
			player.start();
			current = this;
			suspended = false;
		} else {
			// SoundPool loads asynchronously, so an effect played right after loading may stay
			// silent.
			streamId = MusicPlayer.playEffect(soundId, getVolume());
		}
	}

	/**
	 * A track stops and goes back to its start.
	 */
	public final void stop() {
		if (!loaded)
			return;
		if (music) {
			if (player.isPlaying())
				player.pause();
			// Rewinds even when not playing, so a paused track also starts over next time.
			player.seekTo(0);
			if (current == this)
				current = null;
		} else {
			MusicPlayer.stopEffect(streamId);
		}
	}

	/**
	 * A track keeps its position; an effect is cut off.
	 */
	public final void pause() {
		if (!loaded)
			return;
		if (music) {
			if (player.isPlaying())
				player.pause();
		} else {
			MusicPlayer.stopEffect(streamId);
		}
	}

	/**
	 * Loads the sounds of one batch that are not loaded yet.
	 */
	public static void loadBatch(int batch) {
		SoundEvent[] events = values();
		for (int i = 0; i < events.length; i++) {
			if (events[i].batch == batch && !events[i].loaded)
				events[i].load();
		}
	}

	public static void loadAll() {
		SoundEvent[] events = values();
		for (int i = 0; i < events.length; i++) {
			if (!events[i].loaded)
				events[i].load();
		}
	}

	public static void unloadAll() {
		SoundEvent[] events = values();
		for (int i = 0; i < events.length; i++) {
			if (events[i].player != null)
				events[i].player.release();
			// Effects have no player but lose their loaded flag too, because their sound ids go
			// with the released pool; everything must be loaded again.
			events[i].player = null;
			events[i].loaded = false;
		}
		MusicPlayer.releaseEffects();
		current = null;
	}

	/**
	 * Applies the channel volumes, held to 0..1, to the loaded tracks; effects take theirs when
	 * played.
	 */
	public static void updateVolumes() {
		SoundEvent[] events = values();
		for (int i = 0; i < events.length; i++) {
			if (events[i].player != null)
				events[i].player.setVolume(events[i].getVolume(), events[i].getVolume());
		}
	}

	public static void suspendPlaying() {
		if (current != null && current.player.isPlaying()) {
			current.player.pause();
			suspended = true;
		}
		MusicPlayer.pauseEffects();
	}

	public static void resumePlaying() {
		if (current != null && suspended)
			current.player.start();
		suspended = false;
		MusicPlayer.resumeEffects();
	}

	public static void stopAll() {
		SoundEvent[] events = values();
		for (int i = 0; i < events.length; i++) {
			events[i].stop();
		}
	}
}
