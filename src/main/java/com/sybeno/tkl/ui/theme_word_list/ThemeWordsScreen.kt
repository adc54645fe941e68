/*
 * Shows one theme's glossary as a scrollable grid. Each row has an image or theme cloud in the
 * first column, the learning-language text in the second and, when needed, the interface-language
 * text in a third. Each text has a play button that queues speech on the shared sequential sound
 * player. The outer init fixes the column flag before onInitialize builds ScreenContents, whose
 * init reads that flag while it lays out every row. load queues the card front and word images;
 * the back button hands closing to the listener.
 */
package com.sybeno.tkl.ui.theme_word_list

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.sybeno.tkl.service.api.theme_glossary.TextAndSpokenResourceName
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.ui.assets.TklColors
import com.sybeno.tkl.ui.commons.CategoryCloud
import com.sybeno.tkl.ui.commons.ScrollableContent
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreen
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class ThemeWordsScreen(
    val content: ThemeWordsContent,
    configuration: TklBaseScreenConfiguration,
    private val wordImageActorFactory: WordImageActorFactory,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
    private val listener: ThemeWordsScreenListener,
) : TklBaseScreen(configuration) {

    /**
     * Passed to the back button factory and fixed at true.
     */
    private val areAnimationsEnabled = true
    /**
     * Set once in init and read by ScreenContents to decide whether the header, theme and word
     * rows get a third cell.
     */
    val mustDisplayInterfaceLanguageColumn: Boolean

    init {
        backgroundColor.set(TklColors.CLOUD_WHITE);
        // Example: if no word has an interfaceLanguageWord, the flag is false even when the
        // languages differ; the check uses !==, so two distinct Language objects count as
        // different even if they are equal.
        val words = content.themeNameAndWords.words;
        // Only show a second column when some word has a translation and the languages differ
        mustDisplayInterfaceLanguageColumn =
            words.any { it.interfaceLanguageWord != null }
                    && content.interfaceLanguage !== content.learningLanguage
    }

    /**
     * Every call builds a new ScreenContents, whose init lays out the whole grid at once.
     */
    private fun createScrollableContentPane() =
        ScrollableContent.create(
            ScreenContents(),
            resourceProvider
        )

    /**
     * Sentences are looked up as downloaded theme sounds by language, theme and spoken resource
     * name.
     */
    private fun playSentence(name: TextAndSpokenResourceName) {
        sequentialSoundPlayer.enqueueDownloadedThemeSound(
            name.language,
            themeName = content.themeName,
            name.spokenTextResourceName
        )
    }

    private fun playTermSound(name: TextAndSpokenResourceName) {
        // Terms are queued with their article, unlike sentences.
        sequentialSoundPlayer.enqueueLocalizedTerm(
            content.themeName,
            name,
            true
        )
    }

    override fun isMusicless(): Boolean {
        return true
    }

    /**
     * Base assets first, then the card front texture and one image per word, by the word's own
     * image resource name.
     */
    override fun load() {
        super.load()
        loadImage("tkl-ui/card_front_image.png")
        content.themeNameAndWords.words.forEach { loadImage(it.imageResourceName) }
    }

    /**
     * Fills the stage with a table holding the scroll pane, padded 100 on top and sides and 0 at
     * the bottom, so the list runs to the bottom edge.
     */
    override fun onInitialize() {
        super.onInitialize()
        val innerTable = Table()
        stage().addActor(innerTable)
        innerTable.center().setFillParent(true)
        val scrollPane = createScrollableContentPane()
        innerTable.add(scrollPane)
            .padTop(100f).padLeft(100f).padRight(100f).padBottom(0f)
            .fill().expand().top()
        innerTable.row().center()
        // Routes scroll input to the word list.
        stage().scrollFocus = scrollPane

        // Closing is left to the listener; the screen does no navigation itself.
        buttonFactory.addBackButtonOnLightBackground(
            {
                listener.onClose()
            },
            areAnimationsEnabled,
            stage()
        )
    }

    /**
     * Three-column grid. Separators use colspan 3, so they span the full width even when only two
     * columns are filled.
     */
    internal inner class ScreenContents : Table() {

        init {
            left()
            top()
            defaults().fillX().minWidth(150f).center()
            pad(100f)
            // The empty label holds the first column of the header row so the language titles sit
            // above the text columns.
            add(labelFactory.createDarkText("")).padRight(30f)
            labelFactory.createDarkText(content.themeLearningLanguageDisplayName).apply {
                setAlignment(Align.center)
            }.also {
                add(it)
            }

            if (mustDisplayInterfaceLanguageColumn) {
                labelFactory.createDarkText(content.themeInterfaceLanguageDisplayName).apply {
                    setAlignment(Align.center)
                }.also {
                    add(it).apply { padLeft(30f) }
                }
            }

            row().padTop(90f)
            // One white texel, tinted and stretched to 4 high, draws the separator line.
            add(object : Image(resourceProvider.getTextureRegion("tkl-ui/white_texel.png")) {
                init {
                    color = TklColors.TRANSPARENT_BLUE_GRAY
                    height = 4f
                }
            }).height(4f).colspan(3).padBottom(90f)
            row()
            // The cloud style name comes from the theme: a theme named FOOD looks up
            // "tkl-ui/cloud-FOOD".
            add(
                CategoryCloud(
                    resourceProvider.getImageButtonStyle("tkl-ui/cloud-${content.themeName.name}"),
                    drawableIcon = null
                )
            ).minWidth(200f).top().padRight(30f)

            val themeNameAndWords = content.themeNameAndWords
            val table = Table()
            // The theme row passes no sentence, so its cell holds only the name and one play
            // button.
            addWordCellComponents(
                table,
                TextAndSpokenResourceName(
                    content.learningLanguage,
                    text = themeNameAndWords.themeNameInLearningLanguage,
                    spokenTextResourceName = themeNameAndWords.themeSpokenTextInLearningLanguageResourceName
                ),
                sentence = null,
            )
            add(table).top().expandX().fillX()

            if (mustDisplayInterfaceLanguageColumn) {
                val table = Table()
                addWordCellComponents(
                    table,
                    TextAndSpokenResourceName(
                        content.interfaceLanguage,
                        text = themeNameAndWords.themeNameInInterfaceLanguage,
                        spokenTextResourceName = themeNameAndWords.themeSpokenTextInInterfaceLanguageResourceName
                    ),
                    sentence = null,
                )
                add(table).top().expandX().fillX().padLeft(30f)
            }


            // The separator comes before each word, so there is a line under the theme row and
            // none after the last word.
            themeNameAndWords.words.forEach { word ->
                row().padTop(90f)
                add(object : Image(resourceProvider.getTextureRegion("tkl-ui/white_texel.png")) {
                    init {
                        color = TklColors.TRANSPARENT_BLUE_GRAY
                        height = 4f
                    }
                }).height(4f).colspan(3).padBottom(90f)
                row()

                val cardActor = wordImageActorFactory.create(word.imageResourceName)
                cardActor.faceUp()

                add(cardActor).minWidth(200f).top().padRight(30f)

                val firstColumnTable = Table()
                addWordCellComponents(firstColumnTable, word.learningLanguageWord, word.learningLanguageSentence)
                add(firstColumnTable).top().expandX().fillX()

                // A word without an interface-language word still gets an empty table, so the row
                // keeps its cell.
                if (mustDisplayInterfaceLanguageColumn) {
                    val interfaceLanguageTable = Table()
                    word.interfaceLanguageWord?.let {
                        addWordCellComponents(interfaceLanguageTable, it, word.interfaceLanguageSentence)
                    }
                    add(interfaceLanguageTable).top().expandX().fillX().padLeft(30f)
                }
            }
        }

        /**
         * Stacks the term text and its play button; when a sentence is given, it adds a wrapped,
         * centred sentence label and a second button. Each button's listener keeps its own name or
         * sentence, so clicks queue the right sound.
         */
        private fun addWordCellComponents(
            table: Table,
            name: TextAndSpokenResourceName,
            sentence: TextAndSpokenResourceName?
        ) {
            table.add(labelFactory.createDarkText(name.text))
            table.row()
            table.add(createPlayButton(object : ClickListener() {
                override fun clicked(event: InputEvent?, x: Float, y: Float) {
                    playTermSound(name)
                }
            })).padTop(10f)


            if (sentence != null) {
                table.row()
                table.add(
                    labelFactory.createDarkText(sentence.text).apply {
                        this.setWrap(true)
                        this.setAlignment(Align.center)
                    }
                ).padTop(30f).expandX().fillX()

                table.row()
                table.add(createPlayButton(object : ClickListener() {
                    override fun clicked(event: InputEvent?, x: Float, y: Float) {
                        playSentence(sentence)
                    }
                })).padTop(10f)
            }
        }

        /**
         * The click listener is attached directly, so the button does nothing beyond what the
         * listener does.
         */
        private fun createPlayButton(listener: ClickListener): Button {
            return Button(resourceProvider.getButtonStyle("tkl-ui/speak-blue-gray")).also {
                it.addListener(listener)
            }
        }
    }

    /**
     * Empty on purpose: nothing is drawn behind the stage apart from what the base screen does
     * with the background colour set in init.
     */
    override fun renderBackground(batch: Batch) {}

    /**
     * Example: theme T, interface code a and learning code b give the reference "c:T, i:a, l:b".
     */
    override fun trackingScreenReference(): ScreenViewReference {
        return ScreenName.THEME_WORDS.reference("c:"+ content.themeName.name + ", i:" + content.interfaceLanguage.code + ", l:" + content.learningLanguage.code)
    }
}
