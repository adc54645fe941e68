/*
 * Declares a factory that builds a CardAndTextContainer from a screen view reference, display text
 * and a listener.
 */
package com.sybeno.tkl.ui.commons.popups.components;

import com.sybeno.tkl.service.api.tracking.ScreenViewReference;

public interface CardAndTextContainerFactory {
	CardAndTextContainer create(ScreenViewReference clockwiseScreenViewReference, String text, CardAndTextContainer.Listener listener);
}
