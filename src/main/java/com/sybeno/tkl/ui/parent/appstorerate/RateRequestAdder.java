/*
 * Adds an intro text and a row of buttons to a caller's table, shaped by the mode: the intro key,
 * whether a not-now button is added, and the parental gate reason for the rate button. Every actor
 * added is collected in a list. A hider Runnable that removes those actors is handed to the
 * listener with each click, so the listener decides whether to hide the request. Each call of
 * addTo builds its own list and hider, so one call's hider never touches another call's actors.
 */
package com.sybeno.tkl.ui.parent.appstorerate;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.IconTextButton;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.RateButtonFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;

import java.util.ArrayList;
import java.util.List;

public class RateRequestAdder {

    private final AppStoreRateScreenMode mode;
    private final ButtonFactory buttonFactory;
    private final LabelFactory labelFactory;
    private final RateComponent rateComponent;
    private final String appStoreName;
    private final TrackingService trackingService;
    private final ScreenViewReference trackingScreenReference;
    private final ParentalGate parentalGate;

    public RateRequestAdder(AppStoreRateScreenMode mode, ButtonFactory buttonFactory, LabelFactory labelFactory,
                            RateComponent rateComponent, String appStoreName,
                            TrackingService trackingService, ScreenViewReference trackingScreenReference,
                            ParentalGate parentalGate) {
        this.mode = mode;
        this.buttonFactory = buttonFactory;
        this.labelFactory = labelFactory;
        this.rateComponent = rateComponent;
        this.appStoreName = appStoreName;

        this.trackingService = trackingService;
        this.trackingScreenReference = trackingScreenReference;
        this.parentalGate = parentalGate;
    }

    public interface Listener {
        void onNoThanksClicked(Runnable hider);
        void onRateClicked(Runnable hider);
    }

    private IconTextButton createAppStoreRateButton(final Listener listener, final Runnable hider) {
        IconTextButton rateButton = new RateButtonFactory(buttonFactory, trackingService, trackingScreenReference,
                rateComponent, parentalGate).create(mode.getOptionalParentalGateReason());
        // This listener is added on top of the click action from RateButtonFactory, so the
        // listener is told of every click whether or not a parental gate stands before rating.
        rateButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.onRateClicked(hider);
            }
        });
        return rateButton;
    }

    private void createButtons(final Table table, Listener listener, List actorsOfRateRequest) {
        // Removes the intro and the buttons from the table
        final Runnable hider = new Runnable() {
            @Override
            public void run() {
                // getCell finds a cell by its actor, so each cell's padding is cleared before its
                // actor is removed from the table.
                for (Actor actor : (List<Actor>) actorsOfRateRequest) {
                    table.getCell(actor).pad(0f);
                    actor.remove();
                }
            }
        };
        Table buttonTable = new Table().padLeft(100f).padRight(100f);
        Cell buttonCell = buttonTable.add(createAppStoreRateButton(listener, hider));
        // With two buttons, both cells grow and sit 25 + 25 = 50 units apart inside the 100-unit
        // side padding; otherwise the rate button sits alone in the row.
        if (mode.mustShowOtherOptionsBesidesRateNow()) {
            buttonCell.padRight(25f).grow();
            buttonTable.add(createNoThanksButton(listener, hider)).padLeft(25f).grow();
        }
        table.add(buttonTable);
        // Only the button table is recorded, not the single buttons, so hiding removes the whole
        // row at once.
        actorsOfRateRequest.add(buttonTable);
    }

    private IconTextButton createNoThanksButton(final Listener listener, final Runnable hider) {
        return buttonFactory.createSecondaryButton(new Runnable() {
            @Override
            public void run() {
                listener.onNoThanksClicked(hider);
            }
        }, "not.now");
    }

    private Actor intro(List actorsOfRateRequest) {
        String introResourceKey = mode.getIntroResourceKey();
        Label intro = labelFactory.createDarkTextFromResource(introResourceKey, appStoreName);
        intro.setAlignment(Align.center);
        intro.setWrap(true);
        // Recording the label here means the hider removes it along with the button row.
        actorsOfRateRequest.add(intro);
        return intro;
    }

    public void addTo(Table table, Listener listener) {
        ArrayList actorsOfRateRequest = new ArrayList();
        table.row();
        // The intro gets its own new row, stretched across the width with 100 units below it.
        // row().fill() then starts the button row, so the button table fills its cell.
        table.add(intro(actorsOfRateRequest)).expandX().fillX().padBottom(100f);
        table.row().fill();
        createButtons(table, listener, actorsOfRateRequest);
    }
}
