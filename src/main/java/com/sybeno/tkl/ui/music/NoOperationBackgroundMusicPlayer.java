/*
 * Stands in for a player with no audio: it always reports having music and playing, and every
 * action does nothing, so toggling never changes or saves anything.
 */
package com.sybeno.tkl.ui.music;

import com.badlogic.gdx.audio.Music;

public class NoOperationBackgroundMusicPlayer implements BackgroundMusicPlayer{
    @Override
    public boolean hasMusic() {
        return true;
    }

    @Override
    public boolean isMusicPlaying() {
        return true;
    }

    @Override
    public void pause() {}

    @Override
    public void play() {}

    @Override
    public void setMusic(Music music) {}

    @Override
    public void toggleMusicAndSaveState() {}

}
