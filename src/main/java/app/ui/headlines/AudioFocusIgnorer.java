/*
 * Supplies one shared audio focus listener whose callback does nothing, for places where a
 * listener must be passed.
 */
package app.ui.headlines;

import android.media.AudioManager;

public final class AudioFocusIgnorer implements AudioManager.OnAudioFocusChangeListener {

	/**
	 * Ignores audio focus changes.
	 * Does nothing
	 */
	@Override
	public final void onAudioFocusChange(int focusChange) {

	}

	public static final AudioFocusIgnorer INSTANCE = new AudioFocusIgnorer();
}
