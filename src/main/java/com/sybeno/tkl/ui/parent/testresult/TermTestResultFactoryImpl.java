/*
 * Creates TermTestResult views in two sizes, reading the bar's time span in seconds from an
 * injected Provider on each call so the current value is used. Each view gets its elapsed time
 * capped to that span, keeping the bar fill within its track. Large views are 825 wide with the
 * larger font style, small ones 275.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.ui.assets.ResourceProvider;

import javax.inject.Provider;

public class TermTestResultFactoryImpl implements TermTestResultFactory {
    /**
     * Raw Provider: get() must return an Integer or the cast fails, and a null value is rejected
     * with IllegalStateException.
     */
    private Provider timeTakenBarWidthInSeconds;
    private ResourceProvider resourceProvider;

    public TermTestResultFactoryImpl(Provider timeTakenBarWidthInSeconds,
                                     ResourceProvider resourceProvider) {
        this.timeTakenBarWidthInSeconds = timeTakenBarWidthInSeconds;
        this.resourceProvider = resourceProvider;
    }

    private int getCappedTimeTakenToAnswerTermInMillis(long timeTakenInMillis) {
        // Example: a 10 second span and 15000 ms elapsed gives 10000, while 4000 ms stays 4000.
        return (int) Math.min(getTimeTakenBarWidthInMillis(), timeTakenInMillis);
    }

    private long getTimeTakenBarWidthInMillis() {
        // The 1000L literal makes the multiplication long, so it cannot overflow int.
        return getTimeTakenBarWidthInSeconds() * 1000L;
    }

    private int getTimeTakenBarWidthInSeconds() {
        Integer timeTakenInSeconds = (Integer) timeTakenBarWidthInSeconds.get();

        if (timeTakenInSeconds == null) {
            throw new IllegalStateException("No value supplied for the time taken bar width");
        }

        return timeTakenInSeconds.intValue();
    }

    @Override
    public TermTestResult createLarge(String iconResourceName, String labelText, boolean isCorrect, long timeTakenInMillis) {
        return new TermTestResult(iconResourceName, labelText, isCorrect,
                getCappedTimeTakenToAnswerTermInMillis(timeTakenInMillis), 275 * 3f,
                getTimeTakenBarWidthInSeconds(), true, resourceProvider);
    }

    @Override
    public TermTestResult createSmall(String iconResourceName, String labelText, boolean isCorrect, long timeTakenInMillis) {
        return new TermTestResult(iconResourceName, labelText, isCorrect,
                getCappedTimeTakenToAnswerTermInMillis(timeTakenInMillis), 275f,
                getTimeTakenBarWidthInSeconds(), false, resourceProvider);
    }
}
