package com.sybeno.tkl.ui.parent.appstorerate;

public interface AppStoreRateScreenFactory {
    /**
     * The mode decides the intro text, the extra buttons, the parental gate and the adults menu.
     */
    AppStoreRateScreen create(AppStoreRateScreen.Listener listener, AppStoreRateScreenMode mode);
}
