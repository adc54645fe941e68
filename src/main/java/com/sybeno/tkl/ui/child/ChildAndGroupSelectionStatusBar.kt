/*
 * A bottom status bar that layers a background widget from ControlsBarFactory under a left-aligned
 * row of caption and value labels for device name, group count and child count. The value labels
 * start as "-" and change only through the three setter methods. positionAndSize sizes and places
 * the bar from the viewport's current world width, so the owner calls it once the bar is on the
 * stage.
 */
package com.sybeno.tkl.ui.child

import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Stack
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.Widget
import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.ui.commons.ControlsBarFactory
import com.sybeno.tkl.ui.commons.LabelFactory

class ChildAndGroupSelectionStatusBar(
    private val labelFactory: LabelFactory,
    controlsBarFactory: ControlsBarFactory,
    private val viewport: Viewport
) : Stack() {
    /**
     * Value labels are kept as fields so the setters can replace their text; each shows "-" until
     * a value is set.
     */
    private val deviceNameLabel: Label = labelFactory.createLightTextSmall("-")
    private val numberOfGroupsLabel: Label = labelFactory.createLightTextSmall("-")
    private val numberOfChildrenLabel: Label = labelFactory.createLightTextSmall("-")

    init {
        val controlBarWidget: Widget = controlsBarFactory.createBottomStatusBar()
        // Fill parent makes the background stretch to the full size of this Stack.
        controlBarWidget.setFillParent(true)

        // The background is added before the label table because a Stack draws children in add
        // order, so the labels appear on top.
        add(controlBarWidget)

        val labelTable = Table()
        labelTable.left()
        // With the bar shifted to x = -50 in positionAndSize, this 100 left pad leaves the first
        // caption 50 units from the visible left edge.
        labelTable.add(labelFactory.createLightTextSmall("Naam:")).padLeft(100f).padRight(25f)
        labelTable.add(deviceNameLabel).padRight(100f)

        labelTable.add(labelFactory.createLightTextSmall("Groepen:")).padRight(25f)
        labelTable.add(numberOfGroupsLabel).padRight(100f)

        labelTable.add(labelFactory.createLightTextSmall("Kinderen:")).padRight(25f)
        labelTable.add(numberOfChildrenLabel)

        add(labelTable)
    }

    fun deviceName(deviceName: String) {
        deviceNameLabel.setText(deviceName)
    }

    fun numberOfChildren(numberOfChildren: Int) {
        numberOfChildrenLabel.setText(numberOfChildren.toString())
    }

    fun numberOfGroups(numberOfGroups: Int) {
        numberOfGroupsLabel.setText(numberOfGroups.toString())
    }

    fun positionAndSize() {
        // The extra 100 width and the -50 x offset let the bar overhang 50 units on each side; for
        // a world width of 1920 it spans from -50 to 1970 at a fixed height of 87.5.
        setSize(viewport.getWorldWidth() + 100, 87.5f)
        setPosition(-50f, 0f)
    }
}
