/*
 * Builds a new InviteFriendsScreen on each call from dependencies fixed at construction, adding
 * only the caller's listener. The text bundle is read from the language repository at each create
 * call rather than at construction.
 */
package com.sybeno.tkl.ui.parent.invitefriends

import com.badlogic.gdx.Application
import com.sybeno.tkl.service.api.ShareComponent
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class InviteFriendsScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val mustShowAdultsMenu: Boolean,
    private val adultsMenuFactory: AdultsMenuFactory,
    private val shareComponent: ShareComponent,
    private val application: Application
) : InviteFriendsScreenFactory {

    /**
     * Each call returns a separate screen whose close clicks go to the given listener.
     */
    override fun create(listener: InviteFriendsScreenFactory.Listener): InviteFriendsScreen {
        return InviteFriendsScreen(
            tklBaseScreenConfiguration,
            nativeLanguageRepository.bundle,
            mustShowAdultsMenu,
            adultsMenuFactory,
            shareComponent,
            application,
            listener
        )
    }
}
