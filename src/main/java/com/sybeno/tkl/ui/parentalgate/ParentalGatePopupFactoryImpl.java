/*
 * Builds ready-to-use ParentalGatePopup instances from collaborators supplied at construction.
 * Each create call fetches the current bundle from the native language repository and constructs a
 * new popup. It then calls initialize with the action and reason, so the returned popup already
 * has its terms picked and its content built and only needs to be shown.
 */
package com.sybeno.tkl.ui.parentalgate;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory;
import com.sybeno.tkl.ui.commons.soundplayers.AskForHelpPlayer;

import javax.inject.Provider;

public class ParentalGatePopupFactoryImpl implements ParentalGatePopupFactory {
    private ResourceProvider resourceProvider;
    private NativeLanguageRepository nativeLanguageRepository;
    private TrackingService trackingService;
    private AskForHelpPlayer askForHelpPlayer;
    private WordImageActorFactory wordImageActorFactory;

    /**
     * Raw provider of term sets, passed unchanged to each popup.
     */
    private Provider mutualExclusiveTermSetsProvider;

    public ParentalGatePopupFactoryImpl(
            ResourceProvider resourceProvider,
            NativeLanguageRepository nativeLanguageRepository,
            TrackingService trackingService,
            AskForHelpPlayer askForHelpPlayer,
            WordImageActorFactory wordImageActorFactory,
            Provider mutualExclusiveTermSetsProvider
    ) {
        this.resourceProvider = resourceProvider;
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.trackingService = trackingService;
        this.askForHelpPlayer = askForHelpPlayer;
        this.wordImageActorFactory = wordImageActorFactory;
        this.mutualExclusiveTermSetsProvider = mutualExclusiveTermSetsProvider;
    }

    @Override
    public ParentalGatePopup create(Runnable runWhenPassed, ParentalGate.Reason reason) {
        ParentalGatePopup popupWindow = new ParentalGatePopup(
                resourceProvider,
                nativeLanguageRepository.getBundle(),
                trackingService,
                askForHelpPlayer,
                wordImageActorFactory,
                mutualExclusiveTermSetsProvider);
        // Called before returning, because ParentalGatePopup.show relies on state that initialize
        // sets.
        popupWindow.initialize(runWhenPassed, reason);
        return popupWindow;
    }
}
