/*
 * Builds scene2d buttons from named skin styles fetched through the resource provider, with
 * captions looked up in the native-language bundle under a "button." prefix. Most public methods
 * delegate to createButtonWithStyleNameAndText, which applies the shared padding and a click
 * listener that checks isDisabled; the secondary, square-icon and stop buttons are assembled
 * directly instead. Back buttons are positioned and added to the supplied stage here, while every
 * other method returns its button for the caller to lay out. Stop and back positions are read from
 * the content viewport's world size once, when the button is created.
 */
package com.sybeno.tkl.ui.commons

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.button.IconButtonStyle

/**
 * Holds no mutable state of its own; each call builds a new button instance.
 */
class LibGdxButtonFactory(
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val resourceProvider: ResourceProvider,
    private val contentViewport: Viewport
) : ButtonFactory {
    override fun addBackButtonOnDarkBackground(clickHandler: Runnable, fadeIn: Boolean, stage: Stage) {
        addBackButtonWithStyleName("tkl-ui/back-on-background", clickHandler, fadeIn, stage)
    }

    override fun addBackButtonOnLightBackground(clickHandler: Runnable, fadeIn: Boolean, stage: Stage) {
        addBackButtonWithStyleName("tkl-ui/back", clickHandler, fadeIn, stage)
    }

    override fun createButton(
        styleName: String,
        clickHandler: Runnable,
        textResourceKey: String,
        vararg textFormatArgs: Any
    ): IconTextButton {
        return createButtonWithStyleName(styleName, clickHandler, textResourceKey, *textFormatArgs)
    }

    override fun createPrimaryButton(clickHandler: Runnable, textResourceKey: String, vararg textFormatArgs: Any): IconTextButton {
        return createButtonWithStyleName("tkl-ui/button-primary", clickHandler, textResourceKey, *textFormatArgs)
    }

    override fun createPrimaryButtonWithFixedText(clickHandler: Runnable, text: String): IconTextButton {
        return createButtonWithStyleNameAndText("tkl-ui/button-primary", clickHandler, text)
    }

    override fun createSecondaryButton(clickHandler: Runnable, textResourceKey: String, vararg textFormatArgs: Any): IconTextButton {
        // Built directly rather than through the shared path because it needs
        // DottedIconTextButton, which also takes the resource provider, and passes 0f where the
        // shared path passes 15f.
        val button = DottedIconTextButton(
            formatText(textResourceKey, *textFormatArgs),
            resourceProvider.getIconTextButtonStyle("tkl-ui/button-secondary"),
            IconTextButton.ButtonLayout.ICON_LEFT,
            0f,
            resourceProvider
        )

        // Unlike the shared path, the click handler is attached before padding is applied.
        addClickHandler(button, clickHandler)
        setDefaultButtonPadding(button)
        return button
    }

    override fun createSecondaryButtonDarkBackground(clickHandler: Runnable, textResourceKey: String, vararg textFormatArgs: Any): IconTextButton {
        return createButtonWithStyleName("tkl-ui/button-secondary-dark-background", clickHandler, textResourceKey, *textFormatArgs)
    }

    override fun createSquareWithIcon(iconTextButtonStyleName: IconButtonStyle, clickHandler: Runnable): IconTextButton {
        // Passes null as the text, so this button has no caption.
        val button = IconTextButton(
            null,
            resourceProvider.getIconTextButtonStyle(iconTextButtonStyleName.styleName),
            IconTextButton.ButtonLayout.ICON_LEFT,
            32f
        )

        // This listener runs the handler without checking isDisabled, unlike the one added by
        // addClickHandler.
        button.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                clickHandler.run()
            }
        })
        return button
    }

    override fun createDeselectedButtonWithFixedText(clickHandler: Runnable, text: String): IconTextButton {
        return createButtonWithStyleNameAndText("tkl-ui/button-deselected", clickHandler, text)
    }

    override fun createStopButtonForDarkBackground(clickHandler: Runnable): Button {
        val button = ImageTextButton(stopText(), resourceProvider.getImageTextButtonStyle("tkl-ui/button-stop"))
        // ImageTextButton always has an image cell, so it is padded directly; the light-background
        // variant's iconCell is nullable and uses ?. so a missing cell is skipped.
        button.imageCell.padTop(20f)
        // Position is set once from the viewport's current world size; see positionStop.
        positionStop(button)
        addClickHandler(button, clickHandler)
        return button
    }

    override fun createStopButtonForLightBackground(clickHandler: Runnable): Button {
        val button = IconTextButton(
            stopText(),
            resourceProvider.getIconTextButtonStyle("tkl-ui/button-stop-dark"),
            IconTextButton.ButtonLayout.ICON_LEFT,
            0f
        )
        button.iconCell?.padTop(20f)
        positionStop(button)
        addClickHandler(button, clickHandler)
        return button
    }

    private fun addBackButtonWithStyleName(styleName: String, clickHandler: Runnable, fadeIn: Boolean, stage: Stage) {
        val button = Button(resourceProvider.getButtonStyle(styleName))
        button.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                clickHandler.run()
            }
        })
        // Places the button 20 units from the left and 100 units below the top, using the height
        // it has before the setSize call below; e.g. world height 1080 and height 60 gives y =
        // 1080 - 60 - 100 = 920.
        button.setPosition(20f, worldHeight() - button.height - 100f)
        button.setSize(128f, 128f)
        if (fadeIn) {
            // The fade action first sets alpha to 0, so the button starts invisible.
            button.addAction(TklUiActions.fadeInFromTransparent())
        }
        // The button is added to the stage here and not returned, so the caller keeps no reference
        // to it.
        stage.addActor(button)
    }

    private fun addClickHandler(button: Button, clickHandler: Runnable) {
        button.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // The enabled state is read at click time, so a disabled button ignores clicks
                // without its listener being removed.
                if (!button.isDisabled) {
                    clickHandler.run()
                }
            }
        })
    }

    private fun createButtonWithStyleName(styleName: String, clickHandler: Runnable, textKey: String, vararg textFormatArgs: Any): IconTextButton {
        return createButtonWithStyleNameAndText(styleName, clickHandler, formatText(textKey, *textFormatArgs))
    }

    private fun createButtonWithStyleNameAndText(styleName: String, clickHandler: Runnable, text: String): IconTextButton {
        // The !! throws NullPointerException if the provider has no icon text button style under
        // styleName.
        val button = IconTextButton(text, resourceProvider.getIconTextButtonStyle(styleName)!!, IconTextButton.ButtonLayout.ICON_LEFT, 15f)
        setDefaultButtonPadding(button)
        addClickHandler(button, clickHandler)
        return button
    }

    private fun formatText(key: String, vararg args: Any): String {
        // Keys are prefixed with "button.", so createPrimaryButton(handler, "start") reads
        // "button.start"; with no args the raw entry is returned, otherwise it is formatted with
        // them.
        return if (args.isEmpty()) nativeLanguageRepository.bundle["button." + key] else nativeLanguageRepository.bundle.format("button." + key, *args)
    }

    private fun positionStop(button: Button) {
        // Anchors the button to the top-right corner with a 50-unit margin; e.g. world 1920x1080
        // and a 200x100 button gives (1670, 930).
        button.setPosition(
            worldWidth() - button.width - 50f,
            worldHeight() - 50f - button.height
        )
    }

    private fun setDefaultButtonPadding(button: IconTextButton) {
        button.padLeft(50f)
        button.padRight(50f)
        button.padTop(20f)
        button.padBottom(20f)
    }

    private fun stopText(): String {
        // Reads the key "stop" without the "button." prefix and puts a space in front of the
        // localized text.
        return " " + nativeLanguageRepository.bundle["stop"]
    }

    private fun worldHeight(): Float {
        return contentViewport.worldHeight
    }

    private fun worldWidth(): Float {
        return contentViewport.worldWidth
    }
}
