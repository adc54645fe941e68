/*
 * Holds the resource provider and the label and button factories. It hands all three, together
 * with the caller's listener, to each new ClearTestResultsConfirmationContent.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;

/**
 * Builds one confirmation panel per listener; it starts hidden.
 */
public class ClearTestResultsConfirmationContentFactoryImpl implements ClearTestResultsConfirmationContentFactory {

    private final ResourceProvider resourceProvider;
    private final LabelFactory labelFactory;
    private final ButtonFactory buttonFactory;

    public ClearTestResultsConfirmationContentFactoryImpl(ResourceProvider resourceProvider,
                                                          LabelFactory labelFactory,
                                                          ButtonFactory buttonFactory) {
        this.resourceProvider = resourceProvider;
        this.labelFactory = labelFactory;
        this.buttonFactory = buttonFactory;
    }

    @Override
    public ClearTestResultsConfirmationContent create(ClearTestResultsConfirmationListener listener) {
        // Each call makes a new content. The listener goes straight into the constructor with no
        // separate initialize call, and the three helpers are shared by every content built.
        return new ClearTestResultsConfirmationContent(resourceProvider, labelFactory, buttonFactory, listener);
    }
}
