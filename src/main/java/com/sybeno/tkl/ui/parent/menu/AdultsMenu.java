/*
 * Collapsible menu anchored at the top left of the screen. It has a toggle row with a menu button
 * and label, and beneath that a cell that holds the item table only while expanded; an empty cell
 * means collapsed. Building takes two calls in order: initialize with world size and listener
 * stores the dimensions and 3% padding, then the no-argument initialize builds the rows and items
 * from the provider. Expanding shrinks each item icon to 60% of its recorded minimum size, shows a
 * white background, fades the items in and notifies the listener, and collapsing undoes these
 * steps. Clicking an item notifies the listener and then collapses the menu.
 */
package com.sybeno.tkl.ui.parent.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceNames;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.IconTextButton;
import com.sybeno.tkl.ui.commons.TklUiActions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdultsMenu extends Table {
    private final AdultMenuItemProvider menuItemProvider;
    private final ResourceProvider resourceProvider;
    private final TklBundle bundle;
    private float worldHeight;
    private float worldWidth;
    /**
     * Spacing around buttons and rows, 3% of world height (30 for a height of 1000); zero until
     * initialize(w, h, listener) runs.
     */
    private float padMenuItemPixels;
    private Table topMenuTable;
    private MenuListener menuListener;
    /**
     * Its actor is topMenuTable while expanded and null while collapsed; isCollapsed reads only
     * this, so it is the single record of menu state.
     */
    private Cell menuContentsCell;
    private Drawable backgroundDrawable;
    private Label menuLabel;
    /**
     * Never reassigned in this class, so expand's fade-in runs on every expansion.
     */
    private boolean isAnimationEnabled = true;
    /**
     * Raw map from each item icon drawable to the minimum size it had when its item was built;
     * createMenuItemIcon fills it, and expand and collapse read it to shrink and restore the
     * icons.
     */
    private final Map menuItemIconsDefaultMinimumSizes = new HashMap();

    public AdultsMenu(ResourceProvider resourceProvider, AdultMenuItemProvider menuItemProvider, TklBundle bundle) {
        this.resourceProvider = resourceProvider;
        this.menuItemProvider = menuItemProvider;
        this.bundle = bundle;
    }

    private Actor createMenuButton() {
        return new Button(resourceProvider.getButtonStyle("tkl-ui/menu"));
    }

    private Actor createToggleMenuButtonTable() {
        final Table table = new Table();
        table.setTouchable(Touchable.enabled);
        table.align(Align.left);
        // Button and label height, 7% of world height: 70 for a height of 1000.
        float buttonSize = worldHeight * 0.07f;
        table.add(createMenuButton()).height(buttonSize).width(buttonSize).padTop(padMenuItemPixels).padLeft(padMenuItemPixels);
        table.add(menuLabel = new Label(bundle.get("menu.label"), resourceProvider.getLabelStyle("tkl-ui/default-dark")))
            .height(buttonSize).padLeft(padMenuItemPixels).padTop(padMenuItemPixels).center().left();
        // The listener sits on the whole row, so a click on either the button or the label toggles
        // the menu.
        table.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                toggleMenu();
            }
        });
        return table;
    }

    private void expand() {
        // Shrinks every recorded icon to 60% of its original minimum size, e.g. 100 by 80 becomes
        // 60 by 48, before the items are shown.
        for (Map.Entry entry : (Set<Map.Entry>)menuItemIconsDefaultMinimumSizes.entrySet()) {
            Drawable iconDrawable = (Drawable)entry.getKey();
            Size size = (Size)entry.getValue();
            iconDrawable.setMinWidth(size.width * 0.6f);
            iconDrawable.setMinHeight(size.height * 0.6f);
        }
        // The white background appears only while expanded; collapse clears it.
        background(backgroundDrawable);
        menuContentsCell.setActor(topMenuTable);
        // Drops a fade-out a previous collapse may still be running, so it cannot overlap the
        // fade-in.
        topMenuTable.clearActions();
        if (isAnimationEnabled) {
            topMenuTable.addAction(TklUiActions.fadeInFromTransparent());
        }
        menuListener.expanded();
        menuLabel.setVisible(false);
        // Must follow setActor above, since the size chosen depends on isCollapsed.
        resetDimensionsAndPosition();
    }

    private boolean isCollapsed() {
        return menuContentsCell.getActor() == null;
    }

    private void makeMenuItems() {
        // Built once per initialize; the provider is read only here, so the item list stays fixed
        // for the life of this menu.
        topMenuTable = new Table() {
            {
                left();
                setWidth(widgetWidth());
                // Every item row gets the same height, 7% of world height, with the shared padding
                // above it.
                defaults().height(menuItemHeight()).padTop(padMenuItemPixels);

                for (MenuItem item : (Collection<MenuItem>)menuItemProvider.provideMenuItems()) {
                    addItem(item);
                }
            }

            private void addItem(MenuItem item) {
                add(createMenuItemButton(item)).right();
                this.row();
            }

            private Button createMenuItemButton(final MenuItem menuItem) {
                IconTextButton.IconTextButtonStyle buttonStyle = resourceProvider.getIconTextButtonStyle("tkl-ui/menu-item");
                Button button = new Button(buttonStyle);
                button.defaults().pad(padMenuItemPixels);
                Cell iconCell = button.add(createMenuItemIcon(menuItem)).center().fillY();
                // The label takes what the icon and padding leave: in a 1000 by 1000 world, 400
                // minus the icon width minus 180 for six paddings of 30.
                button.add(createMenuItemLabel(menuItem)).width(widgetWidth() - iconCell.getPrefWidth() - padMenuItemPixels * 6);
                button.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        // The listener runs first and collapse second, so the item's action starts
                        // before the menu and overlay close.
                        menuListener.itemClicked(menuItem);
                        collapse();
                    }

                });
                button.pack();
                return button;
            }

            private Actor createMenuItemIcon(MenuItem item) {
                Drawable drawable = resourceProvider.getDrawable(item.iconResourceName());
                float originalWidth = drawable.getMinWidth();
                float originalHeight = drawable.getMinHeight();
                // The size is recorded before any expand has shrunk it, so collapse restores the
                // true default.
                menuItemIconsDefaultMinimumSizes.put(drawable, new Size(originalWidth, originalHeight));
                Image backgroundImage = new Image(drawable, Scaling.fill, Align.top);
                backgroundImage.setColor(resourceProvider.getColor(ResourceNames.COLOR_BLUE_GRAY));
                backgroundImage.pack();
                drawable.setMinHeight(originalHeight);
                drawable.setMinWidth(originalWidth);
                return backgroundImage;
            }

            private Label createMenuItemLabel(MenuItem item) {
                return new Label(item.label(), resourceProvider.getLabelStyle("tkl-ui/default-dark"));
            }
        };
    }

    private float menuItemHeight() {
        return worldHeight * 0.07f;
    }

    private void resetDimensionsAndPosition() {
        // Collapsed, the menu is 12% of world height with its bottom at 88% minus 10; expanded, it
        // spans world height minus 10 from 0. Both states put the top edge at worldHeight - 10,
        // e.g. 870 + 120 = 990 and 0 + 990 = 990 for a height of 1000.
        if (isCollapsed()) {
            setHeight(worldHeight * 0.120000005f);
            setY(worldHeight * 0.88f - 10);
        } else {
            setHeight(worldHeight - 10);
            setY(0);
        }
        setX(0);
    }

    private void toggleMenu() {
        setHeight(worldHeight);
        if (isCollapsed()) {
            expand();
        } else {
            collapse();
        }
    }

    private float widgetWidth() {
        return worldWidth * 0.4f;
    }

    /**
     * Undoes each step of expand; it is public so AbstractAdultScreen's overlay can close the
     * menu.
     */
    public void collapse() {
        background((Drawable)null);
        menuLabel.setVisible(true);
        topMenuTable.addAction(TklUiActions.fadeOutAndRemove());
        menuContentsCell.setActor(null);
        menuListener.collapsed();
        resetDimensionsAndPosition();
        // Restores every icon to the minimum size recorded when its item was built.
        for (Object o : menuItemIconsDefaultMinimumSizes.entrySet()) {
            Map.Entry entry = (Map.Entry)o;
            Drawable iconDrawable = (Drawable)entry.getKey();
            Size size = (Size)entry.getValue();
            iconDrawable.setMinWidth(size.width);
            iconDrawable.setMinHeight(size.height);
        }
    }

    /**
     * First of the two calls: stores sizes and the listener and derives the padding; nothing is
     * built yet, so this must come before initialize().
     */
    public AdultsMenu initialize(float worldWidth, float worldHeight, MenuListener menuListener) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.menuListener = menuListener;
        padMenuItemPixels = worldHeight * .03f;
        return this;
    }

    public interface MenuListener {
        void collapsed();

        void expanded();

        void itemClicked(MenuItem item);
    }

    /**
     * Second call; it needs worldWidth, worldHeight and padMenuItemPixels from initialize(w, h,
     * listener), because every size below derives from them.
     */
    public void initialize() {
        pack();
        align(Align.top);
        defaults().width(widgetWidth());
        // Loaded now but applied only by expand.
        backgroundDrawable = resourceProvider.getDrawable("tkl-ui/white_texel.png");
        setHeight(worldHeight * 0.120000005f);
        add(createToggleMenuButtonTable()).width(Value.prefWidth).left();
        row();
        // A placeholder reserves the contents cell and is then removed, so the menu starts
        // collapsed with a null actor.
        menuContentsCell = add(new Widget());
        menuContentsCell.setActor(null);
        makeMenuItems();
        resetDimensionsAndPosition();
        pack();
    }

    /**
     * Original minimum width and height of an item icon, kept to undo the shrinking done by
     * expand.
     */
    class Size {
        private final float width;
        private final float height;

        Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }
}
