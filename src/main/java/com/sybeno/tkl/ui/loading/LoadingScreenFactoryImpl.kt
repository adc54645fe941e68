package com.sybeno.tkl.ui.loading

import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.ui.assets.ResourceManager
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklScreen

/**
 * The sound player and the viewport are set once the main graph exists; until then the loading
 * screens clear no sounds and show no spinner.
 */
class LoadingScreenFactoryImpl(
    private val resourceManager: ResourceManager,
    private val resourceProvider: ResourceProvider,
    private val spriteBatch: SpriteBatch,
) : LoadingScreenFactory {
    private var soundPlayer: SequentialSoundPlayer? = null
    var viewport: Viewport? = null

    fun setSoundPlayer(soundPlayer: SequentialSoundPlayer) {
        this.soundPlayer = soundPlayer
    }

    override fun create(
        completeListener: LoadingScreen.LoadingCompleteListener,
        currentScreen: TklScreen?,
        nextScreen: TklScreen?
    ): TklScreen = LoadingScreen(
        completeListener,
        currentScreen,
        nextScreen,
        resourceManager,
        resourceProvider,
        soundPlayer,
        viewport,
        spriteBatch
    )
}
