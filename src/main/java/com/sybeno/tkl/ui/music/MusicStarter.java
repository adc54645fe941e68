/*
 * Waits one second, starts the track, and then raises its volume to the given level in six steps
 * that are 25 ms apart.
 */
package com.sybeno.tkl.ui.music;

import com.badlogic.gdx.audio.Music;

class MusicStarter implements Runnable {

    private final Music music;
    private final float musicVolume;

    MusicStarter(Music music, float musicVolume) {
        this.music = music;
        this.musicVolume = musicVolume;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000L);
            music.play();
            for (int i = 1; i <= 6; i++) {
                // A target of 0.6 gives volumes 0.1, 0.2, and so on up to 0.6, and an interrupt or
                // an illegal state quietly ends the ramp.
                music.setVolume(musicVolume * i / 6.0f);
                Thread.sleep(25L);
            }
        } catch (InterruptedException | IllegalStateException ignored) {
        }
    }
}
