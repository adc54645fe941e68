package com.sybeno.tkl.ui.loading;

import com.sybeno.tkl.ui.screen.TklScreen;

public interface LoadingScreenFactory {
    /**
     * The loading screen shown while the next screen loads and the current one unloads; either may
     * be null.
     */
    TklScreen create(LoadingScreen.LoadingCompleteListener completeListener, TklScreen currentScreen, TklScreen nextScreen);
}
