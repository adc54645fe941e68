/*
 * Shows adults a free-trial offer for a subscription: a scrollable table with a header, three
 * ticked advantages, price and trial texts taken from ScreenData, a start button, an optional
 * no-thanks button, an error slot and a restore button. Every user action is passed to
 * ScreenListener, and the start action first has to pass the parental gate. Between onShow and
 * hide the screen is subscribed to the skip-onboarding emitter, and a skip signal closes it
 * through closeRequestedBySystem. The parental gate's resources are loaded and unloaded together
 * with the screen's own.
 */
package com.sybeno.tkl.ui.start_free_trail

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Cell
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.sybeno.tkl.service.api.iap.FreeTrialPeriod
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.commons.IconTextButton
import com.sybeno.tkl.ui.commons.ScrollableContent
import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter
import com.sybeno.tkl.ui.first_launch.SkipOnboardingListener
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.parentalgate.ParentalGate
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class StartFreeTrialScreen(
    adultsMenuFactory: AdultsMenuFactory,
    bundle: TklBundle,
    val data: ScreenData,
    private val listener: ScreenListener,
    showCloseButton: Boolean,
    private val skipOnboardingEmitter: SkipOnboardingEmitter,
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
) : AbstractAdultScreen(
    tklBaseScreenConfiguration,
    bundle,
    showCloseButton,
    adultsMenuFactory,
), SkipOnboardingListener {

    /**
     * Built during construction, so the inherited factories, resource provider and parental gate
     * that its init uses must already work then; onInitializeAdultScreen only places it on the
     * stage.
     */
    private val screenContents = ScreenContents()

    override fun hide() {
        // Unsubscribing before the base hide means a skip signal can no longer reach this screen
        // once it is hidden.
        skipOnboardingEmitter.unsubscribe()
        super.hide()
    }

    override fun load() {
        super.load()
        // Paired with unloadResources in unload, so the gate is usable exactly while the screen's
        // resources are loaded.
        parentalGate.loadResources()
    }

    override fun onCloseButtonClicked() {
        // The close button and the no-thanks button both end up in onCloseClicked.
        listener.onCloseClicked()
    }

    override fun onInitializeAdultScreen() {
        val table = Table()

        stage().addActor(table)
        table.center().setFillParent(true)
        // The left and right padding differ (about 167 against 250), so the content sits
        // off-centre inside a table that fills the whole stage.
        table.add(ScrollableContent.create(screenContents, resourceProvider))
            .padTop(50f)
            .padLeft(166.66667f)
            .padRight(250f)
            .padBottom(50f)
            .fill().expand().top()
    }

    override fun onShow() {
        skipOnboardingEmitter.subscribe(this)
    }

    fun showError(resourceKey: String) {
        // resourceKey is looked up in the bundle, so callers pass a key rather than display text;
        // a repeated call just replaces the text.
        screenContents.errorLabel.setText(bundle.get(resourceKey))
        screenContents.errorCell.setActor(screenContents.errorLabel)
    }

    override fun skipOnboarding() {
        // A skip signal from the system is reported separately from a user close, so the listener
        // can tell the two apart.
        listener.closeRequestedBySystem()
    }

    override fun trackingScreenReference(): ScreenViewReference =
        ScreenName.START_FREE_TRIAL.reference(data.trackingQualifier)

    override fun unload() {
        super.unload()
        parentalGate.unloadResources()
    }

    private inner class ScreenContents : Table() {

        val startFreeTrialButton: IconTextButton
        private val noThanksButton: IconTextButton
        /**
         * Assigned by createErrorLabel during init; reading it before that call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var errorLabel: Label
        val errorCell: Cell<Label>

        init {
            // sizeBy adds 10 to both the width and the height of each button.
            startFreeTrialButton = buttonFactory.createPrimaryButton(
                ::startFreeTrialClick,
                "free.trial.start",
            ).apply { sizeBy(10f) }

            noThanksButton = buttonFactory.createPrimaryButton(
                { listener.onCloseClicked() },
                "no.thanks",
            ).apply { sizeBy(10f) }

            this.align(Align.center)
            this.add(header()).padBottom(100f)
            this.row()
            this.add(advantagesTable()).padBottom(50f)
            this.row()
            this.add(pricePerPeriodText())
            this.row()
            this.add(freeForXDaysLabel()).padTop(50f)
            this.row()
            this.add(noPaymentCanceledWithinTrialLabel()).padBottom(50f)
            this.row()
            this.add(cancelAnyTimeViaMenuLabel()).padBottom(50f)
            this.row()
            this.row()
            val buttons = HorizontalGroup().apply {
                space(20f)
                addActor(startFreeTrialButton)
                // The no-thanks button is always created, but it is only added to the group when
                // ScreenData asks for it.
                if (data.showNoThanksButton) {
                    addActor(noThanksButton)
                }
            }
            this.add(buttons).padBottom(50f)
            this.row()
            // The cell is kept so that showError can put the label back into it later.
            errorCell = this.add(createErrorLabel())
            this.row()
            this.add(restoreButton())
        }

        private fun advantage1() = labelFactory
            .createDarkTextFromResource("free.trial.advantage.1", data.freeTrialPeriod.days)

        private fun advantage2() =
            labelFactory.createDarkTextFromResource("free.trial.advantage.2")

        private fun advantage3() =
            labelFactory.createDarkTextFromResource("free.trial.advantage.3")

        private fun advantagesTable(): Actor {
            // One drawable is shared by all three tick images; each row gets its own Image actor.
            val correctImage = resourceProvider.getDrawable("tkl-ui/correct.png")
            return Table().apply {
                setWidth(500f)
                align(Align.left)
                // Set on defaults, so every cell below is left-aligned and padded without
                // repeating it.
                defaults().align(Align.left).padBottom(50f).padRight(50f)
                this.add(Image(correctImage))
                this.add(advantage1())
                this.row()
                this.add(Image(correctImage))
                this.add(advantage2())
                this.row()
                this.add(Image(correctImage))
                this.add(advantage3())
                this.row()
            }
        }

        private fun cancelAnyTimeViaMenuLabel() = labelFactory.createDarkText(data.cancelAnytimeViaMenu)

        private fun createErrorLabel(): Label {
            errorLabel = labelFactory.createErrorMessageLabel()
            return errorLabel
        }

        private fun freeForXDaysLabel() = labelFactory.createDarkText(data.freeTrialText)

        private fun header() = labelFactory.createDarkHeaderFromResource("free.trial.header")

        private fun noPaymentCanceledWithinTrialLabel() =
            labelFactory.createDarkText(data.noPaymentCanceledWithinTrialText)

        private fun pricePerPeriodText() = labelFactory.createDarkTextFromResource(
            "free.trial.after.period.price.per.period",
            data.localizedPrice,
            data.pricePeriod,
        )

        private fun restoreButton(): Actor {
            val restoreSubscriptionText = bundle.get("purchase.restoreSubscription")

            val buttonStyle = resourceProvider.getIconTextButtonStyle("tkl-ui/button-restore")
            return IconTextButton(
                restoreSubscriptionText,
                buttonStyle,
                IconTextButton.ButtonLayout.ICON_LEFT,
                30f,
            ).apply {
                addListener(object : ClickListener() {
                    override fun clicked(event: InputEvent, x: Float, y: Float) {
                        // Clicks on a disabled restore button are ignored.
                        if (!isDisabled) {
                            listener.startRecoverSubscriptionClicked()
                        }
                    }
                })
            }
        }

        private fun startFreeTrialClick() =
            parentalGate.runAsParent(
                {
                    startFreeTrialButton.isDisabled = true
                    listener.startFreeTrialClicked { startFreeTrialButton.isDisabled = false }
                },
                ParentalGate.Reason.PURCHASE_PRODUCT,
            )
    }

    /**
     * Most texts arrive already localized; only the fixed labels are resolved from bundle keys
     * inside ScreenContents.
     */
    data class ScreenData(
        val trackingQualifier: String,
        val localizedPrice: String,
        val pricePeriod: String,
        val freeTrialText: String,
        val noPaymentCanceledWithinTrialText: String,
        val cancelAnytimeViaMenu: String,
        val freeTrialPeriod: FreeTrialPeriod,
        val showNoThanksButton: Boolean,
    )

    interface ScreenListener {
        fun closeRequestedBySystem()

        fun onCloseClicked()

        /**
         * The listener owns re-enabling the start button and must call this callback when the
         * purchase attempt ends, or the button stays disabled.
         */
        fun startFreeTrialClicked(reenableStartFreeTrialButton: () -> Unit)

        fun startRecoverSubscriptionClicked()
    }
}
