/*
 * Builds a new NotificationsToggleScreen on each call, combining dependencies fixed at
 * construction with the per-call menu flag, listener and opener. The text bundle is fetched from
 * the language repository on every call, and the same permission manager and skip-onboarding
 * emitter are passed to every screen it creates.
 */
package com.sybeno.tkl.ui.parent.notifications

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager
import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class NotificationsToggleScreenFactoryImpl(
    private val adultsMenuFactory: AdultsMenuFactory,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val notificationPermissionManager: NotificationPermissionManager,
    private val skipOnboardingEmitter: SkipOnboardingEmitter,
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
) : NotificationsToggleScreenFactory {
    /**
     * The opener decides only the label of the two button tracking events; the listener receives
     * both user closes and system close requests.
     */
    override fun create(
        mustShowAdultsMenu: Boolean,
        listener: NotificationsToggleScreenFactory.Listener,
        opener: NotificationScreenOpener
    ): NotificationsToggleScreen {
        return NotificationsToggleScreen(
            tklBaseScreenConfiguration,
            nativeLanguageRepository.getBundle(),
            mustShowAdultsMenu,
            adultsMenuFactory,
            notificationPermissionManager,
            listener,
            opener,
            skipOnboardingEmitter,
        )
    }
}
