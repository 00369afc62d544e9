package audio;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Plays the sound assets: music tracks through MediaPlayer and short effects through one
 * SoundPool. The files are opened with AssetManager.openFd, so they must be stored uncompressed.
 */
public final class MusicPlayer {

	/**
	 * Must be set by setAssets before any sound, text or font asset is opened.
	 */
	private static AssetManager assets = null;

	private static SoundPool pool = null;

	public static void setAssets(AssetManager assets) {
		MusicPlayer.assets = assets;
	}

	public static AssetManager getAssets() {
		return assets;
	}

	/**
	 * Prepares a looping track.
	 */
	public static MediaPlayer loadMusic(String path) {
		try {
			AssetFileDescriptor fd = assets.openFd(path);
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(fd);
			fd.close();
			player.prepare();
			player.setLooping(true);
			return player;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Loads an effect into the shared pool and returns its sound id.
	 */
	public static int loadEffect(String path) {
		if (pool == null) {
			// Built on the first effect load and again after releaseEffects; at most 8 effects
			// play at once.
			pool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
		}
		try {
			AssetFileDescriptor fd = assets.openFd(path);
			int id = pool.load(fd, 1);
			fd.close();
			return id;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the stream id, which stopEffect takes.
	 */
	public static int playEffect(int soundId, float volume) {
		// Priority 1, no loop, normal rate. Returns 0 when the sound could not play.
		return pool.play(soundId, volume, volume, 1, 0, 1f);
	}

	/**
	 * Needs a pool, so an effect must have been loaded since the last releaseEffects.
	 */
	public static void stopEffect(int streamId) {
		pool.stop(streamId);
	}

	public static void pauseEffects() {
		if (pool != null)
			pool.autoPause();
	}

	public static void resumeEffects() {
		if (pool != null)
			pool.autoResume();
	}

	public static void releaseEffects() {
		if (pool != null)
			pool.release();
		pool = null;
	}
}
