/*
 * Lets an adult pick a native language and a practice language from two side-by-side columns of
 * language buttons inside a scroll pane, with cancel and save buttons underneath. Both columns
 * list the languages whose interface translation is complete, sorted by
 * IsDefaultAndNameInItsOwnLanguageComparator. Each button click writes its language straight into
 * the shared Settings object. Save hands that Settings to Listener.onSaveClicked, while cancel and
 * the close button only call onCloseClicked.
 */
package com.sybeno.tkl.ui.parent.settings

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.Value
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.commons.ScrollableContent
import com.sybeno.tkl.ui.languagechoice.components.IsDefaultAndNameInItsOwnLanguageComparator
import com.sybeno.tkl.ui.languagechoice.components.LanguageButtonFactory
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage
import com.sybeno.tkl.ui.languagechoice.components.LanguageViewModel
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import java.util.Collections

class ChooseLanguagesScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    bundle: TklBundle,
    mustShowAdultsMenu: Boolean,
    adultsMenuFactory: AdultsMenuFactory,
    private val defaultLanguageCode: String,
    private val languageNameInItsOwnLanguage: LanguageNameInItsOwnLanguage,
    private val settings: Settings,
    private val listener: Listener
) : AbstractAdultScreen(tklBaseScreenConfiguration, bundle, mustShowAdultsMenu, adultsMenuFactory) {

    private val languageButtonFactory = LanguageButtonFactory(resourceProvider)

    /**
     * Both lists come from the same filter over Language.entries, so they have the same length,
     * and index i builds one row: native button left, learning button right. Each column has its
     * own ButtonGroup. By default a libGDX ButtonGroup keeps exactly one button checked, so a
     * click unchecks the previous choice in that column only.
     */
    private fun addButtonsForLanguages(table: Table, buttonWidth: Value) {
        // On an enum, === compares the constant itself. The predicate marks the language currently
        // stored in settings.
        val nativeLanguageViewModels = getViewModels { language: Language -> settings.nativeLanguage === language }
        val nativeLanguageButtonGroup = ButtonGroup<Button>()

        val learningLanguageViewModels = getViewModels { language: Language -> settings.learningLanguage === language }
        val learningLanguageButtonGroup = ButtonGroup<Button>()

        for (i in nativeLanguageViewModels.indices) {
            val nativeLanguageViewModel = nativeLanguageViewModels[i]
            val learningLanguageViewModel = learningLanguageViewModels[i]
            table.row()
            val nativeLanguageButton = languageButtonFactory.create(nativeLanguageViewModel, nativeLanguageButtonGroup, object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    // Each listener captures the view model of its own loop iteration, so each
                    // button writes its own language.
                    settings.nativeLanguage = nativeLanguageViewModel.language
                }
            })
            table.add(nativeLanguageButton).width(buttonWidth).padBottom(25f)
            val learningLanguageButton = languageButtonFactory.create(learningLanguageViewModel, learningLanguageButtonGroup, object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    settings.learningLanguage = learningLanguageViewModel.language
                }
            })
            table.add(learningLanguageButton).width(buttonWidth).padBottom(25f)
        }
    }

    /**
     * Cancel comes first and save second in one row, with 20 units of space between them.
     */
    private fun createButtons(): Actor {
        val table = Table()
        table.defaults().space(20f)
        table.add(createCancelButton())
        table.add(createSaveButton())
        return table
    }

    private fun createCancelButton(): Actor {
        return createCancelButton { listener.onCloseClicked() }
    }

    private fun createCancelButton(listener: Runnable): Actor {
        return wrapWithButtonTable(buttonFactory.createSecondaryButton(listener, "cancel"))
    }

    private fun createContentPane(): Table {
        val table = Table()
        table.defaults().fillX().expandX()
        table.top()
        val header = labelFactory.createDarkHeaderFromResource("menu.item.set.languages")
        table.add(header)
            .colspan(2)
        table.row()
        // Each column is 45% of the content table's width, read at layout time, so the two columns
        // take 90% together. The header spans both columns through colspan 2.
        val buttonWidth = Value.percentWidth(0.45f, table)
        table.add(labelFactory.createDarkTextFromResource("native.language")).width(buttonWidth).padTop(50f).padBottom(50f)
        table.add(labelFactory.createDarkTextFromResource("practice.language")).width(buttonWidth).padTop(50f).padBottom(50f)
        addButtonsForLanguages(table, buttonWidth)
        return table
    }

    private fun createSaveButton(): Actor {
        return createSaveButton { listener.onSaveClicked(settings) }
    }

    private fun createSaveButton(listener: Runnable): Actor {
        return wrapWithButtonTable(buttonFactory.createPrimaryButton(listener, "save"))
    }

    private fun createScrollableContentPane(): ScrollPane {
        return ScrollableContent.create(createContentPane(), resourceProvider)
    }

    /**
     * Example: if a language's code equals defaultLanguageCode and it is settings.nativeLanguage,
     * its native-column model has isDefault and enabled both true. Its learning-column model is
     * enabled only if it is also the learning language.
     */
    private fun createViewModel(language: Language, languageChooser: (Language) -> Boolean): LanguageViewModel {
        val code = language.code
        val isDefault = language.code == defaultLanguageCode
        val nameInItsOwnLanguage = languageNameInItsOwnLanguage.getCapitalized(code)
        val enabled = languageChooser(language)
        return LanguageViewModel(language, isDefault, nameInItsOwnLanguage, enabled)
    }

    /**
     * Languages without a complete interface translation are left out of both columns.
     */
    private fun getViewModels(function: (Language) -> Boolean): List<LanguageViewModel> {
        val languages = Language.entries

        val viewModels: MutableList<LanguageViewModel> = mutableListOf()
        for (language in languages) {
            if (language.isUserInterfaceTranslationComplete) {
                viewModels.add(createViewModel(language, function))
            }
        }

        // Sorts the list in place with the comparator before returning it.
        Collections.sort(viewModels, IsDefaultAndNameInItsOwnLanguageComparator())
        return viewModels
    }

    /**
     * Gives every action button the same fixed 625 by 125 size, whatever the length of its label.
     */
    private fun wrapWithButtonTable(actor: Actor): Actor {
        val table = Table()
        table.add(actor).size(625f, 125f)
        return table
    }

    /**
     * Runs the base screen's loading first, then adds the banner image.
     */
    override fun load() {
        super.load()
        loadImage("start-up/logo-airplane-banner.png")
    }

    /**
     * Behaves like cancel: onSaveClicked is not called.
     */
    override fun onCloseButtonClicked() {
        listener.onCloseClicked()
    }

    override fun onInitializeAdultScreen() {
        val table = Table()
        stage().addActor(table)
        table.center().setFillParent(true)
        table.add(createScrollableContentPane())
            .padTop(100f)
            .padLeft(500f)
            .padRight(500f)
            .padBottom(0f)
            .fill()
            .expand().top()
        table.row().center()
        // The buttons sit in the outer table, outside the scroll pane, so they stay visible
        // however long the language list grows.
        table.add(createButtons()).pad(100f)
    }

    override fun trackingScreenReference(): ScreenViewReference = ScreenName.SETTINGS.reference()

    /**
     * onSaveClicked receives the same Settings instance the language buttons have been writing
     * into.
     */
    interface Listener {
        fun onCloseClicked()
        fun onSaveClicked(settings: Settings)
    }
}
