/*
 * Creates help panels for the test results screen, keeping the shared resources, term result
 * factory, label factory and bar-width Provider. Each create call adds the sample image resource
 * name and the back button's click listener.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.LabelFactory;

import javax.inject.Provider;

public class TestResultsScreenHelpContentFactoryImpl implements TestResultsScreenHelpContentFactory {

    private ResourceProvider resourceProvider;
    private TermTestResultFactory termTestResultFactory;
    private LabelFactory labelFactory;
    /**
     * The Provider itself is handed to every panel, so its value is read when each panel is built.
     */
    private Provider timeTakenBarWidthInSeconds;

    public TestResultsScreenHelpContentFactoryImpl(ResourceProvider resourceProvider,
                                                   TermTestResultFactory termTestResultFactory,
                                                   LabelFactory labelFactory,
                                                   Provider timeTakenBarWidthInSeconds) {
        this.resourceProvider = resourceProvider;
        this.termTestResultFactory = termTestResultFactory;
        this.labelFactory = labelFactory;
        this.timeTakenBarWidthInSeconds = timeTakenBarWidthInSeconds;
    }

    @Override
    public TestResultsScreenHelpContent create(String helpTermImageResourceName, ClickListener closeListener) {
        return new TestResultsScreenHelpContent(resourceProvider, termTestResultFactory,
                labelFactory, timeTakenBarWidthInSeconds, helpTermImageResourceName, closeListener);
    }
}
