/*
 * Builds the fixed category-selection UI flow from twenty-three collaborators, mixing objects
 * supplied by the host through provided with definitions owned by the sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.category.FixedCategorySelectionUiFlow

import org.ooverkommelig.req

/**
 * Implements a no-argument function type so it can be handed over as a factory, and each call to
 * invoke constructs a new flow. Five arguments come from provided (screen closer holder, payment
 * manager, screen display, application and rate-us dialog policy). The other eighteen come from
 * the sgd, including the screen factories and sub-flows this flow opens, so adding a screen means
 * adding both an sgd member and a constructor argument in the right place.
 */
class CategorySelectionScreenFlowProvider(private val provided: AppsCommonApplicationSgd.Provided, private val sgd: AppsCommonApplicationSgd) : () -> FixedCategorySelectionUiFlow {
    /**
     * Several parameter names differ from their sgd members (settingsUiFlow takes settingsFlow,
     * selectThemesScreenFactory takes themeSelectionScreenFactory). The constructor is Java, so the
     * arguments are positional and must keep its parameter order.
     */
    override fun invoke() = FixedCategorySelectionUiFlow(
        req(provided.screenCloserHolder()),
        req(provided.paymentManager()),
        req(sgd.isPaidContentAvailableRepository),
        req(provided.screenDisplay()),
        req(provided.application()),
        req(sgd.parentalGate),
        req(sgd.gameWorkflow),
        req(provided.rateUsDialogPolicy()),
        req(sgd.variousParentContentsScreenFactory),
        req(sgd.purchaseCategoryScreenFactory),
        req(sgd.categorySelectionScreenFactory),
        req(sgd.themeTilesScreenFactory),
        req(sgd.inviteFriendsScreenFactory),
        req(sgd.appStoreRateScreenFactory),
        req(sgd.settingsFlow),
        req(sgd.testResultsScreenFactory),
        req(sgd.freeCategoryRepository),
        req(sgd.unsentGameResultsUploader),
        req(sgd.trackedHelpUrl),
        req(sgd.childSelectionFlow),
        req(sgd.themeSelectionScreenFactory),
        req(sgd.queueDownloadOfLanguageTermSetSoundFilesService),
        req(sgd.notificationToggleScreenFactory)
    )
}
