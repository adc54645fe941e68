/*
 * Shows a subscription purchase screen inside the adult-screen frame and acts as the view that a
 * purchase-and-restore controller reports back to. The factory must call initialize first: it
 * builds the controller with this screen as its view and fixes the tracking reference, listener
 * and optional category, and onInitializeAdultScreen then passes that controller into the
 * scrollable purchase content. The controller callbacks drive shared UI state. onPurchasePrepare
 * turns continuous rendering off, the start and prepare callbacks disable the buttons and show the
 * activity indicator, and each outcome callback runs resetUi to turn rendering back on, hide the
 * indicator and reset the buttons. A successful purchase or restore hides the screen and notifies
 * the listener.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.tracking.Action;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.service.api.tracking.TrackingEvent;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.commons.ScrollableContent;
import com.sybeno.tkl.ui.commons.indicators.ActivityIndicator;
import com.sybeno.tkl.ui.commons.soundplayers.AskForHelpPlayer;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import java.util.Collection;

public class SubscribeAllOffersScreen extends AbstractAdultScreen implements PurchaseView {

    private final Graphics graphics;
    private final ActivityIndicator activityIndicator;
    private final CanMakePayments canMakePayments;
    private final PurchaseContentFactory purchaseContentFactory;
    private final PurchaseAndRestoreControllerFactory purchaseAndRestoreControllerFactory;
    private final AskForHelpPlayer askForHelpPlayer;
    private final ParentalGate parentalGate;

    /**
     * These fields are set in initialize, not in the constructor, so they stay null until the
     * factory calls it.
     */
    private PurchaseCategoryViewListener listener;
    private Category optionalCategory;
    private PurchaseContent purchaseContent;
    private PurchaseAndRestoreController purchaseAndRestoreController;
    /**
     * The same reference is used for the screen view and for every event tracked from this screen.
     */
    private ScreenViewReference screenViewReference;

    public SubscribeAllOffersScreen(TklBaseScreenConfiguration tklBaseScreenConfiguration,
                                    TklBundle contentBundle, boolean mustShowAdultsMenu, AdultsMenuFactory adultsMenuFactory,
                                    Graphics graphics, ActivityIndicator activityIndicator, CanMakePayments canMakePayments,
                                    PurchaseContentFactory purchaseContentFactory,
                                    PurchaseAndRestoreControllerFactory purchaseAndRestoreControllerFactory,
                                    AskForHelpPlayer askForHelpPlayer, ParentalGate parentalGate) {
        super(tklBaseScreenConfiguration, contentBundle, mustShowAdultsMenu, adultsMenuFactory);
        this.graphics = graphics;
        this.activityIndicator = activityIndicator;
        this.canMakePayments = canMakePayments;
        this.purchaseContentFactory = purchaseContentFactory;
        this.purchaseAndRestoreControllerFactory = purchaseAndRestoreControllerFactory;
        this.askForHelpPlayer = askForHelpPlayer;
        this.parentalGate = parentalGate;
    }

    /**
     * Turns continuous rendering back on in case a purchase left it off, and stops the controller
     * started in onShow. This needs initialize to have run, because the controller is null before
     * that.
     */
    @Override
    public void hide() {
        super.hide();
        graphics.setContinuousRendering(true);
        purchaseAndRestoreController.stop();
    }

    /**
     * The controller factory receives this screen as its view, so every purchase and restore
     * callback lands here. This must run before onInitializeAdultScreen, because
     * createPurchaseContentParameters reads the controller and the category.
     */
    public void initialize(PurchaseCategoryViewListener listener, Category optionalCategory, String name) {
        purchaseAndRestoreController = purchaseAndRestoreControllerFactory.create(this);
        screenViewReference = ScreenName.PURCHASE.reference(name);
        this.listener = listener;
        this.optionalCategory = optionalCategory;
    }

    /**
     * The parental gate's resources are loaded with the screen's resources and released in unload,
     * before the base class unloads.
     */
    @Override
    public void load() {
        super.load();
        parentalGate.loadResources();
    }

    @Override
    protected void onCloseButtonClicked() {
        listener.onCloseScreen();
    }

    @Override
    protected void onInitializeAdultScreen() {
        // The concrete object goes to ScrollableContent, while the field keeps it through the
        // PurchaseContent interface for the callbacks below.
        PurchaseContentImpl purchaseContentImpl = purchaseContentFactory.create(createPurchaseContentParameters());
        purchaseContent = purchaseContentImpl;

        Table contentTableThatFillsTheScreen = new Table();
        stage().addActor(contentTableThatFillsTheScreen);
        contentTableThatFillsTheScreen.center().setFillParent(true);
        // The padding is asymmetric: about 166.7 on the left (500/3) and 250 on the right (750/3).
        // fill and expand let the scroll area take the rest of the screen, and top pins it to the
        // top of its cell.
        contentTableThatFillsTheScreen
                .add(ScrollableContent.create(purchaseContentImpl, getResourceProvider()))
                .padTop(50)
                .padLeft(500f / 3f)
                .padRight(750f / 3f)
                .padBottom(50)
                .fill()
                .expand()
                .top();
    }

    /**
     * Shows the same error text as a failed purchase, and also records a cancel event, which the
     * error path does not record.
     */
    @Override
    public void onPurchaseCancelled() {
        resetUiPaymentErrorOrCanceled();
        trackEventAction(Action.PURCHASE_CANCELLED);
    }

    @Override
    public void onPurchaseError(Throwable error) {
        resetUiPaymentErrorOrCanceled();
    }

    /**
     * Rendering is switched off only here. resetUi or hide switches it back on.
     */
    @Override
    public void onPurchasePrepare() {
        trackEventAction(Action.PURCHASE_CLICK);
        graphics.setContinuousRendering(false);
    }

    /**
     * Buttons stay disabled until an outcome callback runs resetUi.
     */
    @Override
    public void onPurchaseStart() {
        purchaseContent.disableButtons();
        activityIndicator.show();
    }

    /**
     * For a category X and a price Y, the event label reads "X for Y".
     */
    @Override
    public void onPurchaseSuccess(String category, String price) {
        resetUi();
        trackEventAction(Action.PURCHASE_SUCCESS, category + " for " + price);
        handlePurchased();
    }

    /**
     * After resetUi, the restore button is enabled again so the user can retry. An invalid product
     * disables it instead.
     */
    @Override
    public void onRestoreError(Throwable exception) {
        resetUi();
        purchaseContent.enableRestoreButton();
        purchaseContent.showError(bundle.get("purchase.subscriptionUnableToRestore"));
    }

    @Override
    public void onRestoreInvalidProduct(String category) {
        resetUi();
        purchaseContent.disableRestoreButton();
        purchaseContent.showError(bundle.get("purchase.subscriptionNotActive"));
        trackEventAction(Action.RESTORE_INVALID_PRODUCT, category);
    }

    /**
     * Unlike a purchase, a restore leaves continuous rendering on and disables the buttons at the
     * prepare step.
     */
    @Override
    public void onRestorePrepare() {
        trackEventAction(Action.RESTORE_PURCHASES_CLICK);
        purchaseContent.disableButtons();
        activityIndicator.show();
    }

    @Override
    public void onRestoreSuccess() {
        resetUi();
        purchaseContent.disableRestoreButton();
        trackEventAction(Action.RESTORE_SUCCESS);
        handlePurchased();
    }

    /**
     * The controller is started before the buttons are reset, and the screen view is tracked
     * before any purchase-unavailable event. This runs on every show, paired with the stop in
     * hide.
     */
    @Override
    protected void onShow() {
        playScreenSound();

        purchaseAndRestoreController.start();
        purchaseContent.resetButtonEnabledness();
        trackingService().trackScreenView(screenViewReference);
        trackPurchaseUnavailable();
    }

    /**
     * Payment availability is refreshed first, so the button state that follows is based on the
     * new availability.
     */
    @Override
    public void refreshPaymentAvailability() {
        purchaseContent.refreshPaymentAvailability();
        purchaseContent.resetButtonEnabledness();
    }

    /**
     * The payment information is passed to the content unchanged.
     */
    @Override
    public void setPaymentInformation(Collection paymentInfo) {
        purchaseContent.setPaymentInformation(paymentInfo);
    }

    /**
     * Returns false whatever value of mustShowAdultsMenu was passed to the base constructor.
     */
    @Override
    protected boolean showAdultsMenu() {
        return false;
    }

    @Override
    protected ScreenViewReference trackingScreenReference() {
        return screenViewReference;
    }

    @Override
    public void unload() {
        parentalGate.unloadResources();
        super.unload();
    }

    /**
     * Builds the content's inputs from the world size, the bundle, the controller created in
     * initialize and the category stored there.
     */
    private PurchaseContentParameters createPurchaseContentParameters() {
        return PurchaseContentParameters
                .newBuilder()
                .resourceProvider(getResourceProvider())
                .worldWidth(worldWidth())
                .worldHeight(worldHeight())
                .bundle(bundle)
                .purchaseAndRestoreController(purchaseAndRestoreController)
                .optionalCategory(optionalCategory)
                .build();
    }

    /**
     * Calls super.hide rather than this.hide, so the controller is not stopped here. Continuous
     * rendering has already been turned back on by resetUi in each caller.
     */
    private void handlePurchased() {
        super.hide();

        listener.onPurchased();
    }

    private void playScreenSound() {
        askForHelpPlayer.play();
    }

    private void resetUi() {
        graphics.setContinuousRendering(true);
        activityIndicator.hide();
        purchaseContent.resetButtonEnabledness();
    }

    /**
     * Shared by the cancel and error paths. The error text is shown after the UI has been reset.
     */
    private void resetUiPaymentErrorOrCanceled() {
        resetUi();

        purchaseContent.showError(bundle.format("purchase.subscriptionUnableToPurchase"));
    }

    /**
     * Sends the event with a null label.
     */
    private void trackEventAction(Action action) {
        trackEventAction(action, null);
    }

    private void trackEventAction(Action action, String label) {
        trackingService().trackEvent(TrackingEvent.Companion.newBuilder()
                .screenViewReference(screenViewReference)
                .action(action)
                .label(label)
                .build());
    }

    /**
     * Recorded on each show, and only when the device reports that it cannot make payments.
     */
    private void trackPurchaseUnavailable() {
        if (!canMakePayments.deviceSupportsPayments()) {
            trackEventAction(Action.PURCHASE_UNAVAILABLE);
        }
    }
}
