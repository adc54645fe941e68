/*
 * Creates a new settings component for playing sentences.
 */
package com.sybeno.tkl.ui.select.game.components;

public interface PlaySentencesSettingsFactory {
	public PlaySentencesSettingsComponent create();
}
