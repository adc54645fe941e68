/*
 * One factory method builds a match popup from a return target, a listener and description text.
 */
package com.sybeno.tkl.ui.commons.popups;

import com.sybeno.tkl.service.api.tracking.ScreenViewReference;

public interface MatchPopupFactory
{

	public MatchPopup create(ScreenViewReference returnTarget, MatchPopup.Listener listener, String descriptionText);

}
