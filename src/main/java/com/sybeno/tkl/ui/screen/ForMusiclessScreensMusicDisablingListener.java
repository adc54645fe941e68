/*
 * Starts or pauses the background music around screen switches, but only while the user's stored
 * preference says music should play. Before a switch, music starts if it is stopped and the
 * incoming screen is not musicless. After the switch, music pauses if it is playing and the new
 * screen is musicless. So a musical screen gets its music before it is shown, and a musicless one
 * silences it only once the switch has happened. A null new screen is ignored in both phases.
 */
package com.sybeno.tkl.ui.screen;

import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer;

public class ForMusiclessScreensMusicDisablingListener implements ScreenSwitchListener {

	private PreferencesRepository preferencesRepository;
	private BackgroundMusicPlayer backgroundMusicPlayer;

	public ForMusiclessScreensMusicDisablingListener(PreferencesRepository preferencesRepository,
			BackgroundMusicPlayer backgroundMusicPlayer) {
		this.preferencesRepository = preferencesRepository;
		this.backgroundMusicPlayer = backgroundMusicPlayer;
	}

	private void disableMusicIfPlayingAndNewScreenIsMusicless(TklScreen newScreen) {
		if (backgroundMusicPlayer.isMusicPlaying()) {
			if (newScreen.isMusicless()) {
				backgroundMusicPlayer.pause();
			}
		}
	}

	private boolean doesUserWantMusicToPlay() {
		return preferencesRepository.isMusicPlaying();
	}

	private void enableMusicIfNotPlayingAndNewScreenIsNotMusicless(TklScreen newScreen) {
		if (!backgroundMusicPlayer.isMusicPlaying()) {
			if (!newScreen.isMusicless()) {
				backgroundMusicPlayer.play();
			}
		}
	}

	@Override
	public void beforeScreenSwitched(TklScreen currentScreen, TklScreen newScreen) {
		if (newScreen != null) {
			if (doesUserWantMusicToPlay()) {
				enableMusicIfNotPlayingAndNewScreenIsNotMusicless(newScreen);
			}
		}
	}

	@Override
	public void onScreenSwitched(TklScreen currentScreen, TklScreen newScreen) {
		if (newScreen != null) {
			if (doesUserWantMusicToPlay()) {
				disableMusicIfPlayingAndNewScreenIsMusicless(newScreen);
			}
		}
	}

}
