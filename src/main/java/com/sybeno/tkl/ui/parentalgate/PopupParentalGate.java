package com.sybeno.tkl.ui.parentalgate;

import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.commons.popups.PopupStack;

/**
 * Asks the adult through a parental gate popup on the current screen; the action runs only when
 * the popup is passed.
 */
public class PopupParentalGate implements ParentalGate {

    /**
     * The popup shows the small term images, which all come from this atlas.
     */
    private static final String TERM_IMAGES_ATLAS = "terms-small.atlas";

    private final PopupStack popupStack;
    private final ParentalGatePopupFactory parentalGatePopupFactory;
    private final ResourceManager resourceManager;

    public PopupParentalGate(PopupStack popupStack, ParentalGatePopupFactory parentalGatePopupFactory, ResourceManager resourceManager) {
        this.popupStack = popupStack;
        this.parentalGatePopupFactory = parentalGatePopupFactory;
        this.resourceManager = resourceManager;
    }

    @Override
    public void loadResources() {
        resourceManager.loadAtlas(TERM_IMAGES_ATLAS);
    }

    @Override
    public void runAsParent(Runnable action, Reason reason) {
        // A new popup per request, so each one asks for other terms.
        popupStack.showPopup(parentalGatePopupFactory.create(action, reason));
    }

    @Override
    public void unloadResources() {
        resourceManager.unload(TERM_IMAGES_ATLAS);
    }
}
