/*
 * Holds one game-selection screen-view reference, created at class load with a fixed "not
 * applicable" argument, for use inside this package.
 */
package com.sybeno.tkl.service.impl.play_sentences;

import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;

public abstract class PreferencesPlaySentencesRepositoryImplKt {
   static final ScreenViewReference GAME_SELECTION_SCREEN_REFERENCE = ScreenName.GAME_SELECTION.reference("not applicable");
}
