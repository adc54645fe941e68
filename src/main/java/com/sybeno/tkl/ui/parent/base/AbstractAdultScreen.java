/*
 * Base for the parent-facing screens. It loads the adult skin and background and tiles that
 * background across the whole viewport. On initialization it lets the subclass build its content
 * first, then adds a stop button and, optionally, the slide-out adults menu. The menu and a
 * full-screen overlay work as a pair: expanding the menu shows the overlay, collapsing it hides
 * the overlay, and a click on the overlay collapses the menu.
 */
package com.sybeno.tkl.ui.parent.base;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.commons.OverlayBackgroundImage;
import com.sybeno.tkl.ui.parent.menu.AdultsMenu;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parent.menu.MenuItem;
import com.sybeno.tkl.ui.screen.TklBaseScreen;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

public abstract class AbstractAdultScreen extends TklBaseScreen {

    public TklBundle bundle;
    private final AdultsMenuFactory adultsMenuFactory;
    /**
     * Default answer of showAdultsMenu; a subclass may override that method instead of relying on
     * this flag.
     */
    private final boolean mustShowAdultsMenu;
    private AdultsMenu menu;
    private Drawable background;
    private OverlayBackgroundImage overlayBackgroundImage;

    protected AbstractAdultScreen(TklBaseScreenConfiguration configuration, TklBundle bundle, boolean mustShowAdultsMenu, AdultsMenuFactory adultsMenuFactory) {
        super(configuration);
        this.bundle = bundle;
        this.mustShowAdultsMenu = mustShowAdultsMenu;
        this.adultsMenuFactory = adultsMenuFactory;
    }

    private AdultsMenu createMenu() {
        // overlayBackgroundImage is assigned only after this returns, so the listener relies on
        // collapsed and expanded firing later, once onInitialize has set it.
        return adultsMenuFactory.create(worldWidth(), worldHeight(), new AdultsMenu.MenuListener() {

            @Override
            public void collapsed() {
                overlayBackgroundImage.setVisible(false);
            }

            @Override
            public void expanded() {
                overlayBackgroundImage.setVisible(true);
            }

            @Override
            public void itemClicked(MenuItem item) {
                // The menu collapses right after this callback, so item actions run while the menu
                // is still expanded.
                item.onclick();
            }

        });
    }

    private OverlayBackgroundImage createOverlayBackgroundImage() {
        OverlayBackgroundImage image = new OverlayBackgroundImage(getResourceProvider());
        // Starts hidden to match the menu, which begins collapsed.
        image.setVisible(false);
        image.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The overlay is visible only while the menu is expanded, so this closes an open
                // menu when the user taps outside it.
                menu.collapse();
            }
        });
        return image;
    }

    protected Button createStopButton() {
        return getButtonFactory().createStopButtonForLightBackground(this::onCloseButtonClicked);
    }

    @Override
    public boolean isMusicless() {
        return true;
    }

    @Override
    public void load() {
        super.load();
        // The image loaded here is the one onInitialize reads back as a texture region, so load
        // must have run first.
        loadSkin("adults.json");
        loadImage("adults/adult_background.png");
    }

    protected boolean mustShowCloseButton() {
        return true;
    }

    protected abstract void onCloseButtonClicked();

    @Override
    protected final void onInitialize() {
        super.onInitialize();
        background = new TiledDrawable(getResourceProvider().getTextureRegion("adults/adult_background.png"));

        // The subclass hook runs before the stop button and menu are added, so actors it adds to
        // the stage are drawn beneath them.
        onInitializeAdultScreen();

        if (mustShowCloseButton()) {
            stage().addActor(createStopButton());
        }

        if (showAdultsMenu()) {
            menu = createMenu();
            overlayBackgroundImage = createOverlayBackgroundImage();
            // The overlay is added before the menu, so scene2d draws the menu above it and offers
            // touches inside the menu's bounds to the menu first.
            stage().addActor(overlayBackgroundImage);
            stage().addActor(menu);
            // The width matches the 40% of world width that initialize uses for its rows, 400 for
            // a world 1000 wide.
            menu.setWidth(worldWidth() * 0.4F);
            menu.initialize();
        }
    }

    protected abstract void onInitializeAdultScreen();

    @Override
    protected final void renderBackground(Batch batch) {
        // The viewport's world size is read on each call, so a resized viewport is still fully
        // covered by the tiles.
        background.draw(
            batch,
            0.0F,
            0.0F,
            stage().getViewport().getWorldWidth(),
            stage().getViewport().getWorldHeight());
    }

    protected boolean showAdultsMenu() {
        return mustShowAdultsMenu;
    }
}
