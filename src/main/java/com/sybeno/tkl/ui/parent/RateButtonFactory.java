/*
 * Builds the primary rate button. Its click records a RATE_US tracking event for the given screen
 * reference and then starts the rating flow through the rate component. When a parental gate
 * reason is given, the click hands that same work to the parental gate together with the reason
 * instead of running it directly.
 */
package com.sybeno.tkl.ui.parent;

import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.tracking.Action;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.service.api.tracking.TrackingEvent;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.IconTextButton;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;

public class RateButtonFactory {

    private ButtonFactory buttonFactory;
    private TrackingService trackingService;
    private ScreenViewReference trackingScreenReference;
    private RateComponent rateComponent;

    private ParentalGate parentalGate;

    public RateButtonFactory(ButtonFactory buttonFactory, TrackingService trackingService,
                             ScreenViewReference trackingScreenReference,
                             RateComponent rateComponent, ParentalGate parentalGate) {
        this.buttonFactory = buttonFactory;
        this.trackingService = trackingService;
        this.trackingScreenReference = trackingScreenReference;
        this.rateComponent = rateComponent;
        this.parentalGate = parentalGate;
    }

    private void onRateButtonClicked() {
        trackAndStartRatingEvent();
    }

    /**
     * Tracking comes before execute, so the event is sent before the rate component takes over.
     */
    private void trackAndStartRatingEvent() {
        trackingService.trackEvent(
                TrackingEvent.Companion.newBuilder()
                        .screenViewReference(trackingScreenReference)
                        .action(Action.RATE_US)
                        .build()
                );
        rateComponent.execute();
    }

    // A null reason means no parental gate is shown before rating
    public IconTextButton create(final ParentalGate.Reason optionalParentalGateReason) {
        // Each call builds a new button with its own click action, and the label comes from the
        // rate.app resource key.
        return buttonFactory.createPrimaryButton(new Runnable() {
            @Override
            public void run() {
                if (optionalParentalGateReason == null) {
                    onRateButtonClicked();
                } else {
                    // The rating action is wrapped in a Runnable and given to the gate with the
                    // reason, rather than being called here.
                    parentalGate.runAsParent(new Runnable() {
                        @Override
                        public void run() {
                            onRateButtonClicked();
                        }
                    }, optionalParentalGateReason);
                }
            }
        }, "rate.app");
    }
}
