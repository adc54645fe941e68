/*
 * Plays and pauses one background Music track and saves the playing state to preferences when it
 * is toggled. Every play or pause starts a new thread, so the timed volume work runs off the
 * caller's thread. The playing flag flips at once, before that thread acts, so it reports the
 * requested state rather than what the track is doing.
 */
package com.sybeno.tkl.ui.music;

import com.badlogic.gdx.audio.Music;
import com.sybeno.tkl.service.api.PreferencesRepository;

public class GdxBackgroundMusicPlayer implements BackgroundMusicPlayer {

    private PreferencesRepository preferencesRepository;
    private Music music;
    private float musicVolume;

    private boolean isPlaying;

    public GdxBackgroundMusicPlayer(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    @Override
    public boolean hasMusic() {
        return music != null;
    }

    @Override
    public boolean isMusicPlaying() {
        return isPlaying;
    }

    @Override
    public void pause() {
        isPlaying = false;
        new Thread(new MusicPauser(music, musicVolume)).start();
    }

    @Override
    public void play() {
        isPlaying = true;
        new Thread(new MusicStarter(music, musicVolume)).start();
    }

    @Override
    public void setMusic(Music music) {
        this.music = music;
        // The track's volume at this moment becomes the target for later volume changes, and music
        // must not be null here.
        musicVolume = music.getVolume();
    }

    @Override
    public void toggleMusicAndSaveState() {
        if (isMusicPlaying()) {
            pause();
        } else {
            play();
        }
        preferencesRepository.setMusicPlaying(isMusicPlaying());
    }
}
