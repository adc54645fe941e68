/*
 * Shows a first-launch screen of language buttons, two per row under a header, and reports the
 * tapped language to a Listener. The buttons are built once in onInitializeAdultScreen from view
 * models that getViewModels filters and sorts. onShow subscribes the screen to the
 * SkipOnboardingEmitter and hide unsubscribes it. A skipOnboarding call is passed on as
 * languagesAutomaticallySelectedBySystem.
 */
package com.sybeno.tkl.ui.first_launch.instruction_language

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter
import com.sybeno.tkl.ui.first_launch.SkipOnboardingListener
import com.sybeno.tkl.ui.languagechoice.components.IsDefaultAndNameInItsOwnLanguageComparator
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage
import com.sybeno.tkl.ui.languagechoice.components.LanguageViewModel
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import java.util.ArrayList
import java.util.Collections

class ChooseInstructionLanguageScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    bundle: TklBundle,
    private val defaultLanguageCode: String,
    private val languageNameInItsOwnLanguage: LanguageNameInItsOwnLanguage,
    private val listener: Listener,
    private val skipOnboardingEmitter: SkipOnboardingEmitter,
) : AbstractAdultScreen(tklBaseScreenConfiguration, bundle, false, null), SkipOnboardingListener {
    /**
     * Unsubscribing before the base hide releases the subscription made in onShow each time the
     * screen goes away, so onShow and hide must stay paired.
     */
    override fun hide() {
        skipOnboardingEmitter.unsubscribe()
        super.hide()
    }

    override fun trackingScreenReference(): ScreenViewReference = ScreenName.SETTINGS.reference()

    override fun load() {
        super.load()
        loadImage("start-up/logo-airplane-banner.png")
    }

    override fun mustShowCloseButton(): Boolean {
        return false
    }

    /**
     * mustShowCloseButton returns false for this screen, so reaching this handler is treated as a
     * programming error.
     */
    override fun onCloseButtonClicked() {
        throw IllegalStateException("Close button has been disabled")
    }

    override fun onInitializeAdultScreen() {
        val table = Table()
        stage().addActor(table)
        table.center()
        table.setFillParent(true)
        val contentPane = createContentPane()
        // The content pane sits at the top of a root table that fills the stage, with 100 units
        // above and 500 on each side; fill and expand give it the remaining area.
        table.add(contentPane).padTop(100f).padLeft(500f).padRight(500f).padBottom(0f).fill().expand().top()
    }

    override fun onShow() {
        skipOnboardingEmitter.subscribe(this)
    }

    /**
     * SkipOnboardingListener callback: no language is picked here, the decision is left to the
     * listener.
     */
    override fun skipOnboarding() {
        listener.languagesAutomaticallySelectedBySystem()
    }

    private fun createContentPane(): Table {
        val table = Table()
        table.defaults().fillX().expandX()
        table.top()

        // The header spans both button columns that addButtonsForLanguages lays out below it.
        table.add(labelFactory.createDarkHeaderFromResource("set.native.language.title")).colspan(2)
        table.row().padTop(100f)

        addButtonsForLanguages(table)

        return table
    }

    private fun addButtonsForLanguages(table: Table) {
        val languageViewModels = getViewModels()
        for (i in languageViewModels.indices) {
            val languageViewModel = languageViewModels[i]
            // Even indexes start a new row, which gives two buttons per row: with five languages
            // the rows hold indexes 0 and 1, then 2 and 3, then 4 alone.
            if (i % 2 == 0) {
                table.row()
            }
            val languageName = languageViewModel.nameInItsOwnLanguage
            // languageViewModel is a fresh val in each pass, so every button's click reports the
            // language that button shows.
            table.add(
                createLanguageButton(
                    languageName
                ) { listener.onLanguageSelected(languageViewModel.language) }
            ).padBottom(50f)
        }
    }

    private fun createLanguageButton(text: String, onClick: Runnable): Actor {
        // The label given here is replaced at once by setText with the language's name in its own
        // language.
        val languageButton = buttonFactory.createPrimaryButton(onClick, "ok")
        languageButton.setText(text)
        return wrapWithButtonTable(languageButton)
    }

    private fun wrapWithButtonTable(actor: Actor): Actor {
        val table = Table()
        // The button has a fixed 550 by 180 size inside its own table, so the outer cell's fillX
        // stretches the wrapper and not the button.
        table.add(actor).size(550f, 180f)
        return table
    }

    private fun getViewModels(): List<LanguageViewModel> {
        val viewModels = ArrayList<LanguageViewModel>()
        for (language in Language.entries) {
            // Only languages with a complete interface translation are offered; if none qualify,
            // the pane holds just the header.
            if (language.isUserInterfaceTranslationComplete) {
                viewModels.add(createViewModel(language))
            }
        }
        Collections.sort(viewModels, IsDefaultAndNameInItsOwnLanguageComparator())
        return viewModels
    }

    private fun createViewModel(language: Language): LanguageViewModel {
        val languageCode = language.code
        // isSelected is true for each language whose code equals defaultLanguageCode, and false
        // for all of them if none matches; it travels in the view model that the comparator in
        // getViewModels orders.
        val isSelected = language.code == defaultLanguageCode
        val nameInItsOwnLanguage = languageNameInItsOwnLanguage.getCapitalized(languageCode)
        return LanguageViewModel(language, isSelected, nameInItsOwnLanguage, false)
    }

    /**
     * onLanguageSelected gets the language of a tapped button;
     * languagesAutomaticallySelectedBySystem is called only from skipOnboarding.
     */
    interface Listener {
        fun onLanguageSelected(language: Language)
        fun languagesAutomaticallySelectedBySystem()
    }

    companion object {
    }
}
