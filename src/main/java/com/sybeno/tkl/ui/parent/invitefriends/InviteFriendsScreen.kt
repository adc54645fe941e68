/*
 * Builds an adult-facing screen that invites the user to share the app: a header, a slogan, a
 * picture and one share button in a centred table that fills the stage. A click on the share
 * button first sends a SHARE_VIA_APPS_ON_DEVICE tracking event with this screen's reference, then
 * runs the share component. Closing is passed on to the factory's listener. The picture path
 * requested in load is the same one the contents later fetch from resourceProvider, so the two
 * strings must stay in step.
 */
package com.sybeno.tkl.ui.parent.invitefriends

import com.badlogic.gdx.Application
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.sybeno.tkl.service.api.ShareComponent
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.commons.IconTextButton
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

/**
 * The bundle, the menu flag and the menu factory go to the base screen; the share component, the
 * application and the listener are kept for the share button, the style choice and closing.
 */
class InviteFriendsScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    bundle: TklBundle,
    mustShowAdultsMenu: Boolean,
    adultsMenuFactory: AdultsMenuFactory,
    private val shareComponent: ShareComponent,
    private val application: Application,
    private val listener: InviteFriendsScreenFactory.Listener
) : AbstractAdultScreen(tklBaseScreenConfiguration, bundle, mustShowAdultsMenu, adultsMenuFactory) {

    /**
     * The button uses the localized "button.invite.friends" text and the platform share style,
     * with the icon to the left of the text; all click behaviour comes from the caller's listener.
     */
    private fun createInviteFriendsButton(listener: ClickListener): IconTextButton {
        val button = IconTextButton(
            bundle.get("button.invite.friends"),
            getShareButtonStyle(),
            IconTextButton.ButtonLayout.ICON_LEFT,
            32.0f
        )
        button.addListener(listener)
        return button
    }

    private fun getShareButtonStyle(): IconTextButton.IconTextButtonStyle {
        return resourceProvider.getIconTextButtonStyle(shareButtonStyleName)
    }

    /**
     * Recomputed on each read: iOS gets the iOS share style, and every other application type
     * falls back to the Android one.
     */
    private val shareButtonStyleName: String
        get() {
            return if (application.type == Application.ApplicationType.iOS) {
                "tkl-ui/button-share-ios"
            } else {
                "tkl-ui/button-share-android"
            }
        }

    /**
     * The event's screen reference comes from trackingScreenReference, so it is attributed to
     * INVITE_FRIENDS.
     */
    private fun trackShareViaAppsOnDevice() {
        trackingService()
            .trackEvent(
                TrackingEvent.newBuilder()
                    .screenViewReference(trackingScreenReference())
                    .action(Action.SHARE_VIA_APPS_ON_DEVICE)
                    .build()
            )
    }

    /**
     * The base screen loads its own resources first, then the picture that graphic() reads when
     * the contents are built.
     */
    override fun load() {
        super.load()
        loadImage("adults/women-kids-tablet.png")
    }

    /**
     * The screen only reports the close; the factory's listener decides what happens next.
     */
    override fun onCloseButtonClicked() {
        listener.onCloseClicked()
    }

    /**
     * The contents table sets itself to fill its parent, so this single actor covers the whole
     * stage.
     */
    override fun onInitializeAdultScreen() {
        stage()
            .addActor(InviteFriendsScreenContents())
    }

    override fun trackingScreenReference(): ScreenViewReference {
        return ScreenName.INVITE_FRIENDS.reference()
    }

    /**
     * Stacks four rows from top to bottom: header, slogan, picture and button row, with 100 of
     * padding below each of the first three.
     */
    inner class InviteFriendsScreenContents : Table() {
        init {
            align(Align.center).pad(100f)
            setFillParent(true)

            add(header()).padBottom(100f)
            row()
            add(slogan()).padBottom(100f)
            row()
            addAndSizeGraphic()
            row()
            add(screenActionButtons())
            row()
        }

        /**
         * Scales the picture to 750 high and keeps its aspect ratio, with width 750 / height *
         * width; for example, a 1000×500 image becomes 750 high and 750 / 500 * 1000 = 1500 wide.
         * pack then sizes the table to its contents.
         */
        private fun addAndSizeGraphic() {
            val graphic = graphic()
            val width = graphic.width
            val height = graphic.height
            val normalizedWidth = 750
            add(graphic).height(normalizedWidth.toFloat())
                .width(normalizedWidth.toFloat() / height * width).padBottom(100f)
            pack()
        }

        private fun graphic(): Image {
            return Image(resourceProvider.getDrawable("adults/women-kids-tablet.png"))
        }

        private fun header(): Label {
            return labelFactory.createDarkHeaderFromResource("invite.friends.header")
        }

        /**
         * Tracks the click first and then starts the share, so the event is sent before the share
         * component runs.
         */
        internal fun inviteFriendsButtonClicked() {
            trackShareViaAppsOnDevice()
            shareComponent.execute()
        }

        /**
         * Wraps the single share button in its own table, padded 10 on the left.
         */
        private fun screenActionButtons(): Actor {
            val buttonTable = Table()
            buttonTable.add(createInviteFriendsButton(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    inviteFriendsButtonClicked()
                }
            })).padLeft(10f)
            return buttonTable
        }

        private fun slogan(): Actor {
            return labelFactory.createDarkTextFromResource("invite.friends.slogan")
        }
    }

    companion object {
    }
}
