package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.category.FixedCategorySelectionUiFlow

import org.ooverkommelig.req

/**
 * Every invoke builds a new flow, taking its collaborators from either the provided set or sgd.
 */
class CategorySelectionScreenFlowProvider(private val provided: AppsCommonApplicationSgd.Provided, private val sgd: AppsCommonApplicationSgd) : () -> FixedCategorySelectionUiFlow {
    /**
     * Several argument names differ from their sgd members (changeLanguagesUiFlow takes
     * settingsFlow, selectThemesScreenFactory takes themeSelectionScreenFactory). Named arguments
     * keep each pairing explicit, so renaming either side must preserve the match.
     */
    override fun invoke() = FixedCategorySelectionUiFlow(
        screenCloserHolder = req(provided.screenCloserHolder()),
        paymentManager = req(provided.paymentManager()),
        isPaidContentAvailableRepository = req(sgd.isPaidContentAvailableRepository),
        screenDisplay = req(provided.screenDisplay()),
        application = req(provided.application()),
        parentalGate = req(sgd.parentalGate),
        gameWorkflow = req(sgd.gameWorkflow),
        rateUsDialogPolicy = req(provided.rateUsDialogPolicy()),
        variousParentContentsScreenFactory = req(sgd.variousParentContentsScreenFactory),
        purchaseCategoryScreenFactory = req(sgd.purchaseCategoryScreenFactory),
        categorySelectionScreenFactory = req(sgd.categorySelectionScreenFactory),
        themeTilesScreenFactory = req(sgd.themeTilesScreenFactory),
        inviteFriendsScreenFactory = req(sgd.inviteFriendsScreenFactory),
        appStoreRateScreenFactory = req(sgd.appStoreRateScreenFactory),
        changeLanguagesUiFlow = req(sgd.settingsFlow),
        testResultsScreenFactory = req(sgd.testResultsScreenFactory),
        freeCategoryRepository = req(sgd.freeCategoryRepository),
        unsentGameResultsUploader = req(sgd.unsentGameResultsUploader),
        trackedHelpUrl = req(sgd.trackedHelpUrl),
        childSelectionFlow = req(sgd.childSelectionFlow),
        selectThemesScreenFactory = req(sgd.themeSelectionScreenFactory),
        queueDownloadOfLanguageTermSetSoundFilesService = req(sgd.queueDownloadOfLanguageTermSetSoundFilesService),
        notificationsToggleScreenFactory = req(sgd.notificationToggleScreenFactory)
    )
}
