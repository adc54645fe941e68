/*
 * Shows a nag screen that invites an upgrade, with a buy button and a decline button whose layout
 * comes from a mode read from preferences. The constructor replaces the exit runnable in the
 * shared holder with a wrapper, so the previous exit action runs only while the close button
 * exists and is enabled. onInitializeAdultScreen creates the mode's Data before building the
 * table, because the button row passes Data to the mode. afterRender then lets the mode advance it
 * every frame, and the mode eventually calls enableContinueButtons. The buy and decline buttons
 * and the close button all report to the ResultListener set through initialize.
 */
package com.sybeno.tkl.ui.upgradetopronag;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.data.formats.ThemeName;
import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.IconTextButton;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import java.util.List;

public class UpgradeToProNagScreen extends AbstractAdultScreen {
    private final LabelFactory labelFactory;
    private final ButtonFactory buttonFactory;
    private final CategoryFinder categoryFinder;
    private final FreeCategoryRepository freeCategoryRepository;
    private final Clock clock;

    /**
     * Fixed at construction by Enum.valueOf on the preference string, which throws
     * IllegalArgumentException for a name that no constant has.
     */
    private final UpgradeToProNagMode mode;

    private UpgradeToProNagMode.Data modeData;
    private ResultListener resultListener;
    private IconTextButton noThanksButton;
    private Button closeButton;

    public UpgradeToProNagScreen(TklBaseScreenConfiguration tklBaseScreenConfiguration,
                                 TklBundle contentBundle, boolean mustShowAdultsMenu, AdultsMenuFactory adultsMenuFactory,
                                 CategoryFinder categoryFinder, FreeCategoryRepository freeCategoryRepository,
                                 PreferencesRepository preferencesRepository, UpdatableHolder exitRunnableHolder, Clock clock) {
        super(tklBaseScreenConfiguration, contentBundle, mustShowAdultsMenu, adultsMenuFactory);
        this.labelFactory = tklBaseScreenConfiguration.getLabelFactory();
        this.buttonFactory = tklBaseScreenConfiguration.getButtonFactory();
        this.categoryFinder = categoryFinder;
        this.freeCategoryRepository = freeCategoryRepository;
        this.clock = clock;
        // The current runnable is captured before it is replaced, so the wrapper delegates to the
        // previous action rather than to itself.
        Runnable exitScreen = (Runnable) exitRunnableHolder.get();
        // Only allow leaving the screen once the close button is enabled
        exitRunnableHolder.set(new Runnable() {
            @Override
            public void run() {
                // closeButton is null until createStopButton runs, so exit is refused before then
                // as well.
                if (closeButton != null && !closeButton.isDisabled()) {
                    if (exitScreen != null) {
                        exitScreen.run();
                    }
                }
            }
        });

        this.mode = UpgradeToProNagMode.valueOf(preferencesRepository.getUpgradeToProNagMode());
    }

    /**
     * The anonymous table's instance initializer lays out the header, the slogan and the button
     * row as three centred rows with 100 padding around the table.
     */
    private Actor createUpgradeToProNagScreen() {
        return new Table() {
            {
                align(Align.center).pad(100f);
                setFillParent(true);
                add(header()).padBottom(100f);
                row();
                add(slogan()).expandX().fillX().padLeft(150f).padRight(150f).padBottom(100f);
                row();
                add(addButtons());
                row();
            }

            private Actor addButtons() {
                HorizontalGroup horizontalGroup = new HorizontalGroup();
                horizontalGroup.space(20f);
                // modeData must already exist here, which onInitializeAdultScreen ensures by
                // creating it before this table.
                mode.addContentsBeforeButtons(modeData, horizontalGroup, getResourceProvider());
                horizontalGroup.addActor(buttonFactory.createButton("tkl-ui/button-love", new Runnable() {
                            @Override
                            public void run() {
                                resultListener.buyApp();
                            }
                        }, "subscribe.to.pro"
                ));
                // Kept in a field because enableContinueButtons enables it later.
                noThanksButton = buttonFactory.createSecondaryButton(new Runnable() {
                    @Override
                    public void run() {
                        resultListener.noThanksContinue();
                    }
                }, "no.thanks");
                noThanksButton.setDisabled(mode.isThankYouButtonDisabledByDefault());
                horizontalGroup.addActor(noThanksButton);
                mode.addContentsAfterButtons(modeData, horizontalGroup, getResourceProvider());
                return horizontalGroup;
            }

            private Actor header() {
                return labelFactory.createDarkHeaderFromResource("subscribe.to.pro.nag.header");
            }

            private Actor slogan() {
                // Adds up the term counts of every category that the free repository does not
                // report as free.
                int totalNumberOfPaidWords = 0;
                List<Category> categoryList = (List<Category>) categoryFinder.findAll();
                for (Category category : categoryList) {
                    ThemeName categoryName = category.getThemeName();
                    if (!freeCategoryRepository.isFree(categoryName))
                        totalNumberOfPaidWords += category.getTerms().size();
                }
                // Rounds down to a multiple of ten that is strictly below the total. For example,
                // 245 gives 244/10*10 = 240, and 240 gives 239/10*10 = 230. A total of 0 gives
                // -1/10 = 0, because Java division truncates toward zero.
                int numberOfWordsRounded = ((totalNumberOfPaidWords - 1) / 10) * 10;
                // Fills the body text with the paid category count from the repository and the
                // rounded word count.
                Label label = labelFactory.createDarkTextFromResource("subscribe.to.pro.nag.body", String.valueOf(freeCategoryRepository.getNumberOfPaidCategories()), String.valueOf(numberOfWordsRounded));
                label.setWrap(true);
                return label;
            }
        };
    }

    @Override
    protected void afterRender(Batch batch) {
        mode.update(modeData, this, getResourceProvider());
        super.afterRender(batch);
    }

    @Override
    protected Button createStopButton() {
        // Stored so that the exit wrapper and enableContinueButtons can check it and change it. It
        // starts disabled when the mode says so.
        closeButton = super.createStopButton();
        closeButton.setDisabled(mode.isThankYouButtonDisabledByDefault());
        return closeButton;
    }

    /**
     * Called by the mode when the countdown ends. It assumes both buttons have already been
     * created.
     */
    void enableContinueButtons() {
        closeButton.setDisabled(false);
        noThanksButton.setDisabled(false);
    }

    /**
     * Must be called before any button can be clicked, because all three actions call
     * resultListener.
     */
    public void initialize(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public boolean isMusicless() {
        return false;
    }

    @Override
    public void load() {
        super.load();
        mode.loadResources(this);
    }

    /**
     * Closing is treated the same as the decline button.
     */
    @Override
    protected void onCloseButtonClicked() {
        resultListener.noThanksContinue();
    }

    @Override
    protected void onInitializeAdultScreen() {
        modeData = new UpgradeToProNagMode.Data(clock);
        stage().addActor(createUpgradeToProNagScreen());
    }

    @Override
    protected boolean showAdultsMenu() {
        return false;
    }

    @Override
    protected ScreenViewReference trackingScreenReference() {
        // A fixed tracking reference with no screen name attached.
        return ScreenName.GAMEPLAY_DELAY_AD.reference();
    }

    /**
     * Receives the user's choice: buying the upgrade, or declining it and continuing.
     */
    public interface ResultListener {
        void buyApp();

        void noThanksContinue();
    }
}
