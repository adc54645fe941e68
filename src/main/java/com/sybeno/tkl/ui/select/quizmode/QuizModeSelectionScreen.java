/*
 * Shows a menu for choosing how a quiz presents terms: reading and listening, listening only, or
 * reading only. The choice reaches a listener as a QuizModeType. Beneath the choices sit the
 * stored child name from ChildRepository and, when no active child exists, a button that opens a
 * text prompt to set or clear that name. The prompt writes the name to the repository, updates the
 * on-screen label and sends a tracking event. nameLabel is created in onInitialize before the
 * button, so the prompt callbacks find it already set.
 */
package com.sybeno.tkl.ui.select.quizmode;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.service.api.QuizModeType;
import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.tracking.Action;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.service.api.tracking.TrackingEvent;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.assets.TklColors;
import com.sybeno.tkl.ui.commons.IconTextButton;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.select.SelectionScreen;
import com.sybeno.tkl.ui.sound.SoundPlayer;

import de.tomgrill.gdxdialogs.core.GDXDialogs;
import de.tomgrill.gdxdialogs.core.dialogs.GDXTextPrompt;
import de.tomgrill.gdxdialogs.core.listener.TextPromptListener;

public class QuizModeSelectionScreen extends SelectionScreen {
    private final QuizModeSelectionScreenListener listener;
    private final GDXDialogs dialogs;
    private final LabelFactory labelFactory;
    private final ChildRepository childRepository;
    /**
     * Displays the stored name. It is assigned in onInitialize and later changed only through
     * setNameLabelText.
     */
    private Label nameLabel;

    public QuizModeSelectionScreen(TklBaseScreenConfiguration configuration, ResourceProvider resourceProvider, NativeLanguageRepository nativeLanguageRepository, Category category, QuizModeSelectionScreenListener listener, SoundPlayer soundPlayer, GDXDialogs dialogs, LabelFactory labelFactory, ChildRepository childRepository) {
        super(configuration, resourceProvider, nativeLanguageRepository, category, soundPlayer);
        this.listener = listener;
        this.dialogs = dialogs;
        this.labelFactory = labelFactory;
        this.childRepository = childRepository;

        backgroundColor.set(TklColors.CLOUD_WHITE);
    }

    private IconTextButton createEnterNameButton() {
        IconTextButton enterYourNameButton = new IconTextButton(null, resourceProvider.getIconTextButtonStyle("tkl-ui/edit-icon-button"), IconTextButton.ButtonLayout.ICON_LEFT, 32);
        enterYourNameButton.setSize(192, 192);
        // Visibility is decided once, when the button is built: it shows only while no active
        // child exists, and nothing on this screen changes it afterwards.
        enterYourNameButton.setVisible(childRepository.getActiveChild() == null);
        enterYourNameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showEnterNamePromptsDialog();
            }
        });
        return enterYourNameButton;
    }

    private Group createListeningGroup() {
        return createFourthSelectionType("select.listening", createListeningImage(), 2, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.onPlayGame(QuizModeType.LISTENING);
            }
        });
    }

    private Actor createListeningImage() {
        return createImage("terms/body/common/ear.png");
    }

    private Group createReadingAndListeningGroup() {
        return createThirdSelectionType("select.reading.and.listening", createReadingAndListeningImage(), 0, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.onPlayGame(QuizModeType.READING_AND_LISTENING);
            }
        });
    }

    private Actor createReadingAndListeningImage() {
        return createImage("tkl-ui/read-and-listen.png");
    }

    private Group createReadingGroup() {
        return createSecondSelectionType("select.reading", createReadingImage(), 1, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.onPlayGame(QuizModeType.READING);
            }
        });
    }

    private Actor createReadingImage() {
        return createImage("terms/body/common/eye.png");
    }

    /**
     * A null or empty name shows as "-", so the label never renders blank, while any other name is
     * shown unchanged.
     */
    private void setNameLabelText(String name) {
        nameLabel.setText(name == null || name.length() == 0 ? "-" : name);
    }

    private void showEnterNamePromptsDialog() {
        final TklBundle bundle = nativeLanguageRepository.getBundle();
        // The prompt starts with the stored name and limits input to 15 characters. Its cancel
        // button carries the localized "clear" text because cancelling erases the name.
        GDXTextPrompt prompt = dialogs.newDialog(GDXTextPrompt.class);
        prompt.setTitle(bundle.get("your.name")).setMessage(bundle.get("what.is.your.name"))
                .setMaxLength(15).setValue(childRepository.getName())
                .setCancelButtonLabel(bundle.get("clear")).setConfirmButtonLabel(bundle.get("save"))
                .setTextPromptListener(new TextPromptListener() {
                    // Records a SET_CHILD_NAME action against this screen's tracking reference,
                    // using the new name as the label and turning null into an empty label.
                    private void trackNameChangeEvent(String name) {
                        trackingService().trackEvent(TrackingEvent.Companion.newBuilder()
                                .screenViewReference(trackingScreenReference())
                                .action(Action.SET_CHILD_NAME)
                                .label(name == null ? "" : name)
                                .build());
                    }

                    @Override
                    public void cancel() {
                        // Cancelling clears the stored name, so the label falls back to "-" and an
                        // empty name is tracked.
                        childRepository.setName("");
                        setNameLabelText("");
                        trackNameChangeEvent("");
                    }

                    @Override
                    public void confirm(String name) {
                        setNameLabelText(name);
                        // A null result is stored as an empty string but passed to tracking as
                        // null, where it also becomes an empty label.
                        childRepository.setName(name == null ? "" : name);
                        trackNameChangeEvent(name);
                    }
                }).build().show();
    }

    @Override
    public boolean isMusicless() {
        return false;
    }

    @Override
    public void load() {
        // These three pictures are the ones the tiles draw, so they must be queued here before
        // onInitialize builds the tiles.
        loadImage("terms/body/common/ear.png");
        loadImage("terms/body/common/eye.png");
        loadImage("tkl-ui/read-and-listen.png");

        loadSkin("game-selection.json");
        loadRequiredSound("tkl-ui/common/plop.mp3");
    }

    @Override
    protected void onClose() {
        listener.onClose();
    }

    @Override
    protected void onInitialize() {
        final Stage stage = stage();
        // Cell spacing follows min(25% of world width, 30% of world height). For example, a 1280
        // by 720 world gives min(320, 216) = 216, which puts 54 units above and below each cell
        // and 108 to its left and right.
        float size = Math.min(stage.getViewport().getWorldWidth() * 0.25f, stage.getViewport().getWorldHeight() * 0.3f);
        Table table = new Table();
        table.setFillParent(true);
        table.defaults().space(size * 0.25f, size * 0.5f, size * 0.25f, size * 0.5f);

        // First row: the reading-and-listening tile spans both columns, shifted by a 150-unit left
        // pad.
        table.add(createReadingAndListeningGroup()).colspan(2).expandX().fillX().align(Align.center).padLeft(150);
        table.row();

        // Second row: the listening and reading tiles, aligned right and left toward each other
        // with 20-unit pads.
        table.add(createListeningGroup()).expandX().align(Align.right).padRight(20);
        table.add(createReadingGroup()).expandX().align(Align.left).padLeft(20);
        table.row();

        // Third row: the caption, the current name and the edit button, 40 units apart and
        // centered across both columns with the same 150-unit left pad as the first row.
        HorizontalGroup suspiciousFormGroup = new HorizontalGroup();
        Label yourNameLabel = labelFactory.createDarkTextFromResource("your.name");
        // Appends a colon to the localized caption text in place.
        yourNameLabel.getText().append(':');
        suspiciousFormGroup.addActor(yourNameLabel);
        nameLabel = labelFactory.createDarkText("");
        // Fills the label from the repository so a name saved earlier shows as soon as the screen
        // opens.
        setNameLabelText(childRepository.getName());
        suspiciousFormGroup.addActor(nameLabel);
        suspiciousFormGroup.space(40);
        suspiciousFormGroup.addActor(createEnterNameButton());
        table.add(suspiciousFormGroup).colspan(2).expandX().align(Align.center).padLeft(150);
        table.row();

        stage.addActor(table);

        addBackButtonWithLightBackground();
    }

    @Override
    protected void renderBackground(Batch batch) {
        // intentionally empty
    }

    @Override
    protected ScreenViewReference trackingScreenReference() {
        // The same category-named reference tags the name-change tracking events sent from the
        // prompt.
        return ScreenName.QUIZ_MODE_SELECTION.reference(category.getName());
    }
}
