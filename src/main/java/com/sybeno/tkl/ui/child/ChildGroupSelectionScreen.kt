/*
 * Screen that shows groups of children as a grid of buttons, with a header holding a title and a
 * refresh button, plus a status bar and a stop button. onInitialize adds the actors to the stage
 * and calls updateData, which writes device name and counts from screenData into the status bar
 * and rebuilds the grid. Refresh spins the icon and asks the listener for new data. When the
 * callback arrives, it stores the new screenData, runs updateData again and stops the spin. The
 * grid buttons are read from childRepository at each rebuild, while the status bar counts come
 * from screenData.
 */
package com.sybeno.tkl.ui.child

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.child.ChildRepository.GroupOfChildren
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.ui.button.IconButtonStyle
import com.sybeno.tkl.ui.commons.IconTextButton
import com.sybeno.tkl.ui.screen.TklBaseScreen
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

/**
 * screenData is a var because a refresh callback replaces the snapshot given at construction.
 */
class ChildGroupSelectionScreen(
        private val childRepository: ChildRepository,
        configuration: TklBaseScreenConfiguration,
        private var screenData: ScreenData,
        statusBarFactory: ChildAndGroupSelectionStatusBarFactory,
        private val listener: Listener
) : TklBaseScreen(configuration) {
    private val groupsTable: Table
    private val statusBar: ChildAndGroupSelectionStatusBar
    /**
     * Column count of the grid, also used as the header's colspan.
     */
    private val numberOfItemsPerRow = 4
    private val refreshButton: IconTextButton

    init {
        groupsTable = createGroupsTable()
        statusBar = statusBarFactory.create()
        // Created once and re-added to every rebuilt header, so the same actor whose spin was
        // started is the one stopped after the rebuild.
        refreshButton = buttonFactory
                .createSquareWithIcon(IconButtonStyle.SECONDARY_REFRESH) { onDataRefreshClick() }
    }

    private fun createGroupButton(children: GroupOfChildren): Button {
        return buttonFactory
                .createPrimaryButtonWithFixedText({
                    listener.selectGroup(children)
                }, children.name)
    }

    private fun createGroupsTable(): Table {
        val table = Table()
        // center() followed by top() gives a top-centre alignment for the table's contents.
        table.center()
        table.top()
        return table
    }

    private fun onDataRefreshClick() {
        // The spin starts before the request and is stopped only inside dataUpdated.
        refreshButton.rotateIcon()
        listener.requestRefresh(object : Listener.RequestRefreshCallback {
            override fun dataUpdated(screenData: ScreenData) {
                // The qualified this is needed because the callback parameter shadows the screen's
                // screenData field.
                this@ChildGroupSelectionScreen.screenData = screenData
                updateData()
                refreshButton.stopRotateIcon()
            }
        })
    }

    private fun refillGroupsData() {
        // Clearing first removes the previous cells and children, so repeated refreshes do not
        // stack up duplicate rows.
        groupsTable.clear()
        groupsTable.row()
        val buttonGroup = HorizontalGroup()
        buttonGroup.space(100f)
        buttonGroup.addActor(labelFactory
                .createDarkHeaderFromResource("choose.your.group"))
        buttonGroup.addActor(refreshButton)
        // Spanning all columns keeps the header centred above the full grid.
        groupsTable.add(buttonGroup).colspan(numberOfItemsPerRow).padTop(50f)
        groupsTable.row()
        groupsTable.setFillParent(true)
        var itemIndex = 0
        for (childGroup in childRepository.groupsOfChildren) {
            // A new row starts every numberOfItemsPerRow items; with 6 groups, indexes 0 and 4
            // start rows, giving rows of 4 and 2.
            if (itemIndex % numberOfItemsPerRow == 0) {
                groupsTable.row()
            }
            groupsTable.add(createGroupButton(childGroup)).size(400f).space(25f)
            itemIndex++
        }
    }

    override fun isMusicless() = false

    override fun onInitialize() {
        super.onInitialize()
        // Add order sets draw order: the grid first, then the status bar over it, then the stop
        // button on top.
        stage().addActor(groupsTable)
        stage().addActor(statusBar)
        // Sized after being added, using the viewport width at initialisation.
        statusBar.positionAndSize()
        updateData()
        stage().addActor(buttonFactory
                .createStopButtonForLightBackground { listener.cancel() })
    }

    override fun renderBackground(batch: Batch) {
        // No background
    }

    override fun trackingScreenReference(): ScreenViewReference {
        return ScreenName.SELECT_CHILD_GROUP.reference()
    }

    fun updateData() {
        val statusBar: ChildAndGroupSelectionStatusBar = this.statusBar
        statusBar.deviceName(screenData.deviceName)
        statusBar.numberOfGroups(screenData.groups.size)
        // The total is the sum of each group's child count; groups of 3 and 5 give 8, and an empty
        // list gives 0.
        statusBar
                .numberOfChildren(
                        screenData.groups
                                .map { it.children.size }
                                .sum()
                )
        refillGroupsData()
    }

    interface Listener {
        fun requestRefresh(callback: RequestRefreshCallback)
        fun selectGroup(group: GroupOfChildren)
        fun cancel()

        /**
         * Invoked only when fresh data is available; the listener may end the screen instead.
         */
        interface RequestRefreshCallback {
            fun dataUpdated(screenData: ScreenData)
        }
    }

    /**
     * Snapshot of groups and device name shown in the status bar.
     */
    data class ScreenData(val groups: List<GroupOfChildren>, val deviceName: String)
}
