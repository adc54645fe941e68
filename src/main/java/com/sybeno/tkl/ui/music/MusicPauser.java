package com.sybeno.tkl.ui.music;

import com.badlogic.gdx.audio.Music;

/**
 * Fades music out, then pauses it; the counterpart of MusicStarter.
 */
class MusicPauser implements Runnable {

    private final Music music;
    private final float musicVolume;

    MusicPauser(Music music, float musicVolume) {
        this.music = music;
        this.musicVolume = musicVolume;
    }

    @Override
    public void run() {
        try {
            // Six volume steps 25 ms apart, from five sixths of the volume down to silence.
            for (int i = 5; i >= 0; i--) {
                music.setVolume(musicVolume * i / 6.0f);
                Thread.sleep(25L);
            }
            music.pause();
        } catch (InterruptedException | IllegalStateException ignored) {
        }
    }
}
