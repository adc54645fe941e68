package com.sybeno.tkl.ui.music;

import com.badlogic.gdx.audio.Music;

public interface BackgroundMusicPlayer {
    boolean hasMusic();

    boolean isMusicPlaying();

    void pause();

    void play();

    void setMusic(Music music);

    /**
     * Plays the music when paused and pauses it when playing, and saves the new state.
     */
    void toggleMusicAndSaveState();
}
