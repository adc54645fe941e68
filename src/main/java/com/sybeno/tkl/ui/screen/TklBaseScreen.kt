/*
 * Provides the shared lifecycle for the app's screens on top of a scene2d Stage drawn through the
 * configured content viewport and sprite batch. The show, resume, resize, render and unload
 * callbacks drive it: the first show tracks the screen view and runs the subclass setup hook once,
 * while every show registers input and marks the screen as showing. Each frame advances the stage,
 * draws the subclass background in its own batch pass, then draws the stage on top. Assets loaded
 * through the helper methods are recorded so that unload can release them as a group.
 */
package com.sybeno.tkl.ui.screen

import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.ui.applink.BackLinkInfo
import com.sybeno.tkl.ui.assets.ResourceManager
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.ButtonFactory
import com.sybeno.tkl.ui.commons.LabelFactory
import com.sybeno.tkl.ui.commons.popups.PopupStack
import com.sybeno.tkl.ui.parentalgate.ParentalGate

abstract class TklBaseScreen protected constructor(private val configuration: TklBaseScreenConfiguration) : TklScreenAdapter() {
    /**
     * Holds the back-link row currently on the stage, so it can be removed before a new one is
     * built.
     */
    private var applinkTable: Table? = null
    private var isInitialized = false
    var isShowing = false
        private set

    /**
     * Names of the assets loaded through this screen, kept so that unload can release exactly
     * those.
     */
    private val dependencies = Array<String>()

    val buttonFactory: ButtonFactory = configuration.buttonFactory
    val contentViewport: Viewport = configuration.contentViewport
    val labelFactory: LabelFactory = configuration.labelFactory
    val parentalGate: ParentalGate = configuration.parentalGate
    private val stage = Stage(contentViewport, configuration.spriteBatch)

    /**
     * Reached only from the first show, so the screen view is tracked and onInitialize runs once
     * for each screen instance.
     */
    private fun initialize() {
        trackingService().trackScreenView(trackingScreenReference())
        onInitialize()
        showBackApplinkIfEnabled()
    }

    private fun showBackApplinkIfEnabled() {
        // Removing the old row first means repeated calls, on the first show and on every resume,
        // leave at most one back link on the stage.
        val existingTable = applinkTable
        if (existingTable != null) {
            existingTable.remove()
            applinkTable = null
        }

        val backLinkInfo: BackLinkInfo? = configuration.backLinkInfo.get()
        // The holder is read again on each call, so a back link that appears or disappears while
        // the app is paused is picked up on resume.
        if (backLinkInfo != null && backLinkInfo.hasBackLink) {
            val label = configuration.labelFactory.createDarkText(" < " + backLinkInfo.appName)

            val table = Table()
            applinkTable = table
            table.align(Align.left)
            table.add(label).height(100f).width(100f)
            table.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    // The back-link action runs only after the user passes the parental gate.
                    configuration.parentalGate.runAsParent(backLinkInfo.clickBackLink, ParentalGate.Reason.SHOW_PARENT)
                }
            })
            // Places the row's bottom edge 50 units below the top of the world; in a world 720
            // units high it sits at y = 670.
            table.setPosition(0f, worldHeight() - 50)
            stage().addActor(table)
        }
    }

    protected open fun addInputProcessors(input: InputMultiplexer) {
        input.addProcessor(stage())
    }

    protected open fun afterRender(batch: Batch) {}

    protected val popupStack: PopupStack
        get() = configuration.popupStack
    protected val resourceManager: ResourceManager
        get() = configuration.resourceManager

    protected val resourceProvider: ResourceProvider
        get() = configuration.resourceProvider

    override fun getRootGroup(): Group {
        return stage.root
    }

    override fun hide() {
        isShowing = false
        super.hide()
    }

    protected abstract fun renderBackground(batch: Batch)

    override fun resize(width: Int, height: Int) {
        super.resize(width, height)
        contentViewport.update(width, height, true)
        onResize(width, height)
    }

    override fun resume() {
        super.resume()
        showBackApplinkIfEnabled()
    }

    override fun show() {
        super.show()
        addInputProcessors(configuration.input)

        if (!isInitialized) {
            initialize()
            isInitialized = true
        }

        isShowing = true
        onShow()
    }

    protected fun stage(): Stage {
        return stage
    }

    override fun render(delta: Float) {
        // Limits a step to 1/30 s, so a 0.2 s hitch advances the stage and update by only about
        // 0.033 s and animations do not jump.
        val deltaInSeconds = delta.coerceAtMost(1 / 30f)
        stage.act(deltaInSeconds)
        update(deltaInSeconds)
        val batch = stage.batch
        batch.begin()
        renderBackground(batch)
        // The batch must be ended here because stage.draw begins the same batch itself, and libGDX
        // fails when begin is called on a batch that is already drawing.
        batch.end()
        renderHUD()
        // The batch is no longer drawing at this point, so overrides must begin and end it
        // themselves.
        afterRender(batch)
    }

    protected fun renderHUD() {
        // Applies the stage viewport first so the stage is drawn with that viewport's camera and
        // screen area.
        stage.viewport.apply()
        stage.draw()
    }

    protected abstract fun trackingScreenReference(): ScreenViewReference

    protected fun trackingService(): TrackingService {
        return configuration.trackingService
    }

    fun loadImage(texturePath: String) {
        dependencies.add(texturePath)
        resourceManager.loadImage(texturePath)
    }

    protected fun loadOptionalSound(s: String?) {
        if (s != null) {
            resourceManager.loadSound(s)
            dependencies.add(s)
        }
    }

    protected fun loadRequiredSound(name: String) {
        resourceManager.loadSound(name)
        dependencies.add(name)
    }

    protected fun loadSkin(name: String) {
        resourceManager.loadSkin(name)
        dependencies.add(name)
    }

    protected open fun onInitialize() {}
    protected open fun onResize(width: Int, height: Int) {}
    protected open fun onShow() {}
    protected open fun update(delta: Float) {}

    protected fun worldHeight(): Float {
        return stage().viewport.worldHeight
    }

    protected fun worldWidth(): Float {
        return stage().viewport.worldWidth
    }

    /**
     * Releases every recorded asset, then clears the list so that a second unload does not release
     * them again.
     */
    override fun unload() {
        super.unload()
        for (dependency in dependencies) {
            resourceManager.unload(dependency)
        }
        dependencies.clear()
    }
}
