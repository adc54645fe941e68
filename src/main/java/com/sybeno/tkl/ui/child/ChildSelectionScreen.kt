/*
 * Shows the children of one group as a grid of square buttons, with a title, a refresh button and
 * a status bar showing the device name and the group and child counts. All displayed data comes
 * from screenData. onInitialize builds the layout and then calls updateData, which fills the
 * status bar and rebuilds the grid. A refresh asks the listener for new ScreenData, and its
 * callback replaces screenData and runs updateData again. Child buttons, the stop button and
 * refresh are all handed to the listener.
 */
package com.sybeno.tkl.ui.child

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.ui.button.IconButtonStyle
import com.sybeno.tkl.ui.commons.ScrollableContent
import com.sybeno.tkl.ui.screen.TklBaseScreen
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class ChildSelectionScreen(
    configuration: TklBaseScreenConfiguration,
    private val childButtonFactory: ChildButtonFactory,
    statusBarFactory: ChildAndGroupSelectionStatusBarFactory,
    private var screenData: ScreenData,
    private val listener: Listener
) : TklBaseScreen(configuration) {

    private val statusBar = statusBarFactory.create()
    /**
     * The icon starts rotating on click and is stopped only inside dataUpdated.
     */
    private val refreshButton = buttonFactory.createSquareWithIcon(IconButtonStyle.SECONDARY_REFRESH, this::onDataRefreshClick)

    /**
     * Built once during construction. Later refreshes clear it and fill it again rather than
     * replacing it.
     */
    private val contentPane = createContentPane()
    /**
     * Grid width. Refilling starts a new row at each multiple of this value.
     */
    private val numberOfItemsPerRow = 5

    private fun createChildButton(child: ChildRepository.Child) =
        childButtonFactory.createChildButton(
            ChildButtonFactory.ButtonData(child.displayName, child.iconName),
            object : ChildButtonFactory.Listener {
                override fun click() {
                    listener.select(child)
                }
            }
        )

    private fun createContentPane(): Table {
        val contentPane = Table()
        val scrollPanePane = Table()

        scrollPanePane.defaults().fillX().expandX()
        scrollPanePane.top()
        // Anchoring to the top makes the rows fill downward from the title, however few children
        // there are.
        contentPane.top()
        return contentPane
    }

    /**
     * Wraps contentPane so the grid scrolls when its rows exceed the available height.
     */
    private fun createScrollableContentPane() = ScrollableContent.create(contentPane, resourceProvider)

    /**
     * Read through screenData on every access, so after a refresh it returns the new group.
     */
    private val selectedGroup: ChildRepository.GroupOfChildren
        get() = screenData.selectedGroup

    override fun onInitialize() {
        super.onInitialize()

        stage().addActor(
            buttonFactory.createStopButtonForLightBackground {
                listener.cancel()
            }
        )

        val mainTable = Table()
        mainTable.top()
        stage().addActor(mainTable)
        mainTable.center()
        mainTable.setFillParent(true)

        val titleGroup = HorizontalGroup()
        titleGroup.space(100f)
        titleGroup.addActor(labelFactory.createDarkHeaderFromResource("who.are.you"))
        titleGroup.addActor(refreshButton)
        mainTable.add(titleGroup).padTop(50f)
        mainTable.row()
        // padBottom is the status bar's height plus 50, so the grid stops above the bar. padLeft
        // is 1000/6, about 166.7.
        mainTable.add(createScrollableContentPane()).padTop(100f).padLeft(1000f / 6f).padRight(250f).padBottom(statusBar.height + 50f).fill().expand().top()

        stage().addActor(statusBar)

        // Positioned only after being added to the stage.
        statusBar.positionAndSize()

        // First fill of the grid and status bar, run once the layout exists.
        updateData()
    }

    override fun renderBackground(batch: Batch) {}

    private fun updateData() {
        statusBar.deviceName(screenData.deviceName)
        statusBar.numberOfGroups(screenData.numberOfGroups)
        statusBar.numberOfChildren(screenData.numberOfChildren)
        refillChildData()
    }

    private fun onDataRefreshClick() {
        refreshButton.rotateIcon()
        listener.requestRefresh(object : Listener.RequestRefreshCallback {
            override fun dataUpdated(screenData: ScreenData) {
                // Replacing screenData is what makes updateData and selectedGroup show the
                // refreshed values.
                this@ChildSelectionScreen.screenData = screenData
                updateData()
                refreshButton.stopRotateIcon()
            }
        })
    }

    private fun refillChildData() {
        // Removes the previous buttons so a refresh does not add duplicates.
        contentPane.clear()

        contentPane.row()
        selectedGroup.children
            .forEachIndexed { i, child ->
                if(i % numberOfItemsPerRow == 0) contentPane.row()
                // With 12 children, indices 0, 5 and 10 start rows, giving rows of 5, 5 and 2
                // buttons, each 400 units square.
                contentPane.add(createChildButton(child)).size(400f)
            }
    }

    override fun trackingScreenReference() = ScreenName.SELECT_CHILD.reference()

    interface Listener {
        fun cancel()
        fun select(child: ChildRepository.Child)
        fun requestRefresh(callback: RequestRefreshCallback)

        interface RequestRefreshCallback {
            fun dataUpdated(screenData: ScreenData)
        }
    }

    /**
     * The child and group counts are totals for the whole repository, not for selectedGroup, and
     * are shown only in the status bar.
     */
    data class ScreenData(val selectedGroup: ChildRepository.GroupOfChildren, val deviceName: String, val numberOfChildren: Int, val numberOfGroups: Int)

    override fun isMusicless(): Boolean {
        return false
    }
}
