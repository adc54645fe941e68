/*
 * Creates a new AlreadyActiveScreen on each call, passing the activation code and listener given
 * by the caller together with the repositories, menu factory and base configuration it was built
 * with. The text bundle is fetched from the native language repository at each call, so a screen
 * uses the language that was current when it was made.
 */
package com.sybeno.tkl.ui.activation

import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class AlreadyActiveScreenFactoryImpl(
    private val adultsMenuFactory: AdultsMenuFactory,
    private val childRepository: ChildRepository,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val preferencesRepository: PreferencesRepository,
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration
) : AlreadyActiveScreenFactory {
    override fun create(
        activationCode: String,
        listener: AlreadyActiveScreenListener
    ): AlreadyActiveScreen {
        return AlreadyActiveScreen(
            tklBaseScreenConfiguration,
            nativeLanguageRepository.getBundle(),
            adultsMenuFactory,
            activationCode,
            childRepository,
            listener,
            preferencesRepository
        )
    }
}
