/*
 * Chooses and runs a pending launch operation kept in a shared holder, both when the service
 * launches and whenever the application resumes. launch registers a lifecycle listener first, then
 * runs any pending operation, and starts the first-screen flow when no operation ran. Each attempt
 * picks a runner by the operation's type and hides every showing popup before that runner
 * launches. The holder is then emptied, so each stored operation is attempted once.
 */
package com.sybeno.tkl.ui.launch;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.LifecycleListener;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.firstscreen.ApplicationFirstScreenFlow;

public class ResumeSupportingLaunchOperationService implements LaunchOperationService {
    private ApplicationFirstScreenFlow applicationFirstScreenFlow;
    private Application application;
    private UpdatableHolder operation;
    private AppDeeplinkLaunchOperationRunner appDeeplinkLaunchOperationRunner;
    private AskForRatingLaunchOperationRunner askForRatingLaunchOperationRunner;
    private PopupStack popupStack;

    public ResumeSupportingLaunchOperationService(
        ApplicationFirstScreenFlow applicationFirstScreenFlow,
        Application application,
        UpdatableHolder operation,
        AppDeeplinkLaunchOperationRunner appDeeplinkLaunchOperationRunner,
        AskForRatingLaunchOperationRunner askForRatingLaunchOperationRunner,
        PopupStack popupStack
    ) {
        this.applicationFirstScreenFlow = applicationFirstScreenFlow;
        this.application = application;
        this.operation = operation;
        this.appDeeplinkLaunchOperationRunner = appDeeplinkLaunchOperationRunner;
        this.askForRatingLaunchOperationRunner = askForRatingLaunchOperationRunner;
        this.popupStack = popupStack;
    }

    /**
     * Returns null for any operation type other than deeplinking or ask-for-rating, and also for a
     * null operation, because instanceof is false for null.
     */
    private LaunchOperationRunner determineRunner(LaunchOperation op) {
        LaunchOperationRunner ret = null;
        if (op instanceof AppDeeplinkingLaunchOperation) {
            ret = appDeeplinkLaunchOperationRunner;
        } else if (op instanceof AskForRatingLaunchOperation) {
            ret = askForRatingLaunchOperationRunner;
        }
        return ret;
    }

    private void onAppResumed() {
        if (operation.get() != null) {
            tryLaunchOperation();
        }
    }

    /**
     * The holder is cleared in finally, so it is emptied even when the cast or the runner throws,
     * and a later resume finds nothing to retry.
     */
    private boolean tryLaunchOperation() {
        try {
            LaunchOperation operation = (LaunchOperation) this.operation.get();
            LaunchOperationRunner runner = determineRunner(operation);
            if (runner != null) {
                // Popups are hidden one at a time until the stack reports none showing. This step
                // is skipped entirely when no runner matches, so an unknown operation leaves the
                // popups in place.
                while (popupStack.isPopupShowing()) {
                    popupStack.hidePopup();
                }
            }

            // False when no runner matches or the runner reports that it did not launch; only
            // launch() acts on this result, by starting the first screen.
            return runner != null && runner.launch(operation);
        } finally {
            this.operation.set(null);
        }
    }

    @Override
    public void launch() {
        // Registered before the first attempt, so an operation stored later is picked up on
        // resume. The resume path ignores the result and never starts the first screen.
        application.addLifecycleListener(new LifecycleListener() {
            @Override
            public void dispose() {
            }

            @Override
            public void pause() {
            }

            @Override
            public void resume() {
                onAppResumed();
            }
        });

        if (operation.get() != null) {
            boolean successful = tryLaunchOperation();
            if (successful) {
                return;
            }
        }

        applicationFirstScreenFlow.start();
    }
}
