/*
 * Builds the adult-facing screen shown when a device is already activated, laid out on one
 * two-column table that fills the stage: a header, the activation code split into dashed groups,
 * optional device and child name rows, and a wrapped instruction line. Each label row puts a
 * right-aligned caption in the first column and a left-aligned value in the second. Rows are only
 * built in onInitializeAdultScreen, and pressing close hands control back to the listener.
 */
package com.sybeno.tkl.ui.activation

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Align
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class AlreadyActiveScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    bundle: TklBundle,
    adultsMenuFactory: AdultsMenuFactory,

    private val activationCode: String,
    private val childRepository: ChildRepository,
    private val listener: AlreadyActiveScreenListener,
    private val preferencesRepository: PreferencesRepository
) : AbstractAdultScreen(
    tklBaseScreenConfiguration,
    bundle,
    false,
    adultsMenuFactory
) {

    /**
     * Assigned in onInitializeAdultScreen, so reading it before that call throws.
     */
    private lateinit var centeringTable: Table

    override fun trackingScreenReference(): ScreenViewReference {
        return ScreenName.ALREADY_ACTIVE.reference()
    }

    /**
     * The screen does not close itself; the listener decides what happens next.
     */
    override fun onCloseButtonClicked() {
        listener.requestClose()
    }

    override fun onInitializeAdultScreen() {
        centeringTable = Table()
        // Filling the parent makes the table take the whole stage, so its padding and centered
        // cells are measured against the screen size.
        centeringTable.setFillParent(true)
        centeringTable.padTop(30f)
            .padBottom(30f)
            .padLeft(100f)
            .padRight(100f)

        stage().addActor(centeringTable)

        // Header "Already activated"
        centeringTable.row().padBottom(120f)
        // Spanning both columns lets the header center across the caption and value columns below
        // it.
        centeringTable.add(labelFactory.createPlayfulDarkHeader(bundle.get("already.activated")))
            .expandX().colspan(2).center()

        // Activation code row
        centeringTable.row().padBottom(60f)
        centeringTable.add(labelFactory.createDarkText(bundle.get("activation.code") + ":"))
            .padRight(15f).right()
        // The code must have at least 8 characters or substring throws; for example "ABCD1234XY"
        // becomes "ABCD-1234-XY", with the third group taking everything after index 8.
        val part1 = activationCode.substring(0, 4)
        val part2 = activationCode.substring(4, 8)
        val part3 = activationCode.substring(8)
        val formattedCode = "$part1-$part2-$part3"
        centeringTable.add(labelFactory.createDarkText(formattedCode))
            .padLeft(15f).left()

        // Device name row - only if provided
        val deviceName = preferencesRepository.deviceName
        // isNullOrBlank skips the row for null, empty and whitespace-only names, so no caption
        // appears without a value.
        if (!deviceName.isNullOrBlank()) {
            centeringTable.row().padBottom(60f)
            centeringTable.add(labelFactory.createDarkText(bundle.get("device.name") + ":"))
                .padRight(15f).right()
            centeringTable.add(labelFactory.createDarkText(deviceName))
                .padLeft(15f).left()
        }

        // Child name row - only if provided
        val childName = childRepository.name
        if (!childName.isNullOrBlank()) {
            centeringTable.row().padBottom(60f)
            centeringTable.add(labelFactory.createDarkText(bundle.get("child.name") + ":"))
                .padRight(15f).right()
            centeringTable.add(labelFactory.createDarkText(childName))
                .padLeft(15f).left()
        }

        // Information about how to change the child
        centeringTable.row().padBottom(60f)
        val infoLabel = labelFactory.createDarkText(bundle.get("change.child.instruction"))
        infoLabel.setWrap(true)
        infoLabel.setAlignment(Align.center)
        // A wrapping label needs a set width, which fillX across both columns gives it.
        centeringTable.add(infoLabel).fillX().colspan(2)
    }
}
