/*
 * Shows a menu for picking how many card pairs a memory game uses, and reports the pick through a
 * listener. load() queues the pictures of the category's first three terms. onInitialize() copies
 * their resource names into categoryImages and only then builds the option tiles, because each
 * tile's preview shows one of those pictures on a face-up card. A three-pair tile is always added,
 * and a ten-pair tile joins the six-pair tile only when the category has ten or more terms. Each
 * tile's click hands a MemorySize to the listener, and closing the screen calls
 * listener.onClose().
 */
package com.sybeno.tkl.ui.select.memorysize;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.service.api.MemorySize;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.assets.TklColors;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.select.SelectionScreen;
import com.sybeno.tkl.ui.sound.SoundPlayer;

public class MemorySizeSelectionScreen extends SelectionScreen {

    /**
     * Resource names of the first three terms' pictures, at indices 0 to 2. They stay null until
     * onInitialize fills them, so the preview builders must not run before that. The array length
     * also sets how many term pictures load() queues.
     */
    private final String[] categoryImages = new String[3];
    private final MemorySizeSelectionScreenListener listener;

    public MemorySizeSelectionScreen(TklBaseScreenConfiguration configuration, ResourceProvider resourceProvider, NativeLanguageRepository nativeLanguageRepository, Category category, MemorySizeSelectionScreenListener memorySizeSelectionScreenListener, SoundPlayer soundPlayer) {
        super(configuration, resourceProvider, nativeLanguageRepository, category, soundPlayer);
        listener = memorySizeSelectionScreenListener;

        backgroundColor.set(TklColors.CLOUD_WHITE);
    }

    /**
     * Builds a face-up card by stacking the card-front picture under the term picture at
     * categoryImages[index]. The Container pads the term by 10% of its own height on every side,
     * so in a 200-unit cell the picture is inset by 20 units.
     */
    private Actor createCardFrontWithTerm(int index) {
        final Stack cardFront = new Stack();
        cardFront.add(createImage("tkl-ui/card_front_image.png"));
        final Container<Actor> termContainer = new Container<>(createImage(categoryImages[index]));
        termContainer.pad(Value.percentHeight(0.1f));
        cardFront.add(termContainer);
        return cardFront;
    }

    private Group createSixPairsGroup() {
        // Always asks for 6 pairs, whatever the category's term count.
        return createFourthSelectionType("select.six.words", createSixPairsImage(), 2, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.onPlayGame(new MemorySize(6));
            }
        });
    }

    /**
     * A 2x2 grid of 200-unit cards with 30-unit gaps, 430 by 430 in all, where only the top-left
     * card is face-up, showing term 1.
     */
    private Actor createSixPairsImage() {
        final Table table = new Table();
        float rectangleSize = 200;
        float padding = 30;
        table.setSize(rectangleSize * 2 + padding, rectangleSize * 2 + padding);
        table.add(createCardFrontWithTerm(1)).size(rectangleSize, rectangleSize).padRight(padding).padBottom(padding);
        table.add(createImage("tkl-ui/card_back_image.png")).size(rectangleSize, rectangleSize).padBottom(padding);
        table.row();
        table.add(createImage("tkl-ui/card_back_image.png")).size(rectangleSize, rectangleSize).padRight(padding);
        table.add(createImage("tkl-ui/card_back_image.png")).size(rectangleSize, rectangleSize);
        return table;
    }

    private Group createTenPairsGroup() {
        return createSecondSelectionType("select.ten.words", createTenPairsImage(), 1, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The count is capped by the number of terms. This tile is added only when there
                // are at least ten terms, so the cap leaves 10 in that case.
                listener.onPlayGame(new MemorySize(Math.min(category.getTerms().size(), 10)));
            }
        });
    }

    /**
     * A 3x2 grid of 200-unit cards with 30-unit gaps, 660 by 430 in all, where the middle card of
     * the bottom row is face-up with term 2.
     */
    private Actor createTenPairsImage() {
        final Table table = new Table();
        float rectangleSize = 200;
        float padding = 30;
        table.setSize(rectangleSize * 3 + padding * 2, rectangleSize * 2 + padding);
        table.add(createImage("tkl-ui/card_back_image.png")).size(rectangleSize, rectangleSize).padRight(padding).padBottom(padding);
        table.add(createImage("tkl-ui/card_back_image.png")).size(rectangleSize, rectangleSize).padRight(padding).padBottom(padding);
        table.add(createImage("tkl-ui/card_back_image.png")).size(rectangleSize, rectangleSize).padBottom(padding);
        table.row();
        table.add(createImage("tkl-ui/card_back_image.png")).size(rectangleSize, rectangleSize).padRight(padding);
        table.add(createCardFrontWithTerm(2)).size(rectangleSize, rectangleSize).padRight(padding);
        table.add(createImage("tkl-ui/card_back_image.png")).size(rectangleSize, rectangleSize);
        return table;
    }

    private Group createThreePairsGroup() {
        return createThirdSelectionType("select.three.words", createThreePairsImage(), 0, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Always asks for 3 pairs.
                listener.onPlayGame(new MemorySize(3));
            }
        });
    }

    /**
     * Two 400-unit cards with a 60-unit gap, 860 by 400, twice the card size of the other
     * previews; the right card shows term 0.
     */
    private Actor createThreePairsImage() {
        final Table table = new Table();
        float rectangleSize = 400;
        float padding = 60;
        table.setSize(rectangleSize * 2 + padding, rectangleSize);
        table.add(createImage("tkl-ui/card_back_image.png")).size(rectangleSize, rectangleSize).padRight(padding);
        table.add(createCardFrontWithTerm(0)).size(rectangleSize, rectangleSize);
        return table;
    }

    @Override
    public boolean isMusicless() {
        return false;
    }

    @Override
    public void load() {
        loadSkin("game-selection.json");
        // Queues one picture for each of the first three terms, so the category needs at least
        // three terms, and onInitialize reads the same three entries.
        for (int i = 0; i < categoryImages.length; i++) {
            loadImage(category.getTerms().get(i).getImageResourceName());
        }
        loadRequiredSound("tkl-ui/common/plop.mp3");
    }

    @Override
    protected void onClose() {
        listener.onClose();
    }

    @Override
    protected void onInitialize() {
        // This loop must run before any tile is built, because createCardFrontWithTerm reads these
        // names.
        for (int i = 0; i < categoryImages.length; i++) {
            categoryImages[i] = category.getTerms().get(i).getImageResourceName();
        }

        final Stage stage = stage();
        // Spacing scales with the smaller of a quarter of the world width and 30% of its height.
        // On a 1920 by 1080 world that is min(480, 324) = 324, which gives 81 units above and
        // below each cell and 162 to its left and right.
        float size = Math.min(stage.getViewport().getWorldWidth() * 0.25f, stage.getViewport().getWorldHeight() * 0.3f);
        Table table = new Table();
        table.setFillParent(true);
        table.defaults().space(size * 0.25f, size * 0.5f, size * 0.25f, size * 0.5f);

        int rowAlign;
        // The three-pair tile has a row of its own, spanning both columns.
        table.add(createThreePairsGroup()).colspan(2).expandX().fillX().align(Align.center).padLeft(150);
        table.row();
        float leftPadding;
        Cell<Group> lastCell;
        // With ten or more terms, the second row holds the six-pair and ten-pair tiles, aligned
        // right and left toward each other with 20-unit pads. Otherwise the six-pair tile sits
        // alone, centered with the same 150-unit left pad as the first row.
        if (category.getTerms().size() >= 10) {
            table.add(createSixPairsGroup()).expandX().align(Align.right).padRight(20);
            leftPadding = 20;
            rowAlign = Align.left;
            lastCell = table.add(createTenPairsGroup()).expandX();
        } else {
            rowAlign = Align.center;
            leftPadding = 150;
            lastCell = table.add(createSixPairsGroup()).expandX();
        }
        // Applies the alignment and left pad chosen above to whichever tile ends the second row.
        lastCell.align(rowAlign).padLeft(leftPadding);
        stage.addActor(table);

        addBackButtonWithLightBackground();
    }

    @Override
    protected void renderBackground(Batch batch) {
        // intentionally empty
    }

    @Override
    protected ScreenViewReference trackingScreenReference() {
        // The reference carries the category name, so views of this screen are told apart per
        // category.
        return ScreenName.MEMORY_SIZE_SELECTION.reference(category.getName());
    }
}
