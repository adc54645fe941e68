/*
 * Builds a TestResultsScreen on each create call from collaborators fixed at construction plus the
 * listener passed to that call. The same repository, factory, holder and gate instances go to
 * every screen it builds, so those screens share them. The only value worked out per call is the
 * paid-content flag: the repository is queried on every create and its negation handed to the
 * screen, so each screen sees availability as of the moment it is built.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.CategoryForLanguageFinder;
import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepository;
import com.sybeno.tkl.service.api.testresult.TestResultRepository;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

public class TestResultsScreenFactoryImpl implements TestResultsScreenFactory {
    /**
     * Final and set once in the constructor, so a factory cannot be rewired after creation; the
     * constructor checks none of them for null.
     */
    private final TklBaseScreenConfiguration tklBaseScreenConfiguration;
    private final NativeLanguageRepository nativeLanguageRepository;
    /**
     * Plain boolean passed on unchanged; unlike the paid-content flag it is fixed for the
     * factory's lifetime.
     */
    private final boolean mustShowAdultsMenu;
    private final AdultsMenuFactory adultsMenuFactory;
    private final TestResultRepository testResultRepository;
    private final CategoryForLanguageFinder categoryFinder;
    private final TermTestResultFactory termTestResultFactory;
    private final TestResultsScreenFilterContentFactory testResultsScreenFilterContentFactory;
    private final TestResultsScreenHelpContentFactory testResultsScreenHelpContentFactory;
    private final ClearTestResultsConfirmationContentFactory clearTestResultsConfirmationContentFactory;
    /**
     * Queried on every create rather than here, so a change in paid-content availability reaches
     * screens built afterwards.
     */
    private final IsPaidContentAvailableRepository isPaidContentAvailableRepository;
    private final String appStoreName;
    private final UpdatableHolder screenCloserHolder;
    private final RateRequestNeededRepository rateRequestNeededRepository;
    private final RateComponent rateComponent;
    private final ParentalGate parentalGate;
    private final CodeActivationManager activationManager;

    public TestResultsScreenFactoryImpl(TklBaseScreenConfiguration tklBaseScreenConfiguration,
                                        NativeLanguageRepository nativeLanguageRepository,
                                        boolean mustShowAdultsMenu,
                                        AdultsMenuFactory adultsMenuFactory,
                                        TestResultRepository testResultRepository,
                                        CategoryForLanguageFinder categoryFinder,
                                        TermTestResultFactory termTestResultFactory,
                                        TestResultsScreenFilterContentFactory testResultsScreenFilterContentFactory,
                                        TestResultsScreenHelpContentFactory testResultsScreenHelpContentFactory,
                                        ClearTestResultsConfirmationContentFactory clearTestResultsConfirmationContentFactory,
                                        IsPaidContentAvailableRepository isPaidContentAvailableRepository,
                                        String appStoreName,
                                        UpdatableHolder screenCloserHolder,
                                        RateRequestNeededRepository rateRequestNeededRepository,
                                        RateComponent rateComponent,
                                        ParentalGate parentalGate,
                                        CodeActivationManager activationManager) {
        // Only stores references; no collaborator is called during construction, so building this
        // factory has no side effects.
        this.tklBaseScreenConfiguration = tklBaseScreenConfiguration;
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.mustShowAdultsMenu = mustShowAdultsMenu;
        this.adultsMenuFactory = adultsMenuFactory;
        this.testResultRepository = testResultRepository;
        this.categoryFinder = categoryFinder;
        this.termTestResultFactory = termTestResultFactory;
        this.testResultsScreenFilterContentFactory = testResultsScreenFilterContentFactory;
        this.testResultsScreenHelpContentFactory = testResultsScreenHelpContentFactory;
        this.clearTestResultsConfirmationContentFactory = clearTestResultsConfirmationContentFactory;
        this.isPaidContentAvailableRepository = isPaidContentAvailableRepository;
        this.appStoreName = appStoreName;
        this.screenCloserHolder = screenCloserHolder;
        this.rateRequestNeededRepository = rateRequestNeededRepository;
        this.rateComponent = rateComponent;
        this.parentalGate = parentalGate;
        this.activationManager = activationManager;
    }

    /**
     * A fresh screen per call; one factory may build several screens, each with its own listener.
     */
    @Override
    public TestResultsScreen create(TestResultsScreenListener testResultsListener) {
        // Arguments must follow the TestResultsScreen constructor's order exactly;
        // mustShowAdultsMenu and the computed paid flag are both booleans, so swapping them, or
        // other same-typed neighbours, would still compile.
        return new TestResultsScreen(tklBaseScreenConfiguration,
                nativeLanguageRepository,
                mustShowAdultsMenu,
                adultsMenuFactory,
                testResultsListener,
                testResultRepository,
                categoryFinder,
                termTestResultFactory,
                testResultsScreenFilterContentFactory,
                testResultsScreenHelpContentFactory,
                clearTestResultsConfirmationContentFactory,
                !isPaidContentAvailableRepository.isPaidContentAvailable(),
                appStoreName,
                screenCloserHolder,
                rateRequestNeededRepository,
                rateComponent,
                parentalGate);
    }
}
