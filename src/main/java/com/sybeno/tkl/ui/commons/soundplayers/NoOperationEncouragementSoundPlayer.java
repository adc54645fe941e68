/*
 * Implements EncouragementSoundPlayer with empty methods, so loading, unloading and playing do
 * nothing.
 */
package com.sybeno.tkl.ui.commons.soundplayers;

public final class NoOperationEncouragementSoundPlayer implements EncouragementSoundPlayer {
	@Override
	public void loadResources() {

	}

	@Override
	public void unloadResources() {

	}

	@Override
	public void playNext() {

	}
}
