/*
 * Shows a screen that asks the adult whether to turn on notifications, with a header, a slogan and
 * a row of two buttons. Either button sends a tracking event labelled with the opener's name,
 * calls the permission manager to decline or to request, and then tells the listener to close.
 * While shown, the screen subscribes to the skip-onboarding emitter, and hide unsubscribes it. A
 * skip signal asks the listener to close as a system request rather than as a click.
 */
package com.sybeno.tkl.ui.parent.notifications

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Align
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter
import com.sybeno.tkl.ui.first_launch.SkipOnboardingListener
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class NotificationsToggleScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    bundle: TklBundle,
    mustShowAdultsMenu: Boolean,
    adultsMenuFactory: AdultsMenuFactory,
    val notificationPermissionManager: NotificationPermissionManager,
    private val listener: NotificationsToggleScreenFactory.Listener,
    private val opener: NotificationScreenOpener,
    private val skipOnboardingEmitter: SkipOnboardingEmitter,
) : AbstractAdultScreen(tklBaseScreenConfiguration, bundle, mustShowAdultsMenu, adultsMenuFactory),
    SkipOnboardingListener {

    /**
     * Unsubscribes before the base hide runs, ending the subscription made in onShow.
     */
    override fun hide() {
        skipOnboardingEmitter.unsubscribe()
        super.hide()
    }

    override fun onCloseButtonClicked() {
        listener.onCloseClicked()
    }

    override fun onInitializeAdultScreen() {
        stage().addActor(ScreenContents())
    }

    /**
     * Pairs with hide: the screen receives skip signals only between show and hide.
     */
    override fun onShow() {
        skipOnboardingEmitter.subscribe(this)
    }

    /**
     * Goes to closeRequestedBySystem instead of onCloseClicked, so the listener can tell a skipped
     * onboarding from a user's close.
     */
    override fun skipOnboarding() {
        listener.closeRequestedBySystem()
    }

    override fun trackingScreenReference(): ScreenViewReference {
        return ScreenName.NOTIFICATION_TOGGLE.reference()
    }

    /**
     * Three rows: header, slogan and the button row, with 100 of padding below the first two.
     */
    private inner class ScreenContents : Table() {
        init {
            align(Align.center).pad(100f)
            setFillParent(true)
            add(header()).padBottom(100f)
            row()
            add(slogan()).padBottom(100f)
            row()
            add(screenActionButtons())
            row()
        }

        private fun header(): Label {
            return labelFactory.createDarkHeaderFromResource("notifications.toggle.header")
        }

        /**
         * Order: track, record the refusal, then close. The label is the opener's enum name, for
         * example "ONBOARDING" when opened from onboarding.
         */
        private fun noThanksClick() {
            trackingService().trackEvent(
                TrackingEvent.newBuilder()
                    .action(Action.NOTIFICATIONS_DECLINED)
                    .label(opener.name)
                    .screenViewReference(trackingScreenReference()).build()
            )
            notificationPermissionManager.doesNotWantNotifications()
            listener.onCloseClicked()
        }

        /**
         * Follows the same order as noThanksClick, but tracks NOTIFICATIONS_ENABLED and asks for
         * the permission before closing.
         */
        private fun requestPermissionsClick() {
            trackingService().trackEvent(
                TrackingEvent.newBuilder()
                    .action(Action.NOTIFICATIONS_ENABLED)
                    .label(opener.name)
                    .screenViewReference(trackingScreenReference()).build()
            )
            notificationPermissionManager.requestPermissions()
            listener.onCloseClicked()
        }

        private fun screenActionButtons(): Actor {
            val buttonTable = Table()
            // Inside the inner class, plain this is the Table, so the outer screen is named
            // explicitly to reach its buttonFactory.
            val screen = this@NotificationsToggleScreen
            // The secondary "no.thanks" button sits on the left and the primary "yes.please" on
            // the right; 10 of padding on each side leaves 20 between them.
            buttonTable.add(screen.buttonFactory.createSecondaryButton(this::noThanksClick, "no.thanks"))
                .padRight(10f)
            buttonTable.add(screen.buttonFactory.createPrimaryButton(this::requestPermissionsClick, "yes.please"))
                .padLeft(10f)
            return buttonTable
        }

        private fun slogan(): Actor {
            return labelFactory.createDarkTextFromResource("notifications.toggle.slogan")
        }
    }
}
