/*
 * Shows an adult screen with one checkbox per theme, plus select-all, select-none and save
 * buttons, all inside a scroll pane placed on the stage. Each checkbox starts from the theme's
 * enabled flag. Every later change is reported to the listener through themeSelected, so the
 * listener keeps the selection, not this screen. While the screen is open, its own close handler
 * replaces the Runnable in the shared closer holder. Closing by the close button or by save ends
 * in listener.closeClicked.
 */
package com.sybeno.tkl.ui.parent.select_themes

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.commons.IconTextButton
import com.sybeno.tkl.ui.commons.ScrollableContent
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class SelectThemesScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    bundle: TklBundle,
    mustShowAdultsMenu: Boolean,
    adultsMenuFactory: AdultsMenuFactory,
    val themes: List<ThemesEnabledForLanguageManager.Theme>,
    private val listener: SelectThemesScreenFactory.ScreenListener,
    private val screenCloserHolder: UpdatableHolder<Runnable>
) : AbstractAdultScreen(tklBaseScreenConfiguration, bundle, mustShowAdultsMenu, adultsMenuFactory) {

    /**
     * Filled while ScreenContents is built, with one entry per theme in the order of themes.
     * selectAll and selectNone walk this list.
     */
    val boxes: MutableList<CheckBox> = mutableListOf()
    /**
     * Read at construction, before the init block below overwrites the holder. Property
     * initializers and init blocks run in declaration order, so moving this line below the init
     * block would capture this screen's own closer instead.
     */
    private val previousCloserHolder = screenCloserHolder.get()

    // Route the shared close action to this screen; the previous one is restored on close.
    init {
        screenCloserHolder.set(Runnable {
            onCloseButtonClicked()
        })
    }

    private fun createScrollableContentPane(): ScrollPane {
        return ScrollableContent.create(ScreenContents(), resourceProvider)
    }

    /**
     * Restores the holder first, so the screen shown next gets its own close action back, then
     * hands control to the listener.
     */
    override fun onCloseButtonClicked() {
        screenCloserHolder.set(previousCloserHolder)
        listener.closeClicked()
    }

    override fun onInitializeAdultScreen() {
        val table = Table()
        val stage = stage()
        stage.addActor(table)

        // The outer table fills the stage, and the 500-unit side padding narrows the content. fill
        // and expand let the scroll pane take the remaining space, anchored to the top.
        table.center().setFillParent(true)
        table.add(createScrollableContentPane())
            .padTop(100f)
            .padLeft(500f)
            .padRight(500f)
            .padBottom(0f)
            .fill()
            .expand()
            .top()
        table.row().center()
    }

    override fun trackingScreenReference(): ScreenViewReference = ScreenName.SELECT_THEMES.reference()

    /**
     * Builds the whole scrollable body in its constructor: a header, then a nested table holding
     * the button row and the checkboxes. It is an inner class so it can reach themes, boxes,
     * listener and the enclosing screen's factories.
     */
    inner class ScreenContents : Table() {
        init {
            val table = Table()
            top()

            defaults().fillX().padRight(50f)
            center()
            pad(100f)

            add(header()).padBottom(100f).expandX()
            row()
            row()

            table.defaults().left()
            table.setWidth(800f)

            val horizontalGroup = HorizontalGroup()
            horizontalGroup.space(40f)

            horizontalGroup.addActor(selectAllButton())
            horizontalGroup.addActor(selectNoneButton())
            horizontalGroup.addActor(saveButton())

            horizontalGroup.setWidth(800f)
            table.add(horizontalGroup).padBottom(100f)
            table.row()

            themes.forEach { theme ->
                val checkbox = CheckBox(" " + theme.displayName, resourceProvider.getCheckBoxStyle("tkl-ui/default"))
                boxes.add(checkbox)

                // Set before the listener is attached, so the initial state is not reported back
                // as a user choice.
                checkbox.setChecked(theme.enabled)
                // libGDX fires a ChangeEvent both on clicks and on a programmatic isChecked
                // assignment that actually flips the state. selectAll and selectNone therefore
                // also reach themeSelected, but only for boxes that change.
                checkbox.addListener(object : ChangeListener() {
                    override fun changed(event: ChangeEvent, actor: Actor) {
                        listener.themeSelected(theme, checkbox.isChecked)
                    }
                })
                table.add(checkbox)
                table.row().left()
            }
            add(table)
        }

        private fun header(): Label {
            return labelFactory.createDarkHeaderFromResource("select.themes.header")
        }

        private fun saveButton(): IconTextButton {
            // Save closes like the close button; the listener's closeClicked stores the current selection.
            return buttonFactory.createPrimaryButton({ onCloseButtonClicked() }, "save")
        }

        // For example, with three themes of which one is already checked, this reports the other
        // two as selected, and the checked box fires nothing.
        private fun selectAll() {
            boxes.forEach { box -> box.isChecked = true }
        }

        private fun selectAllButton(): IconTextButton {
            return buttonFactory.createSecondaryButton(
                { selectAll() },
                "select.all"
            )
        }

        // Mirrors selectAll: only boxes that were checked fire themeSelected with false.
        private fun selectNone() {
            boxes.forEach { box -> box.isChecked = false }
        }

        private fun selectNoneButton(): IconTextButton {
            return buttonFactory.createSecondaryButton(
                { selectNone() },
                "select.nothing"
            )
        }
    }
}
