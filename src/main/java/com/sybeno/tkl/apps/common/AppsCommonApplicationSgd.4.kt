/*
 * Defines one sub-graph of an ooverkommelig object graph and exposes its entries as read-only
 * properties of type Definition<*>. Each public property has only a getter. The getter forwards to
 * a matching private ReadOnlyProperty field, passing this instance and one fixed entry of the
 * delegatedProperties array. The getters store nothing, so all state reached through them lives in
 * the private delegate fields and whatever those delegates keep. Outside code reaches these
 * definitions only through the getters, and every read repeats the delegate call.
 */
package com.sybeno.tkl.apps.common

import kotlin.properties.ReadOnlyProperty
import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.SubGraphDefinition

/**
 * Both constructor arguments go straight to SubGraphDefinition. When no configuration is passed, a
 * new ObjectGraphConfiguration is built with its no-argument constructor, so each instance created
 * without one gets its own default configuration object. This body adds no constructor logic, so
 * the base class and the delegates decide what provided is used for.
 */
class AppsCommonApplicationSgd(provided: Provided, configuration: ObjectGraphConfiguration = ObjectGraphConfiguration()) : SubGraphDefinition(provided, configuration) {

    /**
     * Each field of this form is a Kotlin ReadOnlyProperty whose thisRef type is this class, so
     * its getValue accepts only an AppsCommonApplicationSgd receiver, and whose value type is
     * Definition<*>. The star projection hides the definition's type argument from callers; code
     * that needs the concrete type must recover it itself. The fields are private vals, so they
     * cannot be reassigned or replaced from outside.
     */
    private val downloadThemesForLearningLanguageServiceDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val askedForReviewNotificationSendDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val applicationDisposerDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val buttonFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val applicationBundleDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val appStoreNameDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val initialLearningLanguageChoiceScreenFlowDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val childSelectionFlowDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val categorySelectionScreenFlowDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val gameFinishWorkflowDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val gameWorkflowDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val categoryFinderDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val categoryForLanguageFinderDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val gameCardsFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val contentViewportDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val installDialogsDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val disposablesDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val articleFinderDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val appStoreRateScreenFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val closeInitialLanguageChoiceOnAutomaticRegistrationListenerDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val initialInstructionLanguagesChoiceSettingsScreenFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val initialLanguagesChoiceSettingsFlowDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val clearTestResultsConfirmationContentFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val cardAndTextContainerFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val aboutContentFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val contributorRepositoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val gameFinishedPopupWindowFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val balloonOverlayEffectFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val childAndGroupSelectionStatusBarFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val controlsBarFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val gameSelectionScreenFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val gameAvailableForCategoryRepositoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val encouragementSoundPlayerDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val categorySelectionScreenRefreshEmitterDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val categorySelectionScreenFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val childGroupSelectionScreenFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val childSelectionScreenFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val childButtonFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val activePeriodsDirectoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>

    private val activePeriodsStoreDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>

    private val childActionRegistrationServiceDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>

    private val activePeriodsUploaderDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>

    /**
     * The delegate fields appear in the same relative order as the getters that read them, which
     * makes a missing or misplaced pair easier to spot when entries are added here.
     */
    private val askForRatingLaunchOperationRunnerDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val appDeeplinkLaunchOperationRunnerDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val enterActivationCodeDeeplinkCommandDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val adultsMenuFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val activateCodeFlowDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val applicationNameDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val applicationSloganDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val appTitleAirplaneFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val applicationBundlePathDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val applicationBundleFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val blurredBackgroundPixmapDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val asyncBlurredBackgroundGeneratorDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val cachingBlurredBackgroundGeneratorDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val freeCategoryRepositoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val askForHelpPlayerDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>

    private val childRepositoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>

    private val activationCodeToFirebaseDefaultParameterForwarderDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val codeActivationManagerDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>

    private val groupsOfChildrenDeviceActivationResponseHandlerDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val clipboardDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    private val activateCodeScreenFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>

    private val alreadyActiveScreenFactoryDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>
    /**
     * This is the last delegate field, and it is read only by the final getter. A new field needs
     * its own getter below, because the field is private and nothing outside the class can reach
     * it directly.
     */
    private val haveResourcesOfLearningLanguageAndCategoryBeenDownloadedServiceDelegate: ReadOnlyProperty<AppsCommonApplicationSgd, Definition<*>>

    /**
     * Reading this property runs the getter every time. It calls getValue on its delegate with
     * this as thisRef and delegatedProperties[4] as the KProperty argument, then returns whatever
     * Definition<*> the delegate yields. Whether repeated reads return the same Definition object
     * depends on the delegate, not on this getter.
     */
    val downloadThemesForLearningLanguageService: Definition<*> get() = downloadThemesForLearningLanguageServiceDelegate.getValue(this, delegatedProperties[4])

    /**
     * Each getter's index is a fixed literal, not a computed value: this one passes entry 15,
     * while the getter above passes entry 4. Indices grow in declaration order but skip values, so
     * a property's index cannot be found by counting getters in this class. A getter must pass the
     * entry that belongs to its own property, or the delegate receives another property's
     * metadata.
     */
    val askedForReviewNotificationSend: Definition<*> get() = askedForReviewNotificationSendDelegate.getValue(this, delegatedProperties[15])

    val applicationDisposer: Definition<*> get() = applicationDisposerDelegate.getValue(this, delegatedProperties[16])

    val languageLocalizer: Definition<*> get() = languageLocalizerDelegate.getValue(this, delegatedProperties[17])

    val buttonFactory: Definition<*> get() = buttonFactoryDelegate.getValue(this, delegatedProperties[18])

    val labelFactory: Definition<*> get() = labelFactoryDelegate.getValue(this, delegatedProperties[19])

    val applicationBundle: Definition<*> get() = applicationBundleDelegate.getValue(this, delegatedProperties[20])

    val appStoreName: Definition<*> get() = appStoreNameDelegate.getValue(this, delegatedProperties[21])

    val initialLearningLanguageChoiceScreenFlow: Definition<*> get() = initialLearningLanguageChoiceScreenFlowDelegate.getValue(this, delegatedProperties[22])

    val languagesChoiceEverDisplayed: Definition<*> get() = languagesChoiceEverDisplayedDelegate.getValue(this, delegatedProperties[23])

    val childSelectionFlow: Definition<*> get() = childSelectionFlowDelegate.getValue(this, delegatedProperties[24])

    val categorySelectionScreenFlow: Definition<*> get() = categorySelectionScreenFlowDelegate.getValue(this, delegatedProperties[25])

    val gameFinishWorkflow: Definition<*> get() = gameFinishWorkflowDelegate.getValue(this, delegatedProperties[26])

    val nagScreenController: Definition<*> get() = nagScreenControllerDelegate.getValue(this, delegatedProperties[27])

    /**
     * Worked lookup: reading gameWorkflow calls gameWorkflowDelegate.getValue(this,
     * delegatedProperties[29]). The previous getter uses 27, so 28 is skipped, another case where
     * neighbouring getters do not use consecutive entries.
     */
    val gameWorkflow: Definition<*> get() = gameWorkflowDelegate.getValue(this, delegatedProperties[29])

    val memoryGameFlow: Definition<*> get() = memoryGameFlowDelegate.getValue(this, delegatedProperties[30])

    val categoryFinder: Definition<*> get() = categoryFinderDelegate.getValue(this, delegatedProperties[31])

    val categoryForLanguageFinder: Definition<*> get() = categoryForLanguageFinderDelegate.getValue(this, delegatedProperties[32])

    val memoryGameFactory: Definition<*> get() = memoryGameFactoryDelegate.getValue(this, delegatedProperties[33])

    /**
     * A getter is paired with its field by name as well as by index: gameCardsFactory must read
     * gameCardsFactoryDelegate. Every delegate has the same type, so swapping two delegate names
     * in otherwise identical lines still compiles, and the compiler gives no sign that a getter
     * reads the wrong field.
     */
    val gameCardsFactory: Definition<*> get() = gameCardsFactoryDelegate.getValue(this, delegatedProperties[36])

    val memoryGameScoreCalculator: Definition<*> get() = memoryGameScoreCalculatorDelegate.getValue(this, delegatedProperties[39])

    val contentViewport: Definition<*> get() = contentViewportDelegate.getValue(this, delegatedProperties[40])

    val installDialogs: Definition<*> get() = installDialogsDelegate.getValue(this, delegatedProperties[42])

    val mustAutoRestorePurchases: Definition<*> get() = mustAutoRestorePurchasesDelegate.getValue(this, delegatedProperties[45])

    val disposables: Definition<*> get() = disposablesDelegate.getValue(this, delegatedProperties[47])

    val articleFinder: Definition<*> get() = articleFinderDelegate.getValue(this, delegatedProperties[48])

    val inviteFriendsScreenFactory: Definition<*> get() = inviteFriendsScreenFactoryDelegate.getValue(this, delegatedProperties[49])

    val appStoreRateScreenFactory: Definition<*> get() = appStoreRateScreenFactoryDelegate.getValue(this, delegatedProperties[50])

    /**
     * Long names are kept unchanged. Every getter here reads a field named after it with Delegate
     * appended, which is the rule to follow when adding an entry.
     */
    val closeInitialLanguageChoiceOnAutomaticRegistrationListener: Definition<*> get() = closeInitialLanguageChoiceOnAutomaticRegistrationListenerDelegate.getValue(this, delegatedProperties[54])

    val initialLearningLanguagesChoiceSettingsScreenFactory: Definition<*> get() = initialLearningLanguagesChoiceSettingsScreenFactoryDelegate.getValue(this, delegatedProperties[55])

    val initialInstructionLanguagesChoiceSettingsScreenFactory: Definition<*> get() = initialInstructionLanguagesChoiceSettingsScreenFactoryDelegate.getValue(this, delegatedProperties[56])

    val initialLanguagesChoiceSettingsFlow: Definition<*> get() = initialLanguagesChoiceSettingsFlowDelegate.getValue(this, delegatedProperties[57])

    val noAdultsMenuTestResultsScreenFactory: Definition<*> get() = noAdultsMenuTestResultsScreenFactoryDelegate.getValue(this, delegatedProperties[59])

    val clearTestResultsConfirmationContentFactory: Definition<*> get() = clearTestResultsConfirmationContentFactoryDelegate.getValue(this, delegatedProperties[63])

    val cardAndTextContainerFactory: Definition<*> get() = cardAndTextContainerFactoryDelegate.getValue(this, delegatedProperties[65])

    val aboutContentFactory: Definition<*> get() = aboutContentFactoryDelegate.getValue(this, delegatedProperties[70])

    val contributorRepository: Definition<*> get() = contributorRepositoryDelegate.getValue(this, delegatedProperties[71])

    val opinionContentFactory: Definition<*> get() = opinionContentFactoryDelegate.getValue(this, delegatedProperties[72])

    val gameFinishedPopupWindowFactory: Definition<*> get() = gameFinishedPopupWindowFactoryDelegate.getValue(this, delegatedProperties[77])

    val matchPopupFactory: Definition<*> get() = matchPopupFactoryDelegate.getValue(this, delegatedProperties[79])

    val balloonOverlayEffectFactory: Definition<*> get() = balloonOverlayEffectFactoryDelegate.getValue(this, delegatedProperties[80])

    val childAndGroupSelectionStatusBarFactory: Definition<*> get() = childAndGroupSelectionStatusBarFactoryDelegate.getValue(this, delegatedProperties[81])

    val controlsBarFactory: Definition<*> get() = controlsBarFactoryDelegate.getValue(this, delegatedProperties[82])

    val gameSelectionScreenFactory: Definition<*> get() = gameSelectionScreenFactoryDelegate.getValue(this, delegatedProperties[89])

    val gameAvailableForCategoryRepository: Definition<*> get() = gameAvailableForCategoryRepositoryDelegate.getValue(this, delegatedProperties[90])

    val encouragementSoundPlayer: Definition<*> get() = encouragementSoundPlayerDelegate.getValue(this, delegatedProperties[94])

    val categorySelectionScreenRefreshEmitter: Definition<*> get() = categorySelectionScreenRefreshEmitterDelegate.getValue(this, delegatedProperties[95])

    val categorySelectionScreenFactory: Definition<*> get() = categorySelectionScreenFactoryDelegate.getValue(this, delegatedProperties[98])

    val childGroupSelectionScreenFactory: Definition<*> get() = childGroupSelectionScreenFactoryDelegate.getValue(this, delegatedProperties[99])

    val childSelectionScreenFactory: Definition<*> get() = childSelectionScreenFactoryDelegate.getValue(this, delegatedProperties[100])

    val childButtonFactory: Definition<*> get() = childButtonFactoryDelegate.getValue(this, delegatedProperties[101])

    /**
     * The getters from here read entries 102, 103 and 104 in a row, then activePeriodsUploader
     * jumps to 106. Runs of consecutive entries and gaps both occur in this table, so an index has
     * to be checked per property.
     */
    val activePeriodsDirectory: Definition<*> get() = activePeriodsDirectoryDelegate.getValue(this, delegatedProperties[102])

    val activePeriodsStore: Definition<*> get() = activePeriodsStoreDelegate.getValue(this, delegatedProperties[103])

    val childActionRegistrationService: Definition<*> get() = childActionRegistrationServiceDelegate.getValue(this, delegatedProperties[104])

    val activePeriodsUploader: Definition<*> get() = activePeriodsUploaderDelegate.getValue(this, delegatedProperties[106])

    val memoryGameScreenFactory: Definition<*> get() = memoryGameScreenFactoryDelegate.getValue(this, delegatedProperties[107])

    val memoryButtonFactory: Definition<*> get() = memoryButtonFactoryDelegate.getValue(this, delegatedProperties[111])

    /**
     * A getter has no backing field of its own. Removing or renaming one only changes how outside
     * code reaches the definition; the private delegate field it reads stays in place, and nothing
     * else in this class reads the getter.
     */
    val askForRatingLaunchOperationRunner: Definition<*> get() = askForRatingLaunchOperationRunnerDelegate.getValue(this, delegatedProperties[112])

    val appDeeplinkLaunchOperationRunner: Definition<*> get() = appDeeplinkLaunchOperationRunnerDelegate.getValue(this, delegatedProperties[113])

    val enterActivationCodeDeeplinkCommand: Definition<*> get() = enterActivationCodeDeeplinkCommandDelegate.getValue(this, delegatedProperties[115])

    val openThemeDeeplinkCommandImpl: Definition<*> get() = openThemeDeeplinkCommandImplDelegate.getValue(this, delegatedProperties[116])

    val launchOperationRunner: Definition<*> get() = launchOperationRunnerDelegate.getValue(this, delegatedProperties[117])

    val adultsMenuFactory: Definition<*> get() = adultsMenuFactoryDelegate.getValue(this, delegatedProperties[121])

    val notificationToggleScreenFactory: Definition<*> get() = notificationToggleScreenFactoryDelegate.getValue(this, delegatedProperties[122])

    val activateCodeFlow: Definition<*> get() = activateCodeFlowDelegate.getValue(this, delegatedProperties[125])

    /**
     * applicationName, applicationSlogan and the two getters after them use entries 126 to 129
     * with no gap. Each index belongs to its property, not to a line position.
     */
    val applicationName: Definition<*> get() = applicationNameDelegate.getValue(this, delegatedProperties[126])

    val applicationSlogan: Definition<*> get() = applicationSloganDelegate.getValue(this, delegatedProperties[127])

    val appTitleAirplaneFactory: Definition<*> get() = appTitleAirplaneFactoryDelegate.getValue(this, delegatedProperties[128])

    val notificationsAirplaneFactory: Definition<*> get() = notificationsAirplaneFactoryDelegate.getValue(this, delegatedProperties[129])

    val applicationBundlePath: Definition<*> get() = applicationBundlePathDelegate.getValue(this, delegatedProperties[130])

    val applicationBundleFactory: Definition<*> get() = applicationBundleFactoryDelegate.getValue(this, delegatedProperties[131])

    val languageNameInItsOwnLanguage: Definition<*> get() = languageNameInItsOwnLanguageDelegate.getValue(this, delegatedProperties[132])

    /**
     * The three blurred-background getters at 133, 134 and 135 each go to a separate delegate. Any
     * link between the definitions they return is set up inside the delegates or the graph,
     * because each getter passes only this and its own entry.
     */
    val blurredBackgroundPixmap: Definition<*> get() = blurredBackgroundPixmapDelegate.getValue(this, delegatedProperties[133])

    val asyncBlurredBackgroundGenerator: Definition<*> get() = asyncBlurredBackgroundGeneratorDelegate.getValue(this, delegatedProperties[134])

    val cachingBlurredBackgroundGenerator: Definition<*> get() = cachingBlurredBackgroundGeneratorDelegate.getValue(this, delegatedProperties[135])

    val freeCategoryRepository: Definition<*> get() = freeCategoryRepositoryDelegate.getValue(this, delegatedProperties[136])

    val askForHelpPlayer: Definition<*> get() = askForHelpPlayerDelegate.getValue(this, delegatedProperties[137])

    val childRepository: Definition<*> get() = childRepositoryDelegate.getValue(this, delegatedProperties[139])

    val lastRateRequestAtResultsDismissalTimestampHolder: Definition<*> get() = lastRateRequestAtResultsDismissalTimestampHolderDelegate.getValue(this, delegatedProperties[140])

    val activationCodeToFirebaseDefaultParameterForwarder: Definition<*> get() = activationCodeToFirebaseDefaultParameterForwarderDelegate.getValue(this, delegatedProperties[142])

    /**
     * codeActivationManager reads entry 145, three past the forwarder above at 142. The next
     * getter uses 147, so the step between neighbours varies even inside a short run.
     */
    val codeActivationManager: Definition<*> get() = codeActivationManagerDelegate.getValue(this, delegatedProperties[145])

    val groupsOfChildrenDeviceActivationResponseHandler: Definition<*> get() = groupsOfChildrenDeviceActivationResponseHandlerDelegate.getValue(this, delegatedProperties[147])

    val clipboard: Definition<*> get() = clipboardDelegate.getValue(this, delegatedProperties[150])

    val activateCodeScreenFactory: Definition<*> get() = activateCodeScreenFactoryDelegate.getValue(this, delegatedProperties[151])

    val alreadyActiveScreenFactory: Definition<*> get() = alreadyActiveScreenFactoryDelegate.getValue(this, delegatedProperties[152])

    val memorySizeSelectionScreenFactory: Definition<*> get() = memorySizeSelectionScreenFactoryDelegate.getValue(this, delegatedProperties[155])

    val localFileHandleResolver: Definition<*> get() = localFileHandleResolverDelegate.getValue(this, delegatedProperties[156])

    val languageTermSetSoundFilesHashService: Definition<*> get() = languageTermSetSoundFilesHashServiceDelegate.getValue(this, delegatedProperties[157])

    /**
     * The last getter reads entry 158, the highest index used by any getter here. The array is
     * read only when the property is accessed, so a missing entry would not surface when the
     * object is built, only when this property is first read.
     */
    val haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService: Definition<*> get() = haveResourcesOfLearningLanguageAndCategoryBeenDownloadedServiceDelegate.getValue(this, delegatedProperties[158])
}
