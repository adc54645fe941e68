/*
 * Runs one round of the memory card game. It lays out a grid of card actors on the stage and
 * passes each card click to MemoryGameController, which calls back through the view methods to
 * flip cards, queue term sounds, show a match popup or remove cards. Resources are loaded in
 * loadCategoryGame, but the grid is built only in onBackgroundDarkenedAndBlurred. That method runs
 * init and then resumes the controller. A match pauses the controller until its popup hides. Card
 * words and images are always read from the current gameState snapshot, which the controller can
 * replace through setGameState.
 */
package com.sybeno.tkl.ui.memory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sybeno.tkl.data.formats.ThemeName;
import com.sybeno.tkl.service.api.GameType;
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider;
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService;
import com.sybeno.tkl.service.api.domain.GameWord;
import com.sybeno.tkl.service.api.domain.memory.MemoryCard;
import com.sybeno.tkl.service.api.domain.memory.Pair;
import com.sybeno.tkl.service.api.language.ArticleFinder;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.api.memory.MemoryGame;
import com.sybeno.tkl.service.api.memory.MemoryGameState;
import com.sybeno.tkl.service.api.sound.LanguageTermSetSoundFilesHashService;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.ui.category.game.AbstractCategoryGameScreen;
import com.sybeno.tkl.ui.commons.ControlsBar;
import com.sybeno.tkl.ui.commons.TklUiActions;
import com.sybeno.tkl.ui.commons.cards.WordImageActor;
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory;
import com.sybeno.tkl.ui.commons.popups.MatchPopup;
import com.sybeno.tkl.ui.commons.popups.MatchPopupFactory;
import com.sybeno.tkl.ui.commons.progress.ProgressOverlayIndicator;
import com.sybeno.tkl.ui.commons.progress.ProgressTopBarIndicator;
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import java.util.HashSet;
import java.util.Set;

public class MemoryGameScreen extends AbstractCategoryGameScreen implements MemoryGameView {

    private static final String CARD_BACK_IMAGE_NAME = "tkl-ui/card_back_image.png";
    private static final String CARD_FRONT_IMAGE_NAME = "tkl-ui/card_front_image.png";
    private static final String APPLE_GREY_IMAGE_NAME = "tkl-ui/apple-grey-emboss.png";
    private static final String APPLE_WHITE_IMAGE_NAME = "tkl-ui/apple-white.png";
    private static final String CONTROLS_BAR_CLOUD_IMAGE_NAME = "round-cloud.png";
    public static final String CARD_WITH_TEXT_BACK_IMAGE_NAME = "memory/card_with_text_front_image.png";
    /**
     * Queues term and sentence sounds so they play one after another instead of overlapping.
     */
    private final SequentialSoundPlayer sequentialSoundPlayer;
    private final boolean mustPlaySentences;
    private final ChildActionRegistrationService childActionRegistrationService;
    private final String soundFilesHash;

    private final MatchPopupFactory matchPopupFactory;
    private final WordImageActorFactory wordImageActorFactory;
    private final EncouragementSoundPlayer encouragementSoundPlayer;
    private final MemoryGame game;
    private final int numberOfCards;
    private final ScreenViewReference screenViewReference;
    private final MemoryGameController memoryGameController;
    private final MemoryGameScreenListener listener;
    private final int currentRound;
    private final int totalRounds;
    private final float roundsOverlayDurationInSeconds;
    private final ThemeName themeName;
    /**
     * Starts as the constructor's snapshot and is replaced by setGameState; every index-based card
     * lookup in the callbacks reads whichever snapshot was set last.
     */
    private MemoryGameState gameState;
    /**
     * One slot per card position, created in init; removeCard sets a slot to null, so callbacks
     * must not pass indices of removed cards.
     */
    private WordImageActor[] wordImageActors;
    /**
     * Created in init from the stage viewport size; the grid getters below dereference it, so they
     * can only be used after init.
     */
    private CardGridMetrics cardGridMetrics;
    /**
     * Full-size group added to the stage after the cards; while visible it lies above them and
     * receives the touches that would otherwise reach them.
     */
    private WidgetGroup interactionDisabler;

    public MemoryGameScreen(TklBaseScreenConfiguration baseScreenConfiguration,
                            MemoryGameScreenParameters parameters,
                            TklBundle tklBundle,
                            MatchPopupFactory matchPopupFactory,
                            WordImageActorFactory wordImageActorFactory,
                            ArticleFinder articleFinder,
                            BlurredCategoryBackgroundProvider blurredCategoryBackgroundProvider,
                            EncouragementSoundPlayer encouragementSoundPlayer,
                            Clock clock,
                            LanguageTermSetSoundFilesHashService languageTermSetSoundFilesHashService,
                            LearningLanguageRepository learningLanguageRepository,
                            SequentialSoundPlayer sequentialSoundPlayer,
                            boolean mustPlaySentences,
                            ChildActionRegistrationService childActionRegistrationService) {
            super(baseScreenConfiguration, parameters.getCategory(), parameters.getMemoryGameScreenListener(), tklBundle, articleFinder, blurredCategoryBackgroundProvider);
            this.sequentialSoundPlayer = sequentialSoundPlayer;
            this.mustPlaySentences = mustPlaySentences;
            this.childActionRegistrationService = childActionRegistrationService;
        // Hash for the category's sound files in the learning language; it is handed to every
        // match popup this screen creates.
        soundFilesHash = languageTermSetSoundFilesHashService.getHash(learningLanguageRepository.get(), new com.sybeno.tkl.data.formats.ThemeName(getCategory().getName()));
        this.matchPopupFactory = matchPopupFactory;
        this.wordImageActorFactory = wordImageActorFactory;
        this.encouragementSoundPlayer = encouragementSoundPlayer;
        String categoryName = parameters.getCategory().getName();
        game = parameters.getGame();
        numberOfCards = game.getNumberOfCards();
        // Tracking reference made of the category name, "_" and the card count, so a 12-card game
        // in category X becomes "X_12"; also passed to match popups.
        screenViewReference = ScreenName.MEMORY_GAME.reference( categoryName + "_" + numberOfCards);
        // Initial snapshot so card lookups work before the controller supplies its own state.
        gameState = game.createSnapshot();

        memoryGameController = new MemoryGameController(this, game, clock);
        listener = parameters.getMemoryGameScreenListener();
        currentRound = parameters.getCurrentRound();
        totalRounds = parameters.getTotalNumberOfRounds();
        roundsOverlayDurationInSeconds = parameters.getRoundsOverlayDurationInSeconds();
        themeName = new com.sybeno.tkl.data.formats.ThemeName(categoryName);
    }

    /**
     * Places one card at grid coordinates shifted 320 pixels right, which is half of the 640
     * pixels init removes from the grid width. The slot index must be below numberOfCards.
     */
    private void addCardActor(int y, int x, int index) {
        MemoryCard card = gameState.getCard(index);
        WordImageActor cardActor = wordImageActorFactory.create(card.getImageResourceName());
        int offsetForControlsBar = 320;
        cardActor.setBounds(x + offsetForControlsBar, y, getCardSizeInPixels(), getCardSizeInPixels());
        wordImageActors[index] = cardActor;
        stage().addActor(cardActor);
    }

    /**
     * Rows start at the bottom-left y and move up by one card distance each, so row 0 is the
     * bottom row and card 0 sits bottom left.
     */
    private void addCardActors() {
        wordImageActors = new WordImageActor[numberOfCards];
        int y = getBottomLeftCardYCoordinate();
        for (int row = 0; row < getNumberOfRows(); row++) {
            addCardActorsRow(y, row);
            y += getCardDistanceInPixels();
        }
    }

    private void addCardActorsRow(int y, int row) {
        int x = getBottomLeftCardXCoordinate();
        for (int column = 0; column < getNumberOfColumns(); column++) {
            // Row-major numbering: with 4 columns, row 1 column 2 gives 4*1+2 = 6; rows times
            // columns must not exceed numberOfCards or the array write fails.
            int cardIndex = getNumberOfColumns() * row + column;
            addCardActor(y, x, cardIndex);
            x += getCardDistanceInPixels();
        }
    }

    /**
     * Each click first records a child action for the memory game, then hands the fixed position
     * index to the controller, which decides what happens.
     */
    private void addCardEventListener(WordImageActor card, final int index) {
        card.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                childActionRegistrationService.handleAction(GameType.MEMORY, getCategory());
                memoryGameController.cardClicked(index);
            }
        });
    }

    private void addCardListeners() {
        for (int i = 0; i < wordImageActors.length; i++) {
            addCardEventListener(wordImageActors[i], i);
        }
    }

    private void addInteractionDisabler() {
        interactionDisabler = new WidgetGroup();
        interactionDisabler.setFillParent(true);
        interactionDisabler.setVisible(false);
        stage().addActor(interactionDisabler);
    }

    private void addRoundsIndicator() {
        stage().addActor(new ProgressTopBarIndicator(getResourceProvider(), getBundle(), totalRounds, currentRound, stage()));
    }

    /**
     * A duration of zero or less skips the round overlay entirely.
     */
    private void addRoundsOverlay() {
        if (roundsOverlayDurationInSeconds > 0) {
            stage().addActor(new ProgressOverlayIndicator(stage(), getResourceProvider(), currentRound, totalRounds, getBundle(), roundsOverlayDurationInSeconds));
        }
    }

    @Override
    protected void addStopButton(Actor stopButton) {
        stage().addActor(stopButton);
    }

    @Override
    public void allPairsFound(int totalNumberOfFoundPairs) {
        listener.onAllPairsFound(totalNumberOfFoundPairs);
    }

    @Override
    public void disableInteraction() {
        interactionDisabler.setVisible(true);
    }

    @Override
    public void enableInteraction() {
        interactionDisabler.setVisible(false);
    }

    @Override
    public void faceDownCards(int... indices) {
        // Every index must still have an actor; a slot cleared by removeCard would throw here.
        for (int index : indices) {
            wordImageActors[index].faceDown();
        }
    }

    @Override
    public void firstCardOfTurnFaceUp(int index) {
        wordImageActors[index].faceUp();
        // The spoken word comes from the current snapshot, not from the actor.
        MemoryCard firstCard = gameState.getCard(index);

        sequentialSoundPlayer.enqueueLocalizedTerm(themeName, firstCard.getWord(), false, 0f);
    }

    public int getBottomLeftCardXCoordinate() {
        return cardGridMetrics.getBottomLeftCardXCoordinate();
    }

    public int getBottomLeftCardYCoordinate() {
        return cardGridMetrics.getBottomLeftCardYCoordinate();
    }

    private int getCardDistanceInPixels() {
        return cardGridMetrics.getCardDistanceInPixels();
    }

    public int getCardSizeInPixels() {
        return cardGridMetrics.getCardSizeInPixels();
    }

    public int getNumberOfColumns() {
        return cardGridMetrics.getNumberOfColumns();
    }

    public int getNumberOfRows() {
        return cardGridMetrics.getNumberOfRows();
    }

    /**
     * Loads everything before the grid exists: encouragement sounds, article and term sounds per
     * word, the fixed card and apple images, and each distinct card image.
     */
    @Override
    protected void loadCategoryGame() {
        encouragementSoundPlayer.loadResources();
        for (GameWord gameWord : game.getAllGameWords()) {
            loadArticleSoundIfHasArticle(gameWord);
            loadOptionalSound(gameWord.getTerm().getSoundResourceName());
        }
        loadImage(CARD_BACK_IMAGE_NAME);
        loadImage(CARD_FRONT_IMAGE_NAME);
        // A set, so cards that share an image name load it once; positions with no card are
        // skipped.
        Set<String> cardImages = new HashSet<>();
        for (int i = 0; i < game.getNumberOfCards(); i++) {
            if (game.hasCardOnPosition(i)) {
                cardImages.add(game.getCard(i).getImageResourceName());
            }
        }
        for (String cardImage : cardImages) {
            loadImage(cardImage);
        }
        loadImage(APPLE_GREY_IMAGE_NAME);
        loadImage(APPLE_WHITE_IMAGE_NAME);
        loadImage(CONTROLS_BAR_CLOUD_IMAGE_NAME);
        loadImage(CARD_WITH_TEXT_BACK_IMAGE_NAME);
    }

    @Override
    public void matchFound(Pair pair, int lastFlippedCardIndex, int cardIndex) {
        // Both matched cards lose their click listeners so they cannot start another turn; only
        // the current card is flipped because the other one is already face up.
        wordImageActors[lastFlippedCardIndex].clearListeners();
        wordImageActors[cardIndex].clearListeners();
        wordImageActors[cardIndex].faceUp();
        MemoryCard lastFlippedCard = gameState.getCard(lastFlippedCardIndex);
        MemoryCard currentCard = gameState.getCard(cardIndex);

        GameWord gameWord = currentCard.getWord();

        // Identical words get the match sound (sentence or encouragement); when the two cards
        // carry different words, the newly flipped card's term is spoken instead.
        final boolean sameWord = isSameWord(lastFlippedCard, currentCard);
        if (sameWord) {
            playMatchMadeSound(gameWord);
        } else {
            sequentialSoundPlayer.enqueueLocalizedTerm(themeName, gameWord, false, 0f);
        }

        showMatchPopup(pair);

        // Controller commands wait until the popup hides, which resumes them through
        // onMatchPopupClosed.
        memoryGameController.pauseCommandExecution();
    }

    private boolean isSameWord(MemoryCard lastFlippedCard, MemoryCard currentCard) {
        return lastFlippedCard.getWord().equals(currentCard.getWord());
    }

    private void playMatchMadeSound(GameWord gameWord) {
        // The sentence plays only when sentences are enabled and the word has a sentence resource;
        // otherwise the next encouragement sound plays.
        if (mustPlaySentences && gameWord.getSpokenSentenceTextResourceName() != null) {
            sequentialSoundPlayer.enqueueDownloadedThemeSound(gameWord.getLanguage(), themeName, gameWord.getSpokenSentenceTextResourceName(), 0f);
        } else {
            encouragementSoundPlayer.playNext();
        }
    }

    @Override
    public void nonMatchFound(int previouslyClickedCard, int lastClickedCardIndex) {
        MemoryCard lastFlippedCard = gameState.getCard(lastClickedCardIndex);
        wordImageActors[lastClickedCardIndex].faceUp();
        sequentialSoundPlayer.enqueueLocalizedTerm(themeName, lastFlippedCard.getWord(), false, 0f);
    }

    @Override
    protected void onBackgroundDarkenedAndBlurred() {
        ControlsBar.addToTop(stage(), getContentViewport(), getResourceProvider());
        init();
        memoryGameController.resumeCommandExecution();
    }

    @Override
    protected void onInitializeCategoryGame() {
        childActionRegistrationService.handleAction(GameType.MEMORY, getCategory());
    }

    protected void onMatchPopupClosed() {
        childActionRegistrationService.handleAction(GameType.MEMORY, getCategory());
        memoryGameController.resumeCommandExecution();
    }

    @Override
    public void removeCard(int index) {
        // The actor fades out through its own action while the slot is cleared at once, so later
        // lookups of this index see null.
        wordImageActors[index].addAction(TklUiActions.hideAndRemove());
        wordImageActors[index] = null;
    }

    @Override
    public void setGameState(MemoryGameState gameState) {
        this.gameState = gameState;
    }

    public void showMatchPopup(Pair pair) {
        // Card and replay clicks in the popup only record child actions; hiding it is what lets
        // the game continue.
        MatchPopup matchPopup = matchPopupFactory.create(screenViewReference, new MatchPopup.Listener() {
            @Override
            public void onCardClick() {
                childActionRegistrationService.handleAction(GameType.MEMORY, getCategory());
            }

            @Override
            public void onHide() {
                onMatchPopupClosed();
            }

            @Override
            public void onReplayTermSoundClick() {
                childActionRegistrationService.handleAction(GameType.MEMORY, getCategory());
            }

        }, soundFilesHash);

        matchPopup.setPair(pair);

        getPopupStack().showPopup(matchPopup);
    }

    @Override
    protected ScreenViewReference trackingScreenReference() {
        return screenViewReference;
    }

    @Override
    protected void unloadCategoryGame() {
        encouragementSoundPlayer.unloadResources();
        super.unloadCategoryGame();
    }

    @Override
    protected void update(float deltaTimeInSeconds) {
        memoryGameController.update();
    }

    private void init() {
        Viewport contentViewport = stage().getViewport();
        // The grid area is the viewport world size minus 640 horizontally (320 per side, matching
        // addCardActor's offset) and 175 vertically, e.g. 1920x1080 gives 1280x905.
        cardGridMetrics = new CardGridMetrics(numberOfCards, contentViewport.getWorldWidth() - 640, contentViewport.getWorldHeight() - 175);
        addCardActors();
        addRoundsIndicator();
        addInteractionDisabler();
        // The disabler is shown while the overlay and listeners are added, and hidden again before
        // init returns, so the cards accept clicks afterwards.
        disableInteraction();
        addRoundsOverlay();
        addCardListeners();
        enableInteraction();
    }
}
