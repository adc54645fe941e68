package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public interface TestResultsScreenHelpContentFactory {
    /**
     * The help shows a sample result with the given term image; closeListener closes it.
     */
    TestResultsScreenHelpContent create(String helpTermImageResourceName, ClickListener closeListener);
}
