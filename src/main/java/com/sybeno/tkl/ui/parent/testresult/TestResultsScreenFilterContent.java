/*
 * Builds the hidden filter panel of the test results screen: a title row with a back button, an
 * optional notice with a subscribe button, one select box of categories, one of games, and cancel
 * and OK buttons. All items are made once in the constructor, and while they are made the maps
 * from each category and game to its item are filled, which later lets show() turn a category and
 * game back into selections. OK reads both selections and passes them to the listener's onChange;
 * back and cancel call onClose. When isUnavailable is set, both boxes and OK are disabled, while
 * back, cancel and subscribe still work.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.testresult.GameWithResult;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.IconTextButton;
import com.sybeno.tkl.ui.commons.LabelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestResultsScreenFilterContent extends Table{

	/**
	 * Assigned inside createCategoryItems; show() selects it when no category is given.
	 */
	private AllCategoriesListItem allCategoriesListItem;
	private AllGamesListItem allGamesListItem;
	/**
	 * Filled by createCategoryItems and looked up by the key's equals and hashCode, so only
	 * categories returned by categoryFinder.findAll() at construction can be selected.
	 */
	private Map<Category, CategoryListItem> categoryListItems = new HashMap<Category, CategoryListItem>();
	/**
	 * Holds one item per GameWithResult value, filled by createGameItems.
	 */
	private Map<GameWithResult, GameListItem> gameListItems = new HashMap<GameWithResult, GameListItem>();
	private SelectBox categoriesSelectBox;
	private SelectBox gamesSelectBox;
	private ResourceProvider resourceProvider;
	private LabelFactory labelFactory;
	private ButtonFactory buttonFactory;
	private TklBundle bundle;
	private CategoryFinder categoryFinder;
	private String appStoreName;
	/**
	 * Fixed at construction, so a later purchase has no effect on this instance.
	 */
	private boolean isUnavailable;
	private TestResultsScreenFilterListener listener;

	public TestResultsScreenFilterContent(
			ResourceProvider resourceProvider,
			LabelFactory labelFactory,
			ButtonFactory buttonFactory,
			TklBundle bundle,
			CategoryFinder categoryFinder,
			String appStoreName,
			boolean isUnavailable,
			TestResultsScreenFilterListener listener
	) {
		this.resourceProvider = resourceProvider;
		this.labelFactory = labelFactory;
		this.buttonFactory = buttonFactory;
		this.bundle = bundle;
		this.categoryFinder = categoryFinder;
		this.appStoreName = appStoreName;
		this.isUnavailable = isUnavailable;
		this.listener = listener;

		initializeContent();
	}

	/**
	 * Adds two rows above the select boxes: the wrapped free-edition notice with the store name,
	 * then a centred button that calls listener.onBuyNowClicked().
	 */
	private void addMessageAboutBeingUnavailable() {
		Label subscribeMessage = labelFactory.createDarkTextFromResource("test.results.noFilteringInFreeEdition", appStoreName);
		subscribeMessage.setWrap(true);
		add(subscribeMessage).fillX().expandX().align(Align.left).padBottom(30.0F);
		row();
		add(buttonFactory.createPrimaryButton(new Runnable() {
			@Override
			public void run() {
				listener.onBuyNowClicked();
			}

		}, "subscribe.to.pro")).expandX().align(Align.center).padBottom(30.0F);
		row();
	}

	private void addMessageAboutBeingUnavailableIfNeeded() {
		if (isUnavailable) {
			addMessageAboutBeingUnavailable();
		}
	}

	/**
	 * Turns a failed map lookup into an IllegalStateException naming the requested value, so an
	 * unknown category or game never becomes a null selection.
	 */
	private void assertListItemExistsFor(Object listItem, Object itemForWhichAListItemWasRequested) {
		if (listItem == null) {
			throw new IllegalStateException("List item requested for unknown: " + itemForWhichAListItemWasRequested);
		}
	}

	/**
	 * Also populates categoryListItems and allCategoriesListItem.
	 */
	private Array<CategoriesListItem> createCategoryItems() {
		// Copied into a new list so that sorting never reorders the finder's own collection.
		List<Category> categories = new ArrayList<Category>(categoryFinder.findAll());
		Collections.sort(categories, new CategoryByDisplayNameComparator());

		// Capacity is one more than the category count because the "all categories" entry goes
		// first; with 5 categories the array holds 6 items.
		Array<CategoriesListItem> items = new Array<CategoriesListItem>(categories.size() + 1);
		// The assignment inside add() also keeps a reference to this first item.
		items.add(allCategoriesListItem = new AllCategoriesListItem(bundle.get("tests.results.filter.all.categories")));
		for (Category category : categories) {
			CategoryListItem listItem = new CategoryListItem(category);
			categoryListItems.put(category, listItem);
			items.add(listItem);
		}
		return items;
	}

	private Table createFilterTitleTable() {
		Table table = new Table();
		table.add(labelFactory.createDarkHeaderFromResource("parent.test.results.filters.title")).expandX().padLeft(115.0F);
		Button backButton = new Button(resourceProvider.getButtonStyle("tkl-ui/back"));
		backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				listener.onClose();
			}
		});

		table.add(backButton).size(100.0F).padRight(15.0F);
		return table;
	}

	/**
	 * Also populates gameListItems and allGamesListItem.
	 */
	private Array<GamesListItem> createGameItems() {
		List<GameListItem> gameItems = new ArrayList<GameListItem>();
		// One item is made per GameWithResult value, labelled through the bundle, and the items
		// are sorted by that text only after the map is filled.
		for (GameWithResult gameWithResult : GameWithResult.values()) {
			GameListItem listItem = new GameListItem(gameWithResult, gameWithResult.toDisplayText(bundle));
			gameItems.add(listItem);
			gameListItems.put(gameWithResult, listItem);
		}
		Collections.sort(gameItems, new GameListItemByTextComparator());

		Array<GamesListItem> items = new Array<GamesListItem>(gameItems.size() + 1);
		items.add(allGamesListItem = new AllGamesListItem(bundle.get("tests.results.filter.all.games")));
		for (GameListItem gameItem : gameItems) {
			items.add(gameItem);
		}
		return items;
	}

	/**
	 * Creates a select box with a dotted background whose drop-down list is limited in height.
	 */
	private SelectBox createSelectBox() {
		final SelectBox selectBox = new SelectBox(resourceProvider.getSelectBoxStyle("tkl-ui/default")) {
			@Override
			public void showList() {
				super.showList();

				final SelectBox.SelectBoxScrollPane scrollPane = getScrollPane();
				// The pane height minus its scrollable content height is the space taken by
				// everything except the list, such as the 15-pixel padding of the dotted
				// background.
				float heightWithoutItems = scrollPane.getHeight() - scrollPane.getScrollHeight(); // Height of 0 items in SelectBox
				// With a 600-pixel list and 30 pixels of chrome the pane becomes 630 high; a
				// 1200-pixel list is capped to 1000, and the rest scrolls.
				float newHeightOfScrollPane = Math.min(getList().getHeight() + heightWithoutItems, 1000.0F);
				// For a box at y 200 with height 100 and a new pane height of 630, this gives 300
				// − (630 − 100) / 2 = 35.
				scrollPane.setY(getY() + getHeight() - (newHeightOfScrollPane - getHeight()) / 2);
				scrollPane.setHeight(newHeightOfScrollPane);
			}
		};
		ScrollPane scrollPane = selectBox.getScrollPane();
		// The current style is copied so that the dotted background is set only on this pane and
		// not on a style object that others may share.
		ScrollPane.ScrollPaneStyle newScrollPaneStyle = new ScrollPane.ScrollPaneStyle(scrollPane.getStyle());
		BaseDrawable background = resourceProvider.getRepeatingNinepatchDrawable("tkl-ui/background-dotted.9.png");
		background.setTopHeight(15.0F);
		background.setLeftWidth(15.0F);
		background.setRightWidth(15.0F);
		background.setBottomHeight(15.0F);
		newScrollPaneStyle.background = background;
		scrollPane.setStyle(newScrollPaneStyle);
		return selectBox;
	}

	private CategoryListItem getCategoryListItem(Category category) {
		CategoryListItem listItem = categoryListItems.get(category);
		assertListItemExistsFor(listItem, category);
		return listItem;
	}

	private GameListItem getGameListItem(GameWithResult gameWithResult) {
		GameListItem listItem = gameListItems.get(gameWithResult);
		assertListItemExistsFor(listItem, gameWithResult);
		return listItem;
	}

	private void initializeContent() {
		// Fills the parent, so the panel covers the area it is added to.
		setFillParent(true);

		add(createFilterTitleTable()).expandX().fillX().padBottom(15.0F);
		row();
		// Must run between the title row and the select boxes, because rows are laid out in the
		// order they are added.
		addMessageAboutBeingUnavailableIfNeeded();
		categoriesSelectBox = createSelectBox();
		// Building the items here also fills the category map and allCategoriesListItem, which
		// show() needs later.
		categoriesSelectBox.setItems(createCategoryItems());
		categoriesSelectBox.setDisabled(isUnavailable);
		add(categoriesSelectBox).width(1250.0F).padBottom(15.0F);
		row();
		gamesSelectBox = createSelectBox();
		gamesSelectBox.setItems(createGameItems());
		gamesSelectBox.setDisabled(isUnavailable);
		add(gamesSelectBox).width(1250.0F).padBottom(30.0F);
		row();

		Table buttonsTable = new Table();
		buttonsTable.add(buttonFactory.createSecondaryButton(new Runnable() {
			@Override
			public void run() {
				listener.onClose();
			}
		}, "cancel"))
				.width(500.0F)
				.height(150.0F)
				.padRight(15.0F);
		// The casts hold because both boxes were filled only with CategoriesListItem and
		// GamesListItem arrays.
		IconTextButton okButton = buttonFactory.createPrimaryButton(new Runnable() {
			@Override
			public void run() {
				Category category = ((CategoriesListItem) categoriesSelectBox.getSelected()).toCategory();
				GameWithResult game = ((GamesListItem) gamesSelectBox.getSelected()).toGame();
				listener.onChange(category, game);
			}
		}, "ok");
        okButton.setDisabled(isUnavailable);
		buttonsTable.add(okButton)
                .width(500.0F)
                .height(150.0F)
                .padLeft(15.0F);
		add(buttonsTable);

		// Starts hidden; show() only updates the selections, so whatever calls it must make the
		// panel visible.
		setVisible(false);
	}

	private void updateCategorySelectBox(Category category) {
		// A null category selects the "all categories" entry; any other category must be in the
		// map, or an IllegalStateException is thrown.
		categoriesSelectBox.setSelected(category == null? allCategoriesListItem : getCategoryListItem(category));
	}

	private void updateGameSelectBox(GameWithResult gameWithResult) {
		gamesSelectBox.setSelected(gameWithResult == null? allGamesListItem : getGameListItem(gameWithResult));
	}

	/**
	 * Presets both boxes to the current filter, for example null and null select both "all"
	 * entries.
	 */
	void show(Category selectedCategory, GameWithResult selectedGameName) {
		updateCategorySelectBox(selectedCategory);
		updateGameSelectBox(selectedGameName);
	}

}
