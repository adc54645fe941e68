/*
 * Shows a popup that names one term and asks the user to tap its picture among three; a correct
 * tap runs a stored action. initialize must be called before show. It stores the action and
 * reason, builds the tracking reference, picks a correct index and three terms, then builds the
 * content table, whose instruction names the correct term. show tracks a screen view and plays the
 * help sound. Any tap on a term hides the popup, runs the action only on a match and tracks the
 * result, while the close button or the overlay hides it and tracks a close.
 */
package com.sybeno.tkl.ui.parentalgate;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.service.api.tracking.Action;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.service.api.tracking.TrackingEvent;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.DevelopmentOptions;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.cards.WordImageActor;
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory;
import com.sybeno.tkl.ui.commons.popups.NonscrollingContentPopupWindow;
import com.sybeno.tkl.ui.commons.soundplayers.AskForHelpPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import javax.inject.Provider;

public class ParentalGatePopup extends NonscrollingContentPopupWindow {

    /**
     * Index into termsToShow, from 0 to 2, chosen before the terms themselves are picked.
     */
    private int correctTermIndex;
    private final TklBundle primaryLanguageBundle;
    private final TrackingService trackingService;
    private final AskForHelpPlayer askForHelpPlayer;
    private final WordImageActorFactory wordImageActorFactory;
    /**
     * Raw provider whose get() is cast to a collection of term collections in
     * selectRandomTermSets.
     */
    private final Provider mutualExclusiveTermSetsProvider;
    /**
     * Terms in display order: the image at position i was built with termIndex i, so click indexes
     * and correctTermIndex refer to this list.
     */
    private final List termsToShow = new ArrayList();
    /**
     * May be null; parentalCheckPassed then runs nothing.
     */
    private Runnable runWhenPassed;
    private ParentalGate.Reason reason;
    private ScreenViewReference screenViewReference;

    public ParentalGatePopup(
            ResourceProvider resourceProvider,
            TklBundle primaryLanguageBundle,
            TrackingService trackingService,
            AskForHelpPlayer askForHelpPlayer,
            WordImageActorFactory wordImageActorFactory,
            Provider mutualExclusiveTermSetsProvider
    ) {
        super(resourceProvider);

        this.primaryLanguageBundle = primaryLanguageBundle;
        this.trackingService = trackingService;
        this.askForHelpPlayer = askForHelpPlayer;
        this.wordImageActorFactory = wordImageActorFactory;
        this.mutualExclusiveTermSetsProvider = mutualExclusiveTermSetsProvider;
    }

    /**
     * Left empty, so clicks on the popup background neither close the popup nor track anything,
     * unlike overlay clicks.
     */
    @Override
    protected void backgroundClicked() {

    }

    private Button createCloseButton() {
        Button button = new Button(resourceProvider.getButtonStyle("tkl-ui/close_classic"));
        button.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                onCloseClick();
            }
        });

        return button;
    }

    /**
     * Builds rows for the header, reason, instruction and images. It needs reason and termsToShow
     * to be set already, because createReason and createInstruction read them.
     */
    private Table createContentContainer() {
        Table table = new Table();

        table.align(Align.top);
        if (DevelopmentOptions.DEBUG_TABLES) {
            table.debug();
        }

        table.add(createHeader()).fillX().expandX().row();
        table.add(createReason()).fillX().expandX().padBottom(20).row();
        table.add(createInstruction()).fillX().expandX().padBottom(20).row();
        table.add(createImagesRow()).fillX().expandX();

        return table;
    }

    @Override
    protected ArrayList<Actor> createPopupWindowButtons() {
        ArrayList<Actor> buttons = new ArrayList<Actor>();
        buttons.add(createCloseButton());
        return buttons;
    }

    private Label createHeader() {
        String text = primaryLanguageBundle.get("parentalGate.header");
        LabelStyle labelStyle = resourceProvider.getLabelStyle("tkl-ui/header-popup");

        Label label = new Label(text, labelStyle);
        label.setAlignment(Align.left);
        label.setFontScale(1.5f);
        return label;
    }

    private Label createInstruction() {
        // The correct term's text goes into the instruction, so the user knows which picture to
        // tap.
        String text = primaryLanguageBundle.format("parent.parentalGateInstruction", getCorrectTermText());
        LabelStyle labelStyle = resourceProvider.getLabelStyle("tkl-ui/default");

        Label label = new Label(text, labelStyle);
        label.setWrap(true);
        return label;
    }

    private Label createReason() {
        // Reads reason, which initialize sets; before that it is null.
        String text = primaryLanguageBundle.get(reason.getExplainResourceKey());
        LabelStyle labelStyle = resourceProvider.getLabelStyle("tkl-ui/default");

        Label label = new Label(text, labelStyle);
        label.setWrap(true);
        return label;
    }

    private Table createImagesRow() {
        Table table = new Table();

        int i = 0;
        // The running i becomes the term's click index, so the second image reports 1.
        for (ParentalGateTerm term : (List<ParentalGateTerm>) termsToShow) {
            table.add(createTermImage(term, i))
                    .size(400)
                    .padLeft(50)
                    .padRight(50);
            i++;
        }
        return table;
    }

    private String getCorrectTermText() {
        // Requires termsToShow to hold more than correctTermIndex entries, which selectRandomTerms
        // ensures with three.
        return ((ParentalGateTerm) termsToShow.get(correctTermIndex)).text;
    }

    /**
     * Must run before show, which reads the screenViewReference set here.
     */
    public void initialize(Runnable runWhenPassed, ParentalGate.Reason reason) {
        this.runWhenPassed = runWhenPassed;
        this.reason = reason;
        this.screenViewReference = ScreenName.PARENTAL_GATE.reference(reason.getTrackingQualifier());

        // Runs before the table is built, because the instruction and the images row read the
        // picked terms.
        selectRandomTermsAndCorrectTerm();

        Table contentContainer = createContentContainer();
        init(contentContainer, 175);
    }

    private WordImageActor createTermImage(final ParentalGateTerm term, final int termIndex) {
        WordImageActor wordImageActor = wordImageActorFactory.create(term.imageResourceName);
        // Turned face up so the picture is visible rather than a card back.
        wordImageActor.faceUp();

        wordImageActor.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                onClickTerm(termIndex);
            }
        });

        return wordImageActor;
    }

    private void onClickTerm(int clickedTermIndex) {
        // Hidden on every tap, right or wrong, so each popup allows a single attempt.
        hide();

        Action trackingAction;
        if (clickedTermIndex == correctTermIndex) {
            parentalCheckPassed();
            trackingAction = Action.PARENTAL_GATE_CODE_OK;
        } else {
            trackingAction = Action.PARENTAL_GATE_CODE_WRONG;
        }
        // Tracked after the action has run on a match, using the clicked index to label the event.
        trackCode(trackingAction, clickedTermIndex);
    }

    /**
     * An overlay click counts as closing the gate without passing it.
     */
    @Override
    protected void overlayClicked() {
        trackClose();
        hide();
    }

    private void onCloseClick() {
        trackClose();
        hide();
    }

    private void parentalCheckPassed() {
        if (runWhenPassed != null) {
            runWhenPassed.run();
        }
    }

    private void playHelpSound() {
        askForHelpPlayer.play();
    }

    /** Picks three distinct term sets at random from the provided mutually exclusive term sets. */
    private List selectRandomTermSets(Random random) {
        // Used both as the capacity hint and as the loop count, so exactly three sets are removed.
        // The provider must supply at least three sets, otherwise nextInt gets a bound of zero and
        // throws.
        int tryOnceMoreBecauseWeCouldNotFindThreeDistinctTerms = 3;

        List<List> pickedTermSets = new ArrayList<List>(tryOnceMoreBecauseWeCouldNotFindThreeDistinctTerms);

        // work on a copy of the provided term sets, so picked sets can be removed from it
        List<List> copy = new ArrayList();
        Collection<Collection<ParentalGateTerm>> providedTermSets =
                (Collection<Collection<ParentalGateTerm>>) mutualExclusiveTermSetsProvider.get();
        // Each set is copied into a new ArrayList, so removals below leave the provider's
        // collections untouched and get(index) works by position.
        for (Collection<ParentalGateTerm> providedTermSet : providedTermSets) {
            copy.add(new ArrayList(providedTermSet));
        }

        for (int i = 0; i < tryOnceMoreBecauseWeCouldNotFindThreeDistinctTerms; i++) {
            // Removing each picked set keeps the three picks distinct. With five provided sets the
            // bounds are 5, then 4, then 3.
            int randomIndex = random.nextInt(copy.size());
            List pickedTermSet = copy.remove(randomIndex);
            pickedTermSets.add(pickedTermSet);
        }

        return pickedTermSets;
    }

    private void selectRandomTerms(Random random) {
        List<List> termSetsToPickTermsFrom = selectRandomTermSets(random);
        for (List<ParentalGateTerm> termSetToPickTermFrom : termSetsToPickTermsFrom) {
            // Each picked set must be non-empty, or nextInt throws.
            int termIndexToPick = random.nextInt(termSetToPickTermFrom.size());
            ParentalGateTerm pickedTerm = termSetToPickTermFrom.get(termIndexToPick);
            termsToShow.add(pickedTerm);
        }
    }

    private void selectRandomTermsAndCorrectTerm() {
        Random random = new Random();
        // The bound 3 matches the three terms picked next. Both choices use the same Random, but
        // the correct index does not depend on which terms are picked.
        correctTermIndex = random.nextInt(3);
        selectRandomTerms(random);
    }

    @Override
    public void show() {
        super.show();
        // Uses the reference built in initialize, so the view is tracked with the reason's
        // qualifier.
        trackingService.trackScreenView(screenViewReference);
        playHelpSound();
    }

    private void trackClose() {
        trackingService.trackEvent(TrackingEvent.Companion.newBuilder()
                .screenViewReference(screenViewReference)
                .action(Action.PARENTAL_GATE_CLOSE)
                .build());
    }

    private void trackCode(Action action, int clickedIndex) {
        // Terms are concatenated through toString, which gives the term id. For ids a and b the
        // label reads "(expected = a, actual b)".
        String expected = "expected = " + termsToShow.get(correctTermIndex);
        String actual = "actual " + termsToShow.get(clickedIndex);
        String label = "(" + expected + ", " + actual + ")";

        trackingService.trackEvent(TrackingEvent.Companion.newBuilder()
                .screenViewReference(screenViewReference)
                .action(action)
                .label(label)
                .build());
    }
}
