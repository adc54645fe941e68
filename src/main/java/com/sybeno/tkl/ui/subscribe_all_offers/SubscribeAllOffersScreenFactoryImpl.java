/*
 * Builds subscription purchase screens from collaborators fixed at construction, so each call to
 * create supplies only the per-screen listener, category and name. create reads the content bundle
 * from the language repository on every call rather than keeping one in this factory. It then runs
 * initialize on the new screen before returning it, because the screen needs its controller,
 * category and tracking reference before its content is built.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

import com.badlogic.gdx.Graphics;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.commons.indicators.ActivityIndicator;
import com.sybeno.tkl.ui.commons.soundplayers.AskForHelpPlayer;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

public class SubscribeAllOffersScreenFactoryImpl implements SubscribeAllOffersScreenFactory {
    private final TklBaseScreenConfiguration tklBaseScreenConfiguration;
    private final NativeLanguageRepository nativeLanguageRepository;
    private final boolean mustShowAdultsMenu;
    private final AdultsMenuFactory adultsMenuFactory;
    private final Graphics graphics;
    private final ActivityIndicator activityIndicator;
    private final CanMakePayments canMakePayments;
    private final PurchaseContentFactory purchaseContentFactory;
    private final PurchaseAndRestoreControllerFactory purchaseAndRestoreControllerFactory;
    private final AskForHelpPlayer askForHelpPlayer;
    private final ParentalGate parentalGate;

    /**
     * Only stores references. Nothing is read or created until create is called.
     */
    public SubscribeAllOffersScreenFactoryImpl(TklBaseScreenConfiguration tklBaseScreenConfiguration,
                                               NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu,
                                               AdultsMenuFactory adultsMenuFactory, Graphics graphics,
                                               ActivityIndicator activityIndicator, CanMakePayments canMakePayments,
                                               PurchaseContentFactory purchaseContentFactory,
                                               PurchaseAndRestoreControllerFactory purchaseAndRestoreControllerFactory,
                                               AskForHelpPlayer askForHelpPlayer, ParentalGate parentalGate) {
        this.tklBaseScreenConfiguration = tklBaseScreenConfiguration;
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.mustShowAdultsMenu = mustShowAdultsMenu;
        this.adultsMenuFactory = adultsMenuFactory;
        this.graphics = graphics;
        this.activityIndicator = activityIndicator;
        this.canMakePayments = canMakePayments;
        this.purchaseContentFactory = purchaseContentFactory;
        this.purchaseAndRestoreControllerFactory = purchaseAndRestoreControllerFactory;
        this.askForHelpPlayer = askForHelpPlayer;
        this.parentalGate = parentalGate;
    }

    /**
     * Returns a new screen on every call. The name becomes the screen's tracking reference through
     * ScreenName.PURCHASE.
     */
    @Override
    public SubscribeAllOffersScreen create(PurchaseCategoryViewListener listener, Category optionalCategory,
                                                             String name) {
        // Passes the same collaborators to every screen, with a bundle fetched from the repository
        // at this moment.
        SubscribeAllOffersScreen purchaseCategoryScreen = new SubscribeAllOffersScreen(tklBaseScreenConfiguration,
                nativeLanguageRepository.getBundle(), mustShowAdultsMenu, adultsMenuFactory, graphics, activityIndicator,
                canMakePayments, purchaseContentFactory, purchaseAndRestoreControllerFactory, askForHelpPlayer,
                parentalGate);
        // Must follow construction, because the screen's content build reads the controller that
        // initialize creates.
        purchaseCategoryScreen.initialize(listener, optionalCategory, name);
        return purchaseCategoryScreen;
    }
}
