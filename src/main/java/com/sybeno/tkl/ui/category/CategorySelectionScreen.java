/*
 * Shows the categories as a horizontally scrolling row of clouds over a hill-and-tree background,
 * with music, theme and parent buttons along the bottom, optional subscribe and child buttons, an
 * adults menu with a dimming overlay, and airplane banners drawn behind the stage. The caller must
 * call initialize first to supply the listener and the starting scroll, then onInitialize builds
 * the stage and onResize lays it out. Each frame, update restores the saved scroll, drifts the
 * clouds while the user is idle and keeps the background in step with them. Tapping a cloud plays
 * a zoom-and-fade before reporting the category, and onShow reverses that zoom when the screen
 * comes back.
 */
package com.sybeno.tkl.ui.category;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository;
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.DevelopmentOptions;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.assets.TklColors;
import com.sybeno.tkl.ui.button.IconButtonStyle;
import com.sybeno.tkl.ui.category.components.Airplane;
import com.sybeno.tkl.ui.category.components.AppTitleAirplane;
import com.sybeno.tkl.ui.category.components.AppTitleAirplaneFactory;
import com.sybeno.tkl.ui.category.components.NotificationsAirplane;
import com.sybeno.tkl.ui.category.components.NotificationsAirplaneFactory;
import com.sybeno.tkl.ui.category.components.ZoomAndFadeAction;
import com.sybeno.tkl.ui.child.ChildButtonFactory;
import com.sybeno.tkl.ui.commons.BatchColorRestoringScrollPane;
import com.sybeno.tkl.ui.commons.CategoryCloud;
import com.sybeno.tkl.ui.commons.IconTextButton;
import com.sybeno.tkl.ui.commons.OverlayBackgroundImage;
import com.sybeno.tkl.ui.commons.TextureRegionWidget;
import com.sybeno.tkl.ui.commons.TklUiActions;
import com.sybeno.tkl.ui.commons.popups.NonscrollingContentPopupWindow;
import com.sybeno.tkl.ui.event.EventEmitter;
import com.sybeno.tkl.ui.gfx.background.HillTreeBackground;
import com.sybeno.tkl.ui.gfx.background.ScrollableBackground;
import com.sybeno.tkl.ui.idle.IdleListener;
import com.sybeno.tkl.ui.idle.IdleListenerRegistry;
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer;
import com.sybeno.tkl.ui.parent.menu.AdultsMenu;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parent.menu.MenuItem;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreen;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategorySelectionScreen extends TklBaseScreen implements CategorySelectionRefreshListener {
	/**
	 * Becomes true once restoring initialCloudsX has taken effect, so update stops retrying it.
	 */
	private boolean hasInitialCloudsXBeenSet;
	private CategorySelectionScreenListener listener;
	private final List categories;
	private final Application application;
	private CategoryScreenIdleListener idleListener;
	private final BackgroundMusicPlayer backgroundMusicPlayer;
	private final ResourceProvider resourceProvider;
	private final IsPaidContentAvailableRepository isPaidContentAvailableRepository;
	private Button musicButton;
	private final TklBundle bundle;
	private final IdleListenerRegistry idleListenerRegistry;
	private final boolean isThemeSelectionPossible;
	private Table cloudsTable;
	private final String appLogoResourceName;
	private final List parentButtonTypes;
	private final AppTitleAirplaneFactory appTitleAirplaneFactory;
	private final NotificationsAirplaneFactory notificationsAirplaneFactory;
	/**
	 * Scroll offset to restore on the clouds pane. Zero means a fresh entry, which starts idling
	 * at once.
	 */
	private float initialCloudsX;
	private final FreeCategoryRepository freeCategoryRepository;
	private Button subscribeButton;
	private final ParentalGate parentalGate;
	private final EventEmitter refreshEmitter;
	private AppTitleAirplane appTitleAirplane;
	private NotificationsAirplane notificationsAirplane;
	private final AdultsMenuFactory adultsMenuFactory;
	private AdultsMenu menu;
	private OverlayBackgroundImage overlayBackgroundImage;
	private ZoomAndFadeAction zoomAndFadeAction;
	/**
	 * Idle drift speed of the clouds, in world units per second. Its sign is the direction, and
	 * scrollClouds flips it at either end of the pane.
	 */
	private float cloudIdleSpeed = 100;
	private final ChildButtonFactory.ButtonData childButtonData;
	private final ChildButtonFactory childButtonFactory;
	private Button selectChildButton;
	protected Table bottomTable;
	private ScrollableBackground background;
	private final String screenViewQualifier;
	/**
	 * Every cloud built by createCategoryButton, so the idle listener can start and stop their
	 * glow together.
	 */
	private final Array<CategoryCloud> cloudWidgets = new Array<>();
	private ScrollPane cloudsScrollPane;
	private final NotificationPermissionManager notificationPermissionManager;
	private final PreferencesRepository preferencesRepository;
	/**
	 * When false, update skips the idle drift, background sync, airplane updates and zoom
	 * animation, and onInitialize turns off the title airplane animation.
	 */
	private boolean isAnimationEnabled = true;

	public CategorySelectionScreen(TklBaseScreenConfiguration screenConfiguration, Application application, 
									List categories, BackgroundMusicPlayer backgroundMusicPlayer, 
									ResourceProvider resourceProvider,
								   	IsPaidContentAvailableRepository isPaidContentAvailableRepository,
									TklBundle bundle, IdleListenerRegistry idleListenerRegistry,
									String appLogoResourceName, List parentButtonTypes,
									AppTitleAirplaneFactory appTitleAirplaneFactory,
									NotificationsAirplaneFactory notificationsAirplaneFactory,
									FreeCategoryRepository freeCategoryRepository,
									ParentalGate parentalGate,
									EventEmitter refreshEmitter,
									AdultsMenuFactory adultsMenuFactory,
									ChildButtonFactory.ButtonData childButtonData,
									ChildButtonFactory childButtonFactory,
									String screenViewQualifier,
									boolean isThemeSelectionPossible,
									NotificationPermissionManager notificationPermissionManager,
									PreferencesRepository preferencesRepository) {
		super(screenConfiguration);
		this.application = application;
		this.categories = categories;
		this.backgroundMusicPlayer = backgroundMusicPlayer;
		this.resourceProvider = resourceProvider;
		this.isPaidContentAvailableRepository = isPaidContentAvailableRepository;
		this.bundle = bundle;
		this.idleListenerRegistry = idleListenerRegistry;
		this.appLogoResourceName = appLogoResourceName;
		this.parentButtonTypes = parentButtonTypes;
		this.appTitleAirplaneFactory = appTitleAirplaneFactory;
		this.notificationsAirplaneFactory = notificationsAirplaneFactory;
		this.freeCategoryRepository = freeCategoryRepository;
		this.parentalGate = parentalGate;
		this.refreshEmitter = refreshEmitter;
		this.adultsMenuFactory = adultsMenuFactory;
		this.childButtonData = childButtonData;
		this.childButtonFactory = childButtonFactory;
		this.screenViewQualifier = screenViewQualifier;
		this.isThemeSelectionPossible = isThemeSelectionPossible;
		this.notificationPermissionManager = notificationPermissionManager;
		this.preferencesRepository = preferencesRepository;
	}

	/**
	 * Stacks the cloud button and its name in one group and makes the whole group clickable. The
	 * negative spacing pulls the label 75 units into the cloud.
	 */
	private void addCategoryButton(final Table categoriesContainer, final Category category, final int categoryIndex) {
		final ImageButton button = createCategoryButton(category);
		Label label = getLabelFactory().createPlayfulDarkTextSmall(category.getDisplayName());
		label.setFontScale(1.5f);
		VerticalGroup cloudWithText = new VerticalGroup();
		cloudWithText.addActor(button);
		cloudWithText.space(-75f);
		cloudWithText.addActor(label);
		cloudWithText.addListener(new ClickListener() {
			@Override
			public void clicked(final InputEvent event, final float x, final float y) {
				onCategorySelected(button, category);
			}
		});
		// Odd columns put the label above the cloud, matching their lowered position in the
		// zigzag.
		if(categoryIndex % 2 == 1){
			cloudWithText.reverse();
		}
		cloudWithText.align(Align.top);
		categoriesContainer.add(cloudWithText).top()
				.padTop(new Value() {
					@Override
					public float get(final Actor context) {
						// odd columns are pushed down so the clouds form a zigzag
						float columnHeight = categoriesContainer.getHeight() - 700 - 50;
						return (categoryIndex % 2) * columnHeight;
					}
				});
	}

	/**
	 * Fixed world width for both airplanes. resizeAirplane centres them using this width.
	 */
	private static int airplaneWidth() {
		return 1500;
	}

	/**
	 * The popup says the device limit was reached. Its hide override stores a flag, so
	 * onInitialize will not show it again once it has been dismissed.
	 */
	private NonscrollingContentPopupWindow createAutomaticActivationFailedPopup() {
		return new NonscrollingContentPopupWindow(resourceProvider) {
			{
				Table content = new Table();
				content.align(Align.top);

				if (DevelopmentOptions.DEBUG_TABLES) {
					content.debug();
				}

				Label dialogTitle = new Label(CategorySelectionScreen.this.bundle.get("maximumNumberOfDevicesReached.title"), resourceProvider.getLabelStyle("tkl-ui/header-popup"));
				dialogTitle.setAlignment(Align.left);
				dialogTitle.setFontScale(1.5f);
				content.add(dialogTitle).fillX().expandX().row();

				Label dialogText = new Label(CategorySelectionScreen.this.bundle.get("maximumNumberOfDevicesReached.text"), resourceProvider.getLabelStyle("tkl-ui/default"));
				dialogText.setWrap(true);
				content.add(dialogText).fillX().expandX().row();

				init(content, 175);
			}

			@Override
			protected ArrayList createPopupWindowButtons() {
				ArrayList<Button> buttons = new ArrayList<>();
				Button closeButton = new Button(resourceProvider.getButtonStyle("tkl-ui/close_classic"));
				closeButton.addListener(new ClickListener() {
					@Override
					public void clicked(final InputEvent event, final float x, final float y) {
						// The close button dismisses through the screen's popup stack, which in
						// turn calls hide below.
						CategorySelectionScreen.this.getPopupStack().hidePopup();
					}
				});
				buttons.add(closeButton);
				return buttons;
			}

			@Override
			public void hide() {
				super.hide();
				// The flag is stored after the base hide, so any way of closing the popup counts
				// as dismissed.
				preferencesRepository.setHasMaximumNumberOfDevicesDialogBeenClosed(true);
			}
		};
	}

	/**
	 * Builds the bottom row from left to right: music, the optional themes button, an empty cell
	 * that expands to push the parent buttons right, then one button per parent type. Each square
	 * cell is 192 with 20 padding, so the row is packed to 232 high.
	 */
	private Table createBottomControlsTable() {
		bottomTable = new Table();
		bottomTable.add(createMusicButton()).size(192).pad(20);

		if (isThemeSelectionPossible) {
			String selectThemes = bundle.format("themes_enabled", categories.size());
			// The themes button widens with its text: a 10-character label gives 192 + 10 * 40 =
			// 592 units.
			bottomTable.add(createSelectThemesButton(selectThemes))
							.size(192 + selectThemes.length() * 40, 192).pad(20);
		}

		bottomTable.add().expandX().align(Align.bottom).fill();
		Iterator parentButtonsIterator = parentButtonTypes.iterator();
		while (parentButtonsIterator.hasNext()) {
			final ParentButtonType buttonType = (ParentButtonType) parentButtonsIterator.next();
			bottomTable.add(createParentButton(buttonType)).size(192).pad(20);
		}
		bottomTable.pack();
		bottomTable.setPosition(0, 0);
		bottomTable.setWidth(stage().getViewport().getWorldWidth());
		// Only the buttons take touches, so the empty middle of the row does not block taps on the
		// clouds underneath.
		bottomTable.setTouchable(Touchable.childrenOnly);
		return bottomTable;
	}

	private Label createBuyProCloudLabel(final String text) {
		return new Label(text, this.resourceProvider.getLabelStyle("tkl-ui/buy-pro-cloud"));
	}

	/**
	 * Adds every category to the same table row without breaking lines, so the clouds form one
	 * horizontal strip. The index decides the zigzag in addCategoryButton.
	 */
	private Actor createCategoriesTable(final List categories) {
		cloudsTable = new Table();
		int categoryIndex = 0;
		for (Iterator iterator = categories.iterator(); iterator.hasNext(); categoryIndex++) {
			addCategoryButton(cloudsTable, (Category) iterator.next(), categoryIndex);
		}
		Container container = new Container(cloudsTable);
		// With no title airplane the strip is pinned to the top, otherwise it is centred in the
		// space left.
		if (this.appTitleAirplane == null) {
			container.top();
		} else {
			container.center();
		}

		return container;
	}

	/**
	 * A cloud is locked only when its theme is not free and paid content is not available. In that
	 * case it gets the "-lock" drawable for its name, otherwise null.
	 */
	private CategoryCloud createCategoryButton(final Category category) {
		boolean lock = !freeCategoryRepository.isFree(category.getThemeName())
				&& !isPaidContentAvailableRepository.isPaidContentAvailable();

		CategoryCloud categoryCloud = new CategoryCloud(resourceProvider.getImageButtonStyle("tkl-ui/cloud-" + category.getName()),
				lock ? resourceProvider.getDrawable("category-selection/cloud-" + category.getName() + "-lock") : null);
		cloudWidgets.add(categoryCloud);

		return categoryCloud;
	}

	/**
	 * Wraps the scroll pane so it fills the stage at full height from the top. It starts hidden,
	 * and onInitialize shows it after the bottom row is added.
	 */
	private Actor createCategorySelectionPane(final List categories) {
		Container container = new Container(createScrollableCategoriesTable(categories));
		container.setVisible(false);
		container.setFillParent(true);
		container.top();
		container.fillY();
		container.pack();
		return container;
	}

	/**
	 * Menu expand and collapse show and hide the overlay. A menu item's action runs only through
	 * the parental gate.
	 */
	private AdultsMenu createMenu() {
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
			public void itemClicked(final MenuItem menuItem) {
				parentalGate.runAsParent(menuItem::onclick, ParentalGate.Reason.SHOW_PARENT);
			}
		});
	}

	private Button createMusicButton() {
		musicButton = getButtonFactory().createSquareWithIcon(IconButtonStyle.PRIMARY_MUSIC, this::onMusicClick);
		// A checked button means music is off. onMusicClick keeps the same inversion after
		// toggling.
		musicButton.setChecked(!backgroundMusicPlayer.isMusicPlaying());

		return musicButton;
	}

	/**
	 * The overlay starts hidden and is shown while the menu is expanded. A tap on it collapses the
	 * menu and cancels the event, so the tap does not also reach whatever lies below.
	 */
	private OverlayBackgroundImage createOverlayBackgroundImage() {
		OverlayBackgroundImage overlayBackgroundImage = new OverlayBackgroundImage(getResourceProvider());
		overlayBackgroundImage.setVisible(false);
		overlayBackgroundImage.addListener(new ClickListener() {
			@Override
			public void clicked(final InputEvent event, final float x, final float y) {
				menu.collapse();
				event.cancel();
			}
		});
		return overlayBackgroundImage;
	}

	private Button createParentButton(final ParentButtonType buttonType) {
		// The listener field is read when the button is clicked, so initialize must have supplied
		// it by then.
		return getButtonFactory().createSquareWithIcon(buttonType.getStyle(), () -> buttonType.clicked(listener));
	}

	private ScrollPane createScrollableCategoriesTable(final List categories) {
		Actor categoriesTable = createCategoriesTable(categories);
		cloudsScrollPane = new BatchColorRestoringScrollPane(categoriesTable);
		return cloudsScrollPane;
	}

	private Button createSelectThemesButton(final String selectThemes) {
		IconTextButton button = new IconTextButton(selectThemes, resourceProvider.getIconTextButtonStyle("tkl-ui/check"),
													IconTextButton.ButtonLayout.ICON_LEFT, 32f);

		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				listener.onSelectThemes();
			}
		});
		return button;
	}

	private Table createSubscribeCloudText() {
		Table table = new Table();
		table.center().top();
		table.row();
		table.add(createBuyProCloudLabel(bundle.get("subscribe.pro.cloud.first.line"))).center();
		table.row();
		table.add(createBuyProCloudLabel(bundle.get("subscribe.pro.cloud.second.line"))).center();
		return table;
	}

	private static void drawAirplane(final Batch batch, final Airplane airplane) {
		if (airplane != null) {
			airplane.draw(batch);
		}
	}

	/**
	 * Removes the idle listener so the drift and glow stop, then zooms the camera to the tapped
	 * cloud at factor 3.5. The selection is reported only from the action's completion callback,
	 * and update advances the action each frame.
	 */
	private void onCategorySelected(final ImageButton button, final Category category) {
		idleListenerRegistry.removeListener();
		zoomAndFadeAction = new ZoomAndFadeAction(application);
		zoomAndFadeAction.set(stage().getCamera(), button, () -> listener.onCategorySelection(category), 3.5f);
	}

	/**
	 * The airplane is centred horizontally and its top edge sits 20 units plus a quarter of its
	 * height below the world top. For a 1920x1080 world and a height of 200: x = (1920 - 1500) / 2
	 * = 210 and y = 1080 - 20 - 250 = 810.
	 */
	private static void resizeAirplane(final Airplane airplane, final Viewport viewport) {
		if (airplane != null) {
			airplane.setSize(airplaneWidth(), -1);
			airplane.setPosition((viewport.getWorldWidth() - airplane.getWidth()) * 0.5f, viewport.getWorldHeight() - 20 - airplane.getHeight() * 1.25f);
		}
	}

	/**
	 * ScrollPane clamps setScrollX to its current maxX, which stays 0 until the pane is laid out,
	 * so the restore is retried every frame. It stops once the target is 0 or the pane has really
	 * scrolled.
	 */
	private void restoreCloudsXIfNeeded() {
		if (!this.hasInitialCloudsXBeenSet) {
			this.cloudsScrollPane.setScrollX(this.initialCloudsX);
			boolean initialXIs0 = this.initialCloudsX == 0f;
			boolean cloudsAreScrolled = this.cloudsScrollPane.getScrollX() > 0;
			this.hasInitialCloudsXBeenSet = initialXIs0 || cloudsAreScrolled;
		}
	}

	private void scrollBackground() {
		// The background offset is the opposite of the clouds' scroll, so both move together.
		background.setScroll(-this.cloudsScrollPane.getScrollX(), 0);
	}

	/**
	 * Drifts the clouds back and forth. At speed 100 and delta 0.016 each frame adds 1.6. Reaching
	 * maxX makes the speed negative, and reaching 0 makes it positive again.
	 */
	private void scrollClouds(final float delta) {
		this.cloudsScrollPane.setScrollX(this.cloudsScrollPane.getScrollX() + this.cloudIdleSpeed * delta);
		if (this.cloudsScrollPane.getScrollX() >= this.cloudsScrollPane.getMaxX()) {
			this.cloudIdleSpeed = -Math.abs(this.cloudIdleSpeed);
		}

		if (this.cloudsScrollPane.getScrollX() <= 0) {
			this.cloudIdleSpeed = Math.abs(this.cloudIdleSpeed);
		}
	}

	/**
	 * isIdling becomes true through the idle listener's onIdle, or through initialize when the
	 * starting scroll is 0.
	 */
	private void scrollCloudsIfIdling(final float delta) {
		if (this.idleListenerRegistry.isIdling()) {
			scrollClouds(delta);
		}
	}

	private Button selectChildButton() {
		// Stored so onResize can pin the button to the top-right corner.
		selectChildButton = childButtonFactory.createChildButton(childButtonData, listener::onSelectChildClicked);
		return selectChildButton;
	}

	/**
	 * The button shows the pro-edition image with two lines of text stacked over it. It is stored
	 * so onResize can reposition it or remove it once paid content becomes available.
	 */
	private Button subscribeButton() {
		Stack buttonContent = new Stack();
		buttonContent.addActor(new TextureRegionWidget(resourceProvider.getTextureRegion("category-selection/buy-pro-edition.png")));
		buttonContent.add(createSubscribeCloudText());
		subscribeButton = new Button(buttonContent, new Button.ButtonStyle());
		subscribeButton.addListener(new ClickListener() {
			@Override
			public void clicked(final InputEvent event, final float x, final float y) {
				onPurchaseClick();
			}
		});
		return subscribeButton;
	}

	private static void updateAirplane(final float delta, final Airplane airplane) {
		if (airplane != null) {
			airplane.update(delta);
		}
	}

	private void updateAirplanes(final float delta) {
		updateAirplane(delta, this.appTitleAirplane);
		updateAirplane(delta, this.notificationsAirplane);
	}

	private void updateZoomAndFadeAction(final float delta) {
		if (zoomAndFadeAction != null) {
			zoomAndFadeAction.update(delta);
		}
	}

	public void createBackground() {
		TextureRegion hill = resourceProvider.getTextureRegion("category-selection/hill.png");
		TextureRegion tree = resourceProvider.getTextureRegion("category-selection/tree.png");
		background = new HillTreeBackground(hill, tree);
	}

	/**
	 * Returns 0 before the pane exists, otherwise its current horizontal scroll.
	 */
	float getCloudsX() {
		return this.cloudsScrollPane == null ? 0 : cloudsScrollPane.getScrollX();
	}

	@Override
	public void hide() {
		// Undoes onShow's subscription and idle listener before the base screen hides.
		refreshEmitter.unsubscribe();
		idleListenerRegistry.removeListener();
		super.hide();
	}

	/**
	 * Must run before onShow, which registers the idle listener created here. A start position of
	 * 0 begins idling immediately, so the clouds drift without waiting for inactivity.
	 */
	public void initialize(final CategorySelectionScreenListener listener, final float initialCloudsX) {
		this.listener = listener;
		this.initialCloudsX = initialCloudsX;
		if (this.initialCloudsX == 0) {
			this.idleListenerRegistry.idle();
		}

		idleListener = new CategoryScreenIdleListener();
		backgroundColor.set(TklColors.SKY_BLUE);
	}

	@Override
	public boolean isMusicless() {
		return false;
	}

	@Override
	public void load() {
		loadImage("tkl-ui/pointer-music-parents.png");
		loadImage(appLogoResourceName);
		loadSkin("category-selection.json");
		parentalGate.loadResources();
	}

	@Override
	protected void onInitialize() {
		createBackground();

		// The notifications airplane is only wanted while permission is missing but can still be
		// requested. The title airplane factory receives the opposite of this condition.
		boolean notificationsPopupShouldBeShown = !notificationPermissionManager.arePermissionsGranted() && notificationPermissionManager.canRequestPermissions();
		appTitleAirplane = appTitleAirplaneFactory.create(!notificationsPopupShouldBeShown);
		Actor notificationsAirplaneActor = null;

		if (isAnimationEnabled) {
			if (notificationsPopupShouldBeShown) {
				notificationsAirplane = notificationsAirplaneFactory.create();
				notificationsAirplaneActor = notificationsAirplane.actor;
				// The notifications airplane is a stage actor so it can take clicks, unlike the
				// title airplane, which is only drawn in renderBackground.
				stage().addActor(notificationsAirplaneActor);

				notificationsAirplaneActor.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						listener.onNotificationsNagClicked();
					}
				});
			}
		}
		else {
			appTitleAirplane.disableAnimation();
		}

		// The order of adding sets the stacking: clouds, then the bottom row, then the overlay and
		// the menu over them, then the subscribe and child buttons on top.
		Actor categorySelectionPane = createCategorySelectionPane(this.categories);
		stage().addActor(categorySelectionPane);
		stage().addActor(createBottomControlsTable());

		categorySelectionPane.setVisible(true);

		if (notificationsAirplaneActor != null) {
			// Moves the notifications airplane above the clouds and bottom row already on the
			// stage. Actors added later still cover it.
			notificationsAirplaneActor.setZIndex(Integer.MAX_VALUE);
		}

		overlayBackgroundImage = createOverlayBackgroundImage();
		stage().addActor(overlayBackgroundImage);

		menu = createMenu();
		stage().addActor(menu);
		menu.setWidth(worldWidth() * .4f);
		// The width is set before initialize, so the menu lays out at 40 percent of the world
		// width.
		menu.initialize();

		if (!isPaidContentAvailableRepository.isPaidContentAvailable()) {
			stage().addActor(subscribeButton());
		}

		if (childButtonData != null) {
			stage().addActor(selectChildButton());
		}

		// Shows the device-limit popup only while the limit is recorded and the popup has not been
		// closed before.
		if (preferencesRepository.getHasMaximumNumberOfDevicesBeenReached()
				&& !preferencesRepository.getHasMaximumNumberOfDevicesDialogBeenClosed()) {
			getPopupStack().showPopup(createAutomaticActivationFailedPopup());
		}
	}

	protected void onMusicClick() {
		backgroundMusicPlayer.toggleMusicAndSaveState();
		musicButton.setChecked(!backgroundMusicPlayer.isMusicPlaying());
	}

	protected void onPurchaseClick() {
		listener.onPurchase();
	}

	/**
	 * Depends on onInitialize having run, because bottomTable and cloudsTable are used without
	 * null checks. The clouds table height is the smaller of six bottom rows and the space left
	 * above the bottom row and the title airplane. With a bottom row of 232, an airplane of 300
	 * and a world height of 2000, that is min(1392, 1468) = 1392.
	 */
	@Override
	protected void onResize(final int width, final int height) {
		super.onResize(width, height);
		Viewport viewport = stage().getViewport();

		resizeAirplane(this.appTitleAirplane, viewport);
		resizeAirplane(this.notificationsAirplane, viewport);

		if (subscribeButton != null) {
			// Paid content may have become available since the screen was built, so the subscribe
			// button is dropped rather than placed.
			if (isPaidContentAvailableRepository.isPaidContentAvailable()) {
				subscribeButton.remove();
			} else {
				subscribeButton.setPosition(viewport.getWorldWidth() - subscribeButton.getWidth(), viewport.getWorldHeight() - subscribeButton.getHeight());
			}

		}

		if (selectChildButton != null) {
			// Keeps a 25-unit margin from the top and right edges.
			selectChildButton.setPosition(viewport.getWorldWidth() - (selectChildButton.getWidth() + 25), viewport.getWorldHeight() - (selectChildButton.getHeight() + 25));
		}

		float lowerHeight = bottomTable.getHeight() + (appTitleAirplane == null ? 0 : this.appTitleAirplane.getHeight());
		float cloudsTableHeight =  Math.min(bottomTable.getHeight() * 6, viewport.getWorldHeight() - lowerHeight);

		cloudsTable.setHeight(cloudsTableHeight);
		cloudsTable.pack();
		bottomTable.setWidth(viewport.getWorldWidth());
	}

	/**
	 * Registers the idle listener and the refresh subscription that hide removes. A zoom left over
	 * from a category selection is played backwards, and the field is cleared once the reversal
	 * completes.
	 */
	@Override
	public void onShow() {
		idleListenerRegistry.setListener(idleListener);
		this.refreshEmitter.subscribe(this);
		if (zoomAndFadeAction != null) {
			zoomAndFadeAction.revert(() -> zoomAndFadeAction = null);
		}
	}

	@Override
	public void refresh() {
		listener.refresh();
	}

	/**
	 * The airplanes are drawn with the background, so they sit behind every stage actor.
	 */
	@Override
	protected void renderBackground(final Batch batch) {
		background.draw(batch);
		drawAirplane(batch, appTitleAirplane);
		drawAirplane(batch, notificationsAirplane);
	}

	@Override
	protected ScreenViewReference trackingScreenReference() {
		return ScreenName.CATEGORY_SELECTION.reference(screenViewQualifier);
	}

	@Override
	public void unload() {
		parentalGate.unloadResources();
		super.unload();
	}

	/**
	 * The scroll restore runs even with animation off. Only the drift, background sync, airplanes
	 * and zoom depend on the flag.
	 */
	@Override
	protected void update(final float delta) {
		restoreCloudsXIfNeeded();
		if (isAnimationEnabled) {
			scrollCloudsIfIdling(delta);
			scrollBackground();
			updateAirplanes(delta);
			updateZoomAndFadeAction(delta);
		}
	}

	/**
	 * Reacts to idle changes from the registry: idling starts the clouds glowing and enables the
	 * drift, and new activity stops both.
	 */
	private final class CategoryScreenIdleListener implements IdleListener {
		@Override
		public void onActiveAfterIdle() {
			// Clearing the actions ends the glow, and the colour reset undoes whatever tint it
			// left on each cloud.
			idleListenerRegistry.stopIdling();
			for (CategoryCloud cloud : cloudWidgets) {
				cloud.clearActions();
				cloud.resetEnablednessColor();
			}
		}

		@Override
		public void onIdle() {
			idleListenerRegistry.idle();
			for (Actor cloud : cloudWidgets) {
				cloud.addAction(TklUiActions.glowSlightlyToGetAttention(resourceProvider));
			}
		}
	}
}
