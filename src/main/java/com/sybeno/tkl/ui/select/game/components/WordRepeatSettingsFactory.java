/*
 * Creates a new settings component for repeating words.
 */
package com.sybeno.tkl.ui.select.game.components;

public interface WordRepeatSettingsFactory {
	public WordRepeatSettingsComponent create();
}
