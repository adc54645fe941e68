/*
 * Builds the category selection UI flow for dependency injection by resolving twenty dependencies
 * and passing them, in a fixed order, to AppsCommonApplicationModule.categorySelectionScreenFlow.
 * The constructor and create only store the module and the providers, and nothing is resolved
 * until get() runs. get() resolves every provider except the help URL one and hands the results to
 * the static categorySelectionScreenFlow. That static method makes the actual module call and
 * rejects a null result. Its ChildSelectionFlow input is the type
 * AppsCommonApplicationModule_ChildSelectionFlowFactory produces, so this flow sits above the
 * child selection wiring in this package.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.category.CategorySelectionScreenFactory;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.category.RateUsDialogPolicy;
import com.sybeno.tkl.ui.child.ChildSelectionFlow;
import com.sybeno.tkl.ui.game.GameSelectionWorkflow;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.parent.invitefriends.InviteFriendsScreenFactory;
import com.sybeno.tkl.ui.parent.select_themes.SelectThemesScreenFactory;
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesUiFlow;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactory;
import com.sybeno.tkl.ui.parent.various.VariousParentContentsScreenFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;
import com.sybeno.tkl.ui.theme_tiles.ThemeTilesScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so whatever needs a CategorySelectionUiFlow calls get(). This class
 * keeps no produced flow, so each get() call asks the module to build the flow again.
 */
public final class AppsCommonApplicationModule_CategorySelectionScreenFlowFactory implements Factory<CategorySelectionUiFlow> {
    /**
     * The module whose categorySelectionScreenFlow method does the real construction. It is held
     * as a plain object rather than a provider because the static helper needs an instance to call
     * that method on.
     */
    private final AppsCommonApplicationModule module;

    /**
     * Supplies the holder itself rather than a Runnable taken out of it.
     * AppsCommonApplicationModule_ChildSelectionFlowFactory also requires a holder of this type.
     */
    private final Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider;

    private final Provider<PaymentManager> paymentManagerProvider;

    /**
     * AppsCommonApplicationModule_ChildSelectionFlowFactory requires this ScreenDisplay type as
     * well.
     */
    private final Provider<ScreenDisplay> screenDisplayProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ParentalGate> parentalGateProvider;

    private final Provider<GameSelectionWorkflow> gameSelectionWorkflowProvider;

    private final Provider<RateUsDialogPolicy> rateUsDialogPolicyProvider;

    private final Provider<VariousParentContentsScreenFactory> variousParentContentsScreenFactoryProvider;

    private final Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider;

    private final Provider<CategorySelectionScreenFactory> categorySelectionScreenFactoryProvider;

    private final Provider<ThemeTilesScreenFactory> tilesScreenFactoryProvider;

    private final Provider<InviteFriendsScreenFactory> inviteFriendsScreenFactoryProvider;

    private final Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider;

    /**
     * Supplies a ChooseLanguagesUiFlow. It is passed to the module under the settingsUiFlow name,
     * in the slot between the app store rate and test results screen factories.
     */
    private final Provider<ChooseLanguagesUiFlow> settingsUiFlowProvider;

    private final Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider;

    private final Provider<FreeCategoryRepository> freeCategoryRepositoryProvider;

    private final Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider;

    /**
     * Unlike the other nineteen providers, this one is passed into the module method still
     * wrapped. The help URL string is therefore not read when get() builds the flow, and fetching
     * it is left to whatever the module does with the provider.
     */
    private final Provider<String> helpUrlProvider;

    /**
     * Supplies the ChildSelectionFlow type that
     * AppsCommonApplicationModule_ChildSelectionFlowFactory produces. This links category
     * selection to the child selection wiring.
     */
    private final Provider<ChildSelectionFlow> childSelectionFlowProvider;

    private final Provider<SelectThemesScreenFactory> selectThemesScreenFactoryProvider;

    /**
     * Stores references only and calls no provider, so creating this factory builds no dependency.
     * Arguments are not checked for null here, so a null provider only fails later, with a
     * NullPointerException, when get() dereferences it.
     */
    public AppsCommonApplicationModule_CategorySelectionScreenFlowFactory(AppsCommonApplicationModule module,
            Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider,
            Provider<PaymentManager> paymentManagerProvider,
            Provider<ScreenDisplay> screenDisplayProvider, Provider<Application> applicationProvider,
            Provider<ParentalGate> parentalGateProvider,
            Provider<GameSelectionWorkflow> gameSelectionWorkflowProvider,
            Provider<RateUsDialogPolicy> rateUsDialogPolicyProvider,
            Provider<VariousParentContentsScreenFactory> variousParentContentsScreenFactoryProvider,
            Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider,
            Provider<CategorySelectionScreenFactory> categorySelectionScreenFactoryProvider,
            Provider<ThemeTilesScreenFactory> tilesScreenFactoryProvider,
            Provider<InviteFriendsScreenFactory> inviteFriendsScreenFactoryProvider,
            Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider,
            Provider<ChooseLanguagesUiFlow> settingsUiFlowProvider,
            Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider,
            Provider<FreeCategoryRepository> freeCategoryRepositoryProvider,
            Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider,
            Provider<String> helpUrlProvider, Provider<ChildSelectionFlow> childSelectionFlowProvider,
            Provider<SelectThemesScreenFactory> selectThemesScreenFactoryProvider) {
        // The module must be non-null by the time get() runs, because both paths into the static
        // helper call a method on it.
        this.module = module;
        this.screenCloserHolderProvider = screenCloserHolderProvider;
        this.paymentManagerProvider = paymentManagerProvider;
        this.screenDisplayProvider = screenDisplayProvider;
        this.applicationProvider = applicationProvider;
        this.parentalGateProvider = parentalGateProvider;
        this.gameSelectionWorkflowProvider = gameSelectionWorkflowProvider;
        this.rateUsDialogPolicyProvider = rateUsDialogPolicyProvider;
        this.variousParentContentsScreenFactoryProvider = variousParentContentsScreenFactoryProvider;
        this.subscribeAllOffersScreenFactoryProvider = subscribeAllOffersScreenFactoryProvider;
        this.categorySelectionScreenFactoryProvider = categorySelectionScreenFactoryProvider;
        this.tilesScreenFactoryProvider = tilesScreenFactoryProvider;
        this.inviteFriendsScreenFactoryProvider = inviteFriendsScreenFactoryProvider;
        this.appStoreRateScreenFactoryProvider = appStoreRateScreenFactoryProvider;
        this.settingsUiFlowProvider = settingsUiFlowProvider;
        this.testResultsScreenFactoryProvider = testResultsScreenFactoryProvider;
        this.freeCategoryRepositoryProvider = freeCategoryRepositoryProvider;
        this.unsentGameResultsUploaderProvider = unsentGameResultsUploaderProvider;
        this.helpUrlProvider = helpUrlProvider;
        this.childSelectionFlowProvider = childSelectionFlowProvider;
        this.selectThemesScreenFactoryProvider = selectThemesScreenFactoryProvider;
    }

    /**
     * Each call resolves the providers afresh. Whether the dependencies it receives are new
     * objects or reused ones depends on the providers passed in, not on this class.
     */
    @Override
    public CategorySelectionUiFlow get() {
        // Java evaluates the arguments left to right, so the providers are resolved in this order,
        // and if one throws, the later ones and the module call are skipped. helpUrlProvider is
        // passed without get(), matching the Provider<String> parameter of the static method.
        return categorySelectionScreenFlow(module, screenCloserHolderProvider.get(), paymentManagerProvider.get(), screenDisplayProvider.get(), applicationProvider.get(), parentalGateProvider.get(), gameSelectionWorkflowProvider.get(), rateUsDialogPolicyProvider.get(), variousParentContentsScreenFactoryProvider.get(), subscribeAllOffersScreenFactoryProvider.get(), categorySelectionScreenFactoryProvider.get(), tilesScreenFactoryProvider.get(), inviteFriendsScreenFactoryProvider.get(), appStoreRateScreenFactoryProvider.get(), settingsUiFlowProvider.get(), testResultsScreenFactoryProvider.get(), freeCategoryRepositoryProvider.get(), unsentGameResultsUploaderProvider.get(), helpUrlProvider, childSelectionFlowProvider.get(), selectThemesScreenFactoryProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the same twenty-one arguments in
     * the same order. It returns the concrete factory, which callers can hold as a Factory or a
     * Provider.
     */
    public static AppsCommonApplicationModule_CategorySelectionScreenFlowFactory create(
            AppsCommonApplicationModule module,
            Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider,
            Provider<PaymentManager> paymentManagerProvider,
            Provider<ScreenDisplay> screenDisplayProvider, Provider<Application> applicationProvider,
            Provider<ParentalGate> parentalGateProvider,
            Provider<GameSelectionWorkflow> gameSelectionWorkflowProvider,
            Provider<RateUsDialogPolicy> rateUsDialogPolicyProvider,
            Provider<VariousParentContentsScreenFactory> variousParentContentsScreenFactoryProvider,
            Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider,
            Provider<CategorySelectionScreenFactory> categorySelectionScreenFactoryProvider,
            Provider<ThemeTilesScreenFactory> tilesScreenFactoryProvider,
            Provider<InviteFriendsScreenFactory> inviteFriendsScreenFactoryProvider,
            Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider,
            Provider<ChooseLanguagesUiFlow> settingsUiFlowProvider,
            Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider,
            Provider<FreeCategoryRepository> freeCategoryRepositoryProvider,
            Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider,
            Provider<String> helpUrlProvider, Provider<ChildSelectionFlow> childSelectionFlowProvider,
            Provider<SelectThemesScreenFactory> selectThemesScreenFactoryProvider) {
        // The arguments are forwarded positionally, so their order must match the constructor's
        // parameter list exactly.
        return new AppsCommonApplicationModule_CategorySelectionScreenFlowFactory(module, screenCloserHolderProvider, paymentManagerProvider, screenDisplayProvider, applicationProvider, parentalGateProvider, gameSelectionWorkflowProvider, rateUsDialogPolicyProvider, variousParentContentsScreenFactoryProvider, subscribeAllOffersScreenFactoryProvider, categorySelectionScreenFactoryProvider, tilesScreenFactoryProvider, inviteFriendsScreenFactoryProvider, appStoreRateScreenFactoryProvider, settingsUiFlowProvider, testResultsScreenFactoryProvider, freeCategoryRepositoryProvider, unsentGameResultsUploaderProvider, helpUrlProvider, childSelectionFlowProvider, selectThemesScreenFactoryProvider);
    }

    /**
     * Lets code that already holds resolved dependencies build the flow without a factory
     * instance. The parameters mirror the module method's order: screen closer holder first, the
     * various screen factories in the middle, and the help URL provider, child selection flow and
     * select themes factory last.
     */
    public static CategorySelectionUiFlow categorySelectionScreenFlow(
            AppsCommonApplicationModule instance, UpdatableHolder<Runnable> screenCloserHolder,
            PaymentManager paymentManager, ScreenDisplay screenDisplay, Application application,
            ParentalGate parentalGate,
            GameSelectionWorkflow gameSelectionWorkflow,
            RateUsDialogPolicy rateUsDialogPolicy,
            VariousParentContentsScreenFactory variousParentContentsScreenFactory,
            SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory,
            CategorySelectionScreenFactory categorySelectionScreenFactory,
            ThemeTilesScreenFactory tilesScreenFactory,
            InviteFriendsScreenFactory inviteFriendsScreenFactory,
            AppStoreRateScreenFactory appStoreRateScreenFactory,
            ChooseLanguagesUiFlow settingsUiFlow,
            TestResultsScreenFactory testResultsScreenFactory,
            FreeCategoryRepository freeCategoryRepository,
            UnsentGameResultsUploader unsentGameResultsUploader, Provider<String> helpUrlProvider,
            ChildSelectionFlow childSelectionFlow,
            SelectThemesScreenFactory selectThemesScreenFactory) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a missing flow fails here at injection time rather than where the flow is later
        // used. A non-null flow is returned unchanged.
        return Preconditions.checkNotNullFromProvides(instance.categorySelectionScreenFlow(screenCloserHolder, paymentManager, screenDisplay, application, parentalGate, gameSelectionWorkflow, rateUsDialogPolicy, variousParentContentsScreenFactory, subscribeAllOffersScreenFactory, categorySelectionScreenFactory, tilesScreenFactory, inviteFriendsScreenFactory, appStoreRateScreenFactory, settingsUiFlow, testResultsScreenFactory, freeCategoryRepository, unsentGameResultsUploader, helpUrlProvider, childSelectionFlow, selectThemesScreenFactory));
    }
}
