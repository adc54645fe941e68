/*
 * Shows an adult-facing list of stored game results, one header and a grid of term pictures per
 * result, with filter, help and clear-confirmation panels stacked over it. load() fetches results
 * through the repository, using the conjunction of a category predicate and a game predicate. It
 * then rebuilds V1 results so that they keep only term codes still present in their category, and
 * queues their small images before onInitializeAdultScreen builds the widgets. Opening a panel
 * hides the scroll pane, saves the closer held in screenCloserHolder and installs the panel's hide
 * method in its place; returnFromSubScreen restores the saved closer and the scroll pane. Changing
 * or clearing filters, or clearing all results, refills testResultsToShow and replaces the scroll
 * pane's whole content actor.
 */
package com.sybeno.tkl.ui.parent.testresult

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Stack
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Predicate
import com.sybeno.tkl.service.api.CategoryForLanguageFinder
import com.sybeno.tkl.service.api.RateComponent
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepository
import com.sybeno.tkl.service.api.testresult.CorrectAndIncorrectTermsGameResultV1
import com.sybeno.tkl.service.api.testresult.GameResult
import com.sybeno.tkl.service.api.testresult.GameWithResult
import com.sybeno.tkl.service.api.testresult.TestResultRepository
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.commons.BatchColorRestoringScrollPane
import com.sybeno.tkl.ui.commons.CategoryCloud
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenMode
import com.sybeno.tkl.ui.parent.appstorerate.RateRequestAdder
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.parentalgate.ParentalGate
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class TestResultsScreen(tklBaseScreenConfiguration: TklBaseScreenConfiguration,
                        private val nativeLanguageRepository: NativeLanguageRepository,
                        showBackButton: Boolean,
                        adultsMenuFactory: AdultsMenuFactory,
                        private val listener: TestResultsScreenListener,
                        private val testResultRepository: TestResultRepository,
                        private val categoryFinder: CategoryForLanguageFinder,
                        private val termTestResultFactory: TermTestResultFactory,
                        private val testResultsScreenFilterContentFactory: TestResultsScreenFilterContentFactory,
                        private val testResultsScreenHelpContentFactory: TestResultsScreenHelpContentFactory,
                        private val clearTestResultsConfirmationContentFactory: ClearTestResultsConfirmationContentFactory,
                        private val isFreeEditionWithLimitedFiltering: Boolean,
                        private val appStoreName: String,
                        private val screenCloserHolder: UpdatableHolder<Runnable>,
                        private val rateRequestNeededRepository: RateRequestNeededRepository,
                        component: RateComponent,
                        gate: ParentalGate
) : AbstractAdultScreen(tklBaseScreenConfiguration,
    nativeLanguageRepository.bundle,
    showBackButton,
    adultsMenuFactory) {
    /**
     * Assigned only in onInitializeAdultScreen; the click handlers, reloadTestResults and
     * returnFromSubScreen all touch it, so none of them may run before initialization.
     */
    private lateinit var scrollableTestResultsContent: ScrollPane
    private lateinit var filterContent: TestResultsScreenFilterContent
    /**
     * The two selections and the two predicates below are always changed in pairs, by the filter
     * listener and by the clear-filter chips. The selections drive the chips and what
     * filterContent.show receives, while the predicates drive the repository query.
     */
    private var gameForWhichToShowResults: GameWithResult? = null
    private var categoryForWhichToShowResults: Category? = null
    private var categoryFilter: Predicate<GameResult> = NoFilterPredicate.getInstance()
    private var gameWithResultFilter: Predicate<GameResult> = NoFilterPredicate.getInstance()
    /**
     * Starts empty and is replaced, not mutated, by loadTestResultsToShow. load() reads it to
     * queue images, and the content builders read it to choose between result blocks and the
     * no-results text.
     */
    private var testResultsToShow: List<GameResult> = listOf()
    private val helpTermImageResourceName: String
    private lateinit var helpContent: Table
    private lateinit var clearConfirmationContent: Table
    /**
     * Holds the closer that was in screenCloserHolder when a panel opened, so that
     * returnFromSubScreen can put it back.
     */
    private var previousScreenCloser: Runnable? = null
    private val rateRequestAdder: RateRequestAdder

    init {
        rateRequestAdder = RateRequestAdder(
            AppStoreRateScreenMode.ASK_FOR_RATING_TEST_RESULTS,
            buttonFactory,
            labelFactory,
            component,
            appStoreName,
            trackingService(),
            trackingScreenReference(),
            gate
        )

        // checkNotNull throws IllegalStateException with this message when the native language has
        // no farm category, so the screen cannot be constructed without it. The cow term's image
        // feeds the help panel and is queued in load().
        val helpTermCategory = checkNotNull(categoryFinder.find(nativeLanguageRepository.code, "farm")) {
            "Help term category: farm, does not exist"
        }
        helpTermImageResourceName = helpTermCategory.getTermByCode("cow").imageResourceName
    }

    override fun load() {
        // The superclass loads first, then the result list must be filled before its term images
        // can be queued; the fixed TermTestResult images and the help image are queued for every
        // load, whatever the results.
        super.load()
        loadTestResultsToShow()
        testResultsToShow.forEach { loadResourcesOf(it) }
        TermTestResult.IMAGE_NAMES_TO_LOAD.forEach { loadImage(it) }
        loadImage(helpTermImageResourceName)
    }

    private fun loadTestResultsToShow() {
        // With no filter chosen, both parts are NoFilterPredicate, so every result within the
        // configured max age passes.
        val filter: Predicate<GameResult> = ConjunctionPredicate(categoryFilter, gameWithResultFilter)
        // The repository applies the max age and sorts newest first; the loop below keeps that
        // order, so blocks appear newest at the top.
        val testResultsWithinMaxAgeSorted = testResultRepository.getWithinConfiguredMaxAgeSortedDescendinglyByDate(filter)
        // The 10 is only an initial capacity; the list grows to hold every result.
        val convertedTestResults = ArrayList<GameResult>(10)
        for (result in testResultsWithinMaxAgeSorted) {
            var gameResultV1 = result
            // Only V1 results are rebuilt without removed terms; other result types pass through
            // unchanged, and so does a V1 result whose whole category is gone (it is not shown).
            if (gameResultV1 is CorrectAndIncorrectTermsGameResultV1) {
                gameResultV1 = convertAndFilterToExistingTermCodesOnly(gameResultV1)
            }
            convertedTestResults.add(gameResultV1)
        }
        testResultsToShow = convertedTestResults

    }

    /**
     * Results of any type other than V1 queue no images, matching createTestResultsTable, which
     * draws nothing for them.
     */
    private fun loadResourcesOf(result: GameResult) {
        if (result is CorrectAndIncorrectTermsGameResultV1) {
            loadResourcesOf(result)
        }
    }

    private fun loadResourcesOf(testResult: CorrectAndIncorrectTermsGameResultV1) {
        val category = categoryFinder.find(testResult.learningLanguageCode, testResult.categoryCode)
        // A result whose category no longer exists queues nothing; createScoreBlock skips that
        // same result, so no image is needed for it.
        if (category != null) {
            loadSmallTermImages(category, testResult.correctTermCodes)
            loadSmallTermImages(category, testResult.incorrectTermCodes)
        }
    }

    private fun loadSmallTermImages(category: Category, termCodes: Set<String>) {
        for (termCode in termCodes) {
            // getTermByCode is called for every stored code. After loadTestResultsToShow the V1
            // codes have been narrowed to terms that exist in the category, so each lookup has a
            // term to find.
            loadImage(category.getTermByCode(termCode).smallImageResourceName)
        }
    }

    override fun onInitializeAdultScreen() {
        // The three panels must exist before the Stack below is built, because their lateinit
        // fields are read there.
        createFilterContent()
        createHelpContent()
        createClearConfirmationContent()
        val testResultsContent = createTestResultsContent()
        scrollableTestResultsContent = BatchColorRestoringScrollPane(testResultsContent, resourceProvider.getScrollPaneStyle("tkl-ui/default"))
        // Horizontal scrolling is off and vertical scrolling is on, so long result lists scroll
        // only up and down.
        scrollableTestResultsContent.setScrollingDisabled(true, false)
        // With touch focus not cancelled, a drag in the pane does not cancel the touch already
        // under way on the buttons inside it.
        scrollableTestResultsContent.setCancelTouchFocus(false)
        scrollableTestResultsContent.setFadeScrollBars(false)


        val root = Table()
        root.setFillParent(true)
        root.padTop(30f)
        root.padBottom(30f)

        // Stack lays all four actors over the same area; only visibility decides which one the
        // user sees, and the button handlers and returnFromSubScreen toggle it.
        val contentsArea = Stack(scrollableTestResultsContent,
            filterContent,
            helpContent,
            clearConfirmationContent)

        root.add(contentsArea).width(1800f).fillX().expandY().align(Align.top).align(Align.center)

        stage().addActor(root)
    }

    /**
     * Called once at initialization and again on every reload, and each call builds the whole
     * content from scratch. Rows appear in this order: title, filter chips, free-edition notice,
     * rate request, then either result blocks or the no-results text.
     */
    private fun createTestResultsContent(): Actor {
        val container = Table()
        container.add(createTitleTable()).expandX().fillX()
        container.row()
        if (isAtLeastOneFilterActive()) {
            container.add(createClearFiltersTable()).align(Align.left)
            container.row()
        }
        addMessageAboutLimitedViewingIfNeeded(container)
        addRateRequestIfNeeded(container)
        if (testResultsToShow.isEmpty()) {
            createNoTestResultsText(container)
        } else {
            createTestResultsTable(container)
        }
        return container
    }

    private fun addRateRequestIfNeeded(container: Table) {
        // Checked on every rebuild, so after a dismissal the next reload reflects whatever the
        // repository now reports.
        if (rateRequestNeededRepository.isUserEngagedToRate) {
            addRateRequest(container)
        }
    }

    private fun addMessageAboutLimitedViewingIfNeeded(container: Table) {
        if (isFreeEditionWithLimitedFiltering) {
            addMessageAboutLimitedViewing(container)
        }
    }

    private fun addMessageAboutLimitedViewing(container: Table) {
        // appStoreName is passed as a format argument into the localized notice text.
        val message = labelFactory.createDarkTextFromResource("test.results.viewableTestResultsLimitedInFreeEdition", appStoreName)
        message.setWrap(true)
        container.add(message).fillX().expandX().align(Align.left).padBottom(30f)
        container.row()
        // The subscribe button only forwards to the screen listener; this class does not change
        // its own state.
        val subscribe = buttonFactory.createPrimaryButton(Runnable {
            listener.onBuyNowClicked()
        }, "subscribe.to.pro")
        container.add(subscribe).expandX().align(Align.center)
        container.row()
    }

    private fun addRateRequest(container: Table) {
        // Rating and declining share one handler: hide the request at once and tell the repository
        // it was dismissed.
        rateRequestAdder.addTo(container, object : RateRequestAdder.Listener {
            override fun onRateClicked(hider: Runnable) {
                handleInteractionWithRateRequest(hider)
            }

            override fun onNoThanksClicked(hider: Runnable) {
                handleInteractionWithRateRequest(hider)
            }

            private fun handleInteractionWithRateRequest(hider: Runnable) {
                hider.run()
                rateRequestNeededRepository.handleRateRequestDismissed()
            }
        })
        container.row()
    }

    private fun createNoTestResultsText(container: Table) {
        // cell is reassigned when filters are active, so the 30 bottom padding always lands on the
        // last label of the heading. The header gets a smaller 15 gap above the extra line about
        // active filters.
        var cell = container.add<Label>(labelFactory.createDarkHeaderFromResource("test.results.noTestResultsYet"))
        if (isAtLeastOneFilterActive()) {
            cell.padBottom(15f)
            container.row()
            cell = container.add<Label>(labelFactory.createDarkTextFromResource("test.result.forActiveFilters"))
        }
        cell.padBottom(30f)
        container.row()
        val noTestResultsYetMessage = labelFactory.createDarkTextFromResource("test.results.playGamesToShowTestResultsHere")
        noTestResultsYetMessage.setWrap(true)
        container.add<Label>(noTestResultsYetMessage).expandX().fillX().align(Align.left)
    }

    private fun createTestResultsTable(container: Table) {
        // Only V1 results produce a block, so a list holding only other types shows neither blocks
        // nor the no-results text.
        for (testResult in testResultsToShow) {
            if (testResult is CorrectAndIncorrectTermsGameResultV1) {
                createScoreBlock(container, testResult)
            }
        }
    }

    private fun createScoreBlock(container: Table, testResult: CorrectAndIncorrectTermsGameResultV1) {
        // A result whose category cannot be found is left out entirely rather than drawn without
        // pictures.
        val category = categoryFinder.find(testResult.learningLanguageCode, testResult.categoryCode)
                ?: return

        container.add(createGameHeader(testResult, category)).expandX().fillX()
        container.row()

        container.add(createTermTestResultRows(testResult, category)).align(Align.left)
        container.row()
    }

    private fun createGameHeader(testResult: CorrectAndIncorrectTermsGameResultV1, category: Category): Table {
        val headerContainer = Table()
        // The cloud style name is built from category.name, so every category needs a matching
        // "tkl-ui/cloud-" style in the resource provider.
        val cloudButtonStyle = resourceProvider.getImageButtonStyle("tkl-ui/cloud-" + category.name)
        headerContainer.add(CategoryCloud(cloudButtonStyle, null)).size(450f, 450f).padRight(20f)

        val headerInfoContainer = Table()
        val headerLabel = labelFactory.createDarkHeaderFromResource("test.results.categoryAndGameHeader",
                category.displayName,
                testResult.game.toDisplayText(nativeLanguageRepository.bundle))
        headerLabel.setFontScale(0.8f)
        headerInfoContainer.add(headerLabel).align(Align.left).padBottom(15f)
        headerInfoContainer.row()

        headerInfoContainer.add(makeScorePlayedBy(testResult)).align(Align.left).padBottom(15f)
        headerInfoContainer.row()

        // The start time is formatted with a full date style and a medium time style, in the
        // locale of the native language code.
        val playedOn = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM, Locale(nativeLanguageRepository.get().code))
                .format(Date(testResult.startTimestampInMillis))
        val playedOnText = labelFactory.createDarkTextFromResource("test.results.playedOn", playedOn)
        playedOnText.setFontScale(0.5f)
        headerInfoContainer.add(playedOnText).align(Align.left).padBottom(15f)
        headerInfoContainer.row()

        // The division is on whole Longs and truncates. Example: a duration of 125500 ms gives
        // 125500 / 60000 = 2 minutes, and (125500 % 60000) / 1000 = 5500 / 1000 = 5 seconds.
        val gameDurationInMillis = testResult.endTimestampInMillis - testResult.startTimestampInMillis
        val minutesPlayed = gameDurationInMillis / (60 * 1000)
        val secondsPlayed = gameDurationInMillis % (60 * 1000) / 1000
        val wordsPlayedText = labelFactory.createDarkTextFromResource("test.results.numberOfWordsPlayedIn",
                testResult.numberOfTestedTerms,
                testResult.totalNumberOfTerms,
                minutesPlayed, secondsPlayed)
        wordsPlayedText.setFontScale(0.5f)
        headerInfoContainer.add(wordsPlayedText).align(Align.left)
        headerInfoContainer.row()

        headerContainer.add(headerInfoContainer).expandX().align(Align.left)
        return headerContainer
    }

    private fun makeScorePlayedBy(testResult: CorrectAndIncorrectTermsGameResultV1): Actor {
        // The score divides by totalNumberOfTerms, not by the tested count. For example, 7 correct
        // out of 10 gives 70.0, and 2 out of 3 gives 66.67, shown as 66 because toInt truncates. A
        // total of 0 with 0 correct gives NaN, which toInt turns into 0.
        val percentage = testResult.correctTermCodes.size.toDouble() / testResult.totalNumberOfTerms.toDouble() * 100.0
        val childDisplayName = testResult.childDisplayName
        val actor: Group = HorizontalGroup()
        val percentageLabel = Image(resourceProvider.getDrawable("tkl-ui/correct.png"))
        actor.addActor(percentageLabel)
        actor.addActor(labelFactory.createDarkText(":" + percentage.toInt() + "%"))

        // A null or empty child name adds no suffix, so only the score is shown.
        if (childDisplayName != null && childDisplayName.isNotEmpty()) {
            actor.addActor(labelFactory.createDarkText(" - $childDisplayName"))
        }
        return actor
    }

    private fun createTermTestResultRows(testResult: CorrectAndIncorrectTermsGameResultV1, category: Category): Table {
        val termTestResultRows = Table()
        // The space order is top, left, bottom, right, so term results get 25 between columns and
        // no vertical spacing, which comes from the per-cell bottom padding instead.
        termTestResultRows.defaults().space(0f, 25f, 0f, 25f)
        val tests = getAllGameTermsSortedForDisplay(testResult, category)

        // Six term results per row
        val numberOfRows = (tests.size - 1) / 6 + 1
        for (row in 0 until numberOfRows) {
            val firstTest = row * 6
            // coerceAtMost clamps the last row's end to the list size, so a partial row does not
            // overrun it.
            val lastTest = tests.size.coerceAtMost((row + 1) * 6)
            addTermTestResultRow(tests.subList(firstTest, lastTest), testResult, termTestResultRows)
        }
        return termTestResultRows
    }

    private fun addTermTestResultRow(terms: List<GameTerm>, testResult: CorrectAndIncorrectTermsGameResultV1, container: Table) {
        for (term in terms) {
            addTermTestResult(term, testResult, container)
        }
        container.row()
    }

    private fun addTermTestResult(term: GameTerm, testResult: CorrectAndIncorrectTermsGameResultV1, container: Table) {
        val termCode = term.termCode
        // Each term is marked correct by membership in correctTermCodes; any other term in the
        // list came from incorrectTermCodes.
        container.add<TermTestResult>(termTestResultFactory.createSmall(term.smallImageResourceName,
                term.learningWord.text,
                testResult.correctTermCodes.contains(termCode),
                testResult.getTermDurationInMillis(termCode))
        ).padBottom(25f)

    }

    // Copies the result, keeping only the terms that still exist in its category; without its
    // category the result is returned as it is.
    private fun convertAndFilterToExistingTermCodesOnly(testResult: CorrectAndIncorrectTermsGameResultV1): GameResult {
        val category = categoryFinder.find(testResult.learningLanguageCode, testResult.categoryCode)
                ?: return testResult

        // The copy keeps the original totalNumberOfTerms, so the score still divides by the
        // original count even when terms were dropped. The end timestamp is not a constructor
        // argument and is set separately.
        val convertedTestResult = CorrectAndIncorrectTermsGameResultV1(testResult.learningLanguageCode,
                testResult.game,
                testResult.categoryCode,
                testResult.totalNumberOfTerms,
                testResult.startTimestampInMillis,
                testResult.childDisplayName,
                testResult.childUsername)
        convertedTestResult.endTimestampInMillis = testResult.endTimestampInMillis
        // Each kept term is added with its original start and end timestamps, so
        // getTermDurationInMillis returns the same value as on the stored result.
        addTermsFromCodes(category, convertedTestResult, testResult, testResult.correctTermCodes, true)
        addTermsFromCodes(category, convertedTestResult, testResult, testResult.incorrectTermCodes, false)
        return convertedTestResult
    }

    private fun addTermsFromCodes(category: Category,
                                  convertedTestResult: CorrectAndIncorrectTermsGameResultV1,
                                  testResult: CorrectAndIncorrectTermsGameResultV1,
                                  terms: Set<String>,
                                  correct: Boolean) {
        for (termCode in terms) {
            // Codes for terms that no longer exist in the category are dropped silently.
            if (category.existsTermWithCode(termCode)) {
                convertedTestResult.addTerm(termCode,
                    correct,
                    testResult.getTermStartTimestampInMillis(termCode),
                    testResult.getTermEndTimestampInMillis(termCode))
            }
        }
    }

    /**
     * Incorrect terms come first, then correct ones, and each group is sorted on its own by the
     * comparator built from this result. The capacity is only a sizing hint.
     */
    private fun getAllGameTermsSortedForDisplay(testResult: CorrectAndIncorrectTermsGameResultV1, category: Category): List<GameTerm> {
        val terms = ArrayList<GameTerm>(testResult.numberOfTestedTerms)
        val comparator = TermByDescendingDurationComparator(testResult)
        addGameTerms(testResult.incorrectTermCodes, category, comparator, terms)
        addGameTerms(testResult.correctTermCodes, category, comparator, terms)
        return terms
    }

    private fun addGameTerms(termCodes: Set<String>, category: Category, comparator: TermByDescendingDurationComparator, terms: MutableList<GameTerm>) {
        terms.addAll(convertToSortedGameTerms(termCodes, category, comparator))
    }

    private fun convertToSortedGameTerms(termCodes: Set<String>, category: Category, comparator: TermByDescendingDurationComparator): List<GameTerm> {
        val gameTerms = ArrayList<GameTerm>()
        for (termCode in termCodes) {
            // getTermByCode needs every code to exist. This holds here because createScoreBlock
            // only runs with a found category, and the same lookup already narrowed V1 codes to
            // existing terms.
            gameTerms.add(category.getTermByCode(termCode))
        }
        gameTerms.sortWith(comparator)
        return gameTerms
    }

    private fun createTitleTable(): Table {
        val title = Table()
        title.add(this.labelFactory.createDarkHeaderFromResource("parent.test.results.title")).expandX().padLeft(345f)
        addFilterButtonIfTestResultsAvailable(title)
        addClearButtonIfTestResultsAvailable(title)
        addHelpButtonIfTestResultsShown(title)
        return title
    }

    private fun addFilterButtonIfTestResultsAvailable(table: Table) {
        // A hidden button is replaced by an empty Actor of the same size, so the title keeps its
        // layout whichever buttons are present.
        table.add(if (isFilteringDisabled) Actor() else createFilterButton()).size(100f).padRight(15f)
    }

    private fun addClearButtonIfTestResultsAvailable(table: Table) {
        // The repository is asked directly, so the clear button stays available even when the
        // current filters match nothing.
        table.add(if (!testResultRepository.hasTestResultsWithinConfiguredMaxAge()) Actor() else createClearButton()).size(100f).padRight(15f)
    }

    private fun addHelpButtonIfTestResultsShown(table: Table) {
        // Help depends on the shown list, not on the repository, so a filter that matches nothing
        // hides it.
        table.add(if (testResultsToShow.isEmpty()) Actor() else createHelpButton()).size(100f).padRight(15f)
    }

    /**
     * Because the repository is asked rather than testResultsToShow, a filter that matches nothing
     * still leaves the filter button in place to change it.
     */
    private val isFilteringDisabled: Boolean
        get() = !testResultRepository.hasTestResultsWithinConfiguredMaxAge()

    private fun createFilterButton(): Actor {
        val actor: Actor = Button(resourceProvider.getButtonStyle("tkl-ui/filter"))
        actor.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // The closer is swapped before the panel shows, so a close request while the panel
                // is open hides only the panel. filterContent.show receives the current selections
                // so the panel opens with them.
                switchToScreenCloser(this@TestResultsScreen::hideFilter)
                scrollableTestResultsContent.isVisible = false
                filterContent.show(categoryForWhichToShowResults, gameForWhichToShowResults)
                filterContent.isVisible = true
            }
        })
        return actor
    }

    private fun createHelpButton(): Actor {
        val actor: Actor = Button(resourceProvider.getButtonStyle("tkl-ui/help"))
        actor.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                switchToScreenCloser(this@TestResultsScreen::hideHelpContent)
                scrollableTestResultsContent.isVisible = false
                helpContent.isVisible = true
            }
        })
        return actor
    }

    private fun createClearButton(): Actor {
        val actor: Actor = Button(resourceProvider.getButtonStyle("tkl-ui/clear"))
        actor.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                switchToScreenCloser(this@TestResultsScreen::hideClearConfirmation)
                scrollableTestResultsContent.isVisible = false
                clearConfirmationContent.isVisible = true
            }
        })
        return actor
    }

    private fun createClearConfirmationContent() {
        clearConfirmationContent = clearTestResultsConfirmationContentFactory.create(object : ClearTestResultsConfirmationListener {
            override fun onCancel() {
                hideClearConfirmation()
            }

            override fun onOK() {
                // After clearAll the reload builds an empty list and a title without filter or
                // clear buttons. Hiding then restores the saved closer and shows the rebuilt
                // content.
                testResultRepository.clearAll()
                reloadTestResults()
                hideClearConfirmation()
            }
        })
    }

    private fun hideClearConfirmation() {
        returnFromSubScreen(clearConfirmationContent)
    }

    private fun createHelpContent() {
        helpContent = testResultsScreenHelpContentFactory.create(helpTermImageResourceName, object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                hideHelpContent()
            }
        })
    }

    private fun hideHelpContent() {
        returnFromSubScreen(helpContent)
    }

    private fun createFilterContent() {
        filterContent = testResultsScreenFilterContentFactory.create(object : TestResultsScreenFilterListener {
            // The parameters shadow the fields of the same name, so the fields are set through
            // this@TestResultsScreen.
            override fun onChange(categoryForWhichToShowResults: Category?, gameForWhichToShowResults: GameWithResult?) {
                this@TestResultsScreen.categoryForWhichToShowResults = categoryForWhichToShowResults
                categoryFilter = if (categoryForWhichToShowResults != null) CategoryPredicate(categoryForWhichToShowResults) else NoFilterPredicate.getInstance()
                this@TestResultsScreen.gameForWhichToShowResults = gameForWhichToShowResults
                gameWithResultFilter = if (gameForWhichToShowResults != null) GameWithResultPredicate(gameForWhichToShowResults) else NoFilterPredicate.getInstance()
                // The reload happens before hideFilter, so the scroll pane already holds the new
                // content when it becomes visible again.
                reloadTestResults()
                hideFilter()
            }

            override fun onClose() {
                hideFilter()
            }

            override fun onBuyNowClicked() {
                // The panel is hidden and the earlier closer restored before control passes to the
                // screen listener.
                hideFilter()
                listener.onBuyNowClicked()
            }
        })
    }

    private fun reloadTestResults() {
        loadTestResultsToShow()
        // setActor swaps in a newly built content actor; no widget from the old content is reused.
        scrollableTestResultsContent.setActor(createTestResultsContent())
    }

    private fun hideFilter() {
        returnFromSubScreen(filterContent)
    }

    private fun returnFromSubScreen(subScreen: Actor) {
        // Restoring first puts the closer back to what it was before the panel opened, then
        // visibility swaps back to the results.
        screenCloserHolder.set(previousScreenCloser)
        subScreen.isVisible = false
        scrollableTestResultsContent.isVisible = true
    }

    private fun switchToScreenCloser(closerActor: Runnable) {
        // Stores the closer in place now, so that returnFromSubScreen can restore it, then
        // installs the given panel-hiding method in the holder.
        previousScreenCloser = screenCloserHolder.get() as Runnable?
        screenCloserHolder.set(closerActor)
    }

    private fun isAtLeastOneFilterActive(): Boolean {
        return categoryForWhichToShowResults != null || gameForWhichToShowResults != null
    }

    /**
     * One chip is added per active criterion. Clearing a chip resets only its own selection and
     * predicate, leaves the other filter in force, and rebuilds the content.
     */
    private fun createClearFiltersTable(): Actor {
        val filterButtonTable = Table()
        if (categoryForWhichToShowResults != null) {
            // The property was just checked for non-null; the trailing lambda becomes the Runnable
            // action.
            createClearFilterCriterionButton(filterButtonTable, categoryForWhichToShowResults!!.displayName) {
                categoryForWhichToShowResults = null
                categoryFilter = NoFilterPredicate.getInstance()
                reloadTestResults()
            }
        }
        if (gameForWhichToShowResults != null) {
            createClearFilterCriterionButton(filterButtonTable, gameForWhichToShowResults!!.toDisplayText(bundle)) {
                gameForWhichToShowResults = null
                gameWithResultFilter = NoFilterPredicate.getInstance()
                reloadTestResults()
            }
        }
        return filterButtonTable
    }

    private fun createClearFilterCriterionButton(filterButtonTable: Table, labelText: String?, action: Runnable) {
        val label: Actor = labelFactory.createDarkText(labelText)
        filterButtonTable.add(label).padRight(15f)
        val clearButton: Actor = Button(resourceProvider.getButtonStyle("tkl-ui/close-blue-gray"))
        filterButtonTable.add(clearButton).padRight(50f)

        // One listener instance serves both the label and the close button, so clicking either one
        // clears the criterion.
        val buttonsListener: ClickListener = object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                action.run()
            }
        }
        label.addListener(buttonsListener)
        clearButton.addListener(buttonsListener)
    }

    override fun onCloseButtonClicked() {
        // Closing is left entirely to the screen listener; this class keeps no state of its own
        // for it.
        listener.onCloseClicked()
    }

    override fun trackingScreenReference(): ScreenViewReference {
        // The reference carries whether the rate request is shown, as a text parameter such as
        // "rateVisible=true".
        return ScreenName.TEST_RESULTS.reference("rateVisible=" + rateRequestNeededRepository.isUserEngagedToRate)
    }

    companion object

}
