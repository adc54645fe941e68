/*
 * Shows a screen for typing a 12-digit activation code and passes the finished code on for
 * checking. Digits from ten buttons, a backspace button, a paste button or the constructor's
 * prefill all edit one fixed char buffer through `cursorPosition`. After each edit,
 * `updateUserInterfaceState` redraws the masked code label and enables or disables backspace and
 * activate. Activating hides any error, shows a full-stage blocker and hands the code to the
 * listener with a callback. A failed check shows a localized error and removes the blocker; a
 * valid code asks the listener to close the screen.
 */
package com.sybeno.tkl.ui.activation

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Cell
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Clipboard
import com.sybeno.tkl.service.activation.DeviceActivationEventListener
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.commons.IconTextButton
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

internal class ActivateCodeScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    bundle: TklBundle,
    adultsMenuFactory: AdultsMenuFactory,
    private val listener: ActivateCodeScreenListener,
    private val clipboard: Clipboard,
    private val activationCode: String,
) : AbstractAdultScreen(tklBaseScreenConfiguration, bundle, false, adultsMenuFactory) {
    /**
     * Holds the typed digits; only indices below `cursorPosition` count, and slots past it may
     * still hold stale digits from before a backspace.
     */
    private val enteredCode = CharArray(12)

    private lateinit var centeringTable: Table
    private lateinit var enteredCodeLabel: Label
    private lateinit var backspaceButton: Button
    private lateinit var activateCodeButton: IconTextButton
    private lateinit var errorCell: Cell<Label>
    private lateinit var errorLabel: Label
    private lateinit var interactionDisabler: WidgetGroup

    /**
     * Counts the valid digits in `enteredCode` and is also the next index to write; it stays
     * within 0..12.
     */
    private var cursorPosition = 0;

    /**
     * Adds an invisible group that fills the stage; it is added after `centeringTable`, so it lies
     * above it and is shown only while an activation request is pending.
     */
    private fun addInteractionDisabler() {
        interactionDisabler = WidgetGroup()
        interactionDisabler.setFillParent(true)
        interactionDisabler.isVisible = false
        stage().addActor(interactionDisabler)
    }

    private fun addEnteredCodeDisplay(mainTable: Table) {
        val enteredCodeAndBackButtonTable = Table()
        enteredCodeLabel = labelFactory.createPlayfulDarkHeader(generateEnteredCodeText())
        enteredCodeAndBackButtonTable.add(enteredCodeLabel).padRight(30F)

        backspaceButton = Button(resourceProvider.getButtonStyle("tkl-ui/button-backspace"))
        backspaceButton.isDisabled = true
        backspaceButton.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                hideError()
                // Backspace only moves the cursor back; the old char stays in the buffer but is
                // masked and later overwritten.
                if (cursorPosition > 0) {
                    cursorPosition--
                    updateUserInterfaceState()
                }
            }
        })
        enteredCodeAndBackButtonTable.add(backspaceButton).padRight(60F)

        val pasteButton = Button(resourceProvider.getButtonStyle("tkl-ui/button-paste"))
        pasteButton.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                hideError()
                // Clipboard text that is null or not a valid code is silently ignored, but any
                // shown error is still cleared.
                prefillActivationCode(clipboard.contents)
            }
        })
        enteredCodeAndBackButtonTable.add(pasteButton)

        mainTable.add(enteredCodeAndBackButtonTable).colspan(5).expandX().center()
    }

    /**
     * Stores the label in `errorLabel` so `showError` can reuse it after the cell has been
     * emptied.
     */
    private fun createErrorLabel(): Label {
        // Placeholder text; replaced when an actual error is shown
        errorLabel = Label(
            """Some error message that is going
to be replaced.""",
            resourceProvider.getLabelStyle("tkl-ui/error")
        )
        errorLabel.setWrap(true)
        errorLabel.setAlignment(Align.center)
        return errorLabel
    }

    private fun createDigitButton(mainTable: Table, digit: Char) {
        mainTable.add(
            buttonFactory.createSecondaryButton({
                hideError()
                // Taps after the 12th digit are ignored; the user must backspace first.
                if (cursorPosition < 12) {
                    enteredCode[cursorPosition] = digit
                    cursorPosition++
                    updateUserInterfaceState()
                }
            }, "digit.$digit")
        ).width(80F * 3).height(80F * 3).expandX().center()
    }

    override fun trackingScreenReference(): ScreenViewReference {
        return ScreenName.ACTIVATE_CODE.reference()
    }

    override fun onInitializeAdultScreen() {
        centeringTable = Table()
        centeringTable.setFillParent(true)
        centeringTable.padTop(30F)
        centeringTable.padBottom(30F)
        stage().addActor(centeringTable)

        // Rows are built top to bottom: code display, digits 0–4, digits 5–9, error cell, activate
        // button; each `row()` pad sets the gap below that row.
        centeringTable.row().padBottom(40F * 3)

        addEnteredCodeDisplay(centeringTable)

        centeringTable.row().padBottom(120F)

        // 0 1 2 3 4
        for (digit in '0' .. '4')
            createDigitButton(centeringTable, digit)

        centeringTable.row().padBottom(120F)

        // 5 6 7 8 9
        for (digit in '5' .. '9')
            createDigitButton(centeringTable, digit)

        centeringTable.row().padBottom(60F)

        // Reserves a five-column cell for errors and then empties it, so no error shows until
        // `showError` puts the label back.
        errorCell = centeringTable.add(createErrorLabel()).colspan(5).expandX().fillX().center()
        errorCell.setActor(null)

        // Row with activate button
        centeringTable.row()

        activateCodeButton = buttonFactory.createPrimaryButton({
            // The click handler checks the disabled flag itself, so a tap before all 12 digits are
            // entered does nothing.
            if (! activateCodeButton.isDisabled) {
                hideError()
                // Input stays blocked until a failure callback re-enables it; on success the
                // screen is closed instead.
                disableInteraction()
                // `String(enteredCode)` sends all 12 slots, which are all valid because the button
                // is only enabled when `cursorPosition` is 12.
                listener.requestActivate(String(enteredCode), object : CodeActivationManager.ActivationCallback {
                    override fun activationCodeValidationFailed() {
                        showError(bundle["activation.codeVerificationFailed"])
                        enableInteraction()
                    }

                    override fun verifiedThatActivationCodeIsInvalidOrCodeNoLongerValid() {
                        showError(bundle["activation.codeIsInvalid"])
                        enableInteraction()
                    }

                    override fun verifiedThatActivationCodeIsValid(activatedDeviceInformation: DeviceActivationEventListener.ActivatedDeviceInformation) {
                        listener.requestClose()
                    }

                })
            }
        }, "activate.code")
        // Starts disabled; `prefillActivationCode` below enables it if the passed code is valid.
        activateCodeButton.setDisabled(true)
        centeringTable.add<IconTextButton>(activateCodeButton).colspan(5).expandX().center()

        addInteractionDisabler()
        // Runs last because `updateUserInterfaceState` needs the label and both buttons to exist
        // already.
        prefillActivationCode(activationCode)
    }

    override fun onCloseButtonClicked() {
        listener.requestClose()
    }

    private fun updateUserInterfaceState() {
        enteredCodeLabel.setText(generateEnteredCodeText())
        backspaceButton.setDisabled(cursorPosition == 0)
        // Activate is enabled only with exactly 12 digits and backspace only with at least one.
        activateCodeButton.setDisabled(cursorPosition != 12)
    }

    private fun disableInteraction() {
        interactionDisabler.isVisible = true
    }

    private fun enableInteraction() {
        interactionDisabler.isVisible = false
    }

    /**
     * Shows the code as three groups of four with '?' for untyped slots, e.g. after typing
     * 1,2,3,4,5 it gives "1234-5???-????".
     */
    private fun generateEnteredCodeText(): String {
        val stringBuilder = StringBuilder()
        for (i in 0 until 4)
            stringBuilder.append(if (i < cursorPosition) enteredCode[i] else "?")
        stringBuilder.append('-')
        for (i in 4 until 8)
            stringBuilder.append(if (i < cursorPosition) enteredCode[i] else "?")
        stringBuilder.append('-')
        for (i in 8 until 12)
            stringBuilder.append(if (i < cursorPosition) enteredCode[i] else "?")
        return stringBuilder.toString()
    }

    private fun hideError() {
        errorCell.setActor(null)
        centeringTable.pack() // Re-layout after the error cell's actor changed
    }

    private fun prefillActivationCode(input: String?) {
        // Only 12 plain digits or the dashed form 4-4-4 are accepted; anything else returns
        // without changing the buffer or cursor.
        if (input == null ||
            (!input.matches(Regex("[0-9]{12}")) && !input.matches(Regex("[0-9]{4}-[0-9]{4}-[0-9]{4}")))
        ) return
        var codeWithoutDashes = input
        // Strips the dashes by position; for "1234-5678-9012" (length 14) it joins "1234", "5678"
        // and "9012".
        if (codeWithoutDashes.length > 12) {
            codeWithoutDashes = codeWithoutDashes.substring(0, 4) +
                codeWithoutDashes.substring(5, 9) +
                codeWithoutDashes.substring(10)
        }
        for (i in enteredCode.indices) enteredCode[i] = codeWithoutDashes[i]
        // A prefill always fills the code completely, which enables activate.
        cursorPosition = 12
        updateUserInterfaceState()
    }

    /**
     * Unlike `hideError`, this does not call `pack()` after changing the cell's actor.
     */
    private fun showError(message: String) {
        errorLabel.setText(message)
        errorCell.setActor(errorLabel)
    }
}
