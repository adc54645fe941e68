/*
 * An adult screen that asks the user to rate the app in a store, with its layout and behaviour
 * chosen by an AppStoreRateScreenMode. initialize must be called before the screen is shown,
 * because it stores the listener and mode and builds the RateRequestAdder that the outer table
 * uses when the screen initializes. The mode also decides whether the adults menu may appear, and
 * its name is part of the tracking reference. Closing the screen, whether from the close button or
 * from the not-now button, is reported to the listener.
 */
package com.sybeno.tkl.ui.parent.appstorerate;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

public class AppStoreRateScreen extends AbstractAdultScreen {

    private Listener listener;
    private RateRequestAdder rateRequestAdder;
    private AppStoreRateScreenMode mode;
    private ButtonFactory buttonFactory;
    private LabelFactory labelFactory;
    private RateComponent rateComponent;
    private String appStoreName;
    private ParentalGate parentalGate;

    public AppStoreRateScreen(TklBaseScreenConfiguration config, TklBundle bundle, boolean adultsMenuEnabled,
                              AdultsMenuFactory adultsMenuFactory, ButtonFactory buttonFactory, LabelFactory labelFactory,
                              RateComponent rateComponent, String appStoreName, ParentalGate parentalGate) {
        super(config, bundle, adultsMenuEnabled, adultsMenuFactory);
        this.buttonFactory = buttonFactory;
        this.labelFactory = labelFactory;
        this.rateComponent = rateComponent;
        this.appStoreName = appStoreName;
        this.parentalGate = parentalGate;
    }

    public void initialize(final Listener listener, final AppStoreRateScreenMode mode) {
        this.listener = listener;
        // mode is set before the adder is built, because trackingScreenReference() reads
        // mode.name() and would throw on null.
        this.mode = mode;
        this.rateRequestAdder = new RateRequestAdder(mode, buttonFactory, labelFactory, rateComponent, appStoreName,
                trackingService(), trackingScreenReference(), parentalGate);
    }

    @Override
    public void load() {
        super.load();
        // The parental gate's resources follow the screen's lifecycle: they are loaded after the
        // base load and unloaded before the base unload.
        parentalGate.loadResources();
    }

    @Override
    protected boolean showAdultsMenu() {
        // The menu appears only when both the base screen and the mode allow it, so both
        // ASK_FOR_RATING modes hide it.
        return super.showAdultsMenu() && mode.mayShowAdultsMenu();
    }

    @Override
    protected void onCloseButtonClicked() {
        listener.onCloseClicked();
    }

    @Override
    protected void onInitializeAdultScreen() {
        stage().addActor(new AppStoreRateOuterTable());
    }

    @Override
    public void unload() {
        parentalGate.unloadResources();
        super.unload();
    }

    public interface Listener {

        void onCloseClicked();

    }

    private class AppStoreRateOuterTable extends Table {

        public AppStoreRateOuterTable() {
            // Fills the stage and centres its content with 100 units of padding, then adds the
            // header and, below it, the intro and buttons from the adder.
            align(Align.center).pad(100f);
            setFillParent(true);
            add(header()).padBottom(100f);
            rateRequestAdder.addTo(this, new RateRequestAdder.Listener() {
                @Override
                public void onNoThanksClicked(Runnable hider) {
                    // The hider is not used, because the whole screen closes instead.
                    listener.onCloseClicked();
                }

                @Override
                public void onRateClicked(Runnable hider) {
                    // Nothing needed, rating and the flow up to that point have been delegated to RateComponent
                    // no tracking event neede here
                }
            });
        }

        private Label header() {
            return labelFactory.createDarkHeaderFromResource("app.store.rate.header", appStoreName);
        }

    }

    @Override
    protected ScreenViewReference trackingScreenReference() {
        return ScreenName.APP_STORE_RATE_APP.reference(mode.name());
    }
}
