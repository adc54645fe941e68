/*
 * libGDX ApplicationListener that forwards lifecycle calls to the screen display and adds start-up
 * and resume work. create always throws, so set-up must happen before any lifecycle calls reach
 * this object. onLoadCompleted posts the launch operation and schedules notifications five seconds
 * later. trackAppDetails sends one APP_STARTED event labelled with payment support, music and
 * paid-content flags. resume uploads unsent game results before resuming the display, and dispose
 * disposes the display before the application-wide disposal.
 */
package com.sybeno.tkl.ui.application;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.utils.Timer;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.dispose.ApplicationDisposer;
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository;
import com.sybeno.tkl.service.api.notification.NotificationScheduler;
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader;
import com.sybeno.tkl.service.api.tracking.Action;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.TrackingEvent;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.launch.LaunchOperationService;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

public class TeachKidsLanguageApplication implements ApplicationListener {
    private final Application application;
    private final ApplicationDisposer applicationDisposer;
    private final CategorySelectionUiFlow categorySelectionUiFlow;
    private final IsPaidContentAvailableRepository isPaidContentAvailableRepository;
    private final TrackingService trackingService;
    private final PreferencesRepository preferencesRepository;
    private final ScreenDisplay screenDisplay;
    private final CanMakePayments canMakePayments;
    private final NotificationScheduler notificationScheduler;
    private final AppStoreRateScreenFactory appStoreRateScreenFactory;
    private final LaunchOperationService launchOperationService;
    private final UnsentGameResultsUploader unsentGameResultsUploader;

    public TeachKidsLanguageApplication(Application application, ApplicationDisposer applicationDisposer, CategorySelectionUiFlow categorySelectionUiFlow, IsPaidContentAvailableRepository isPaidContentAvailableRepository, TrackingService trackingService, PreferencesRepository preferencesRepository, ScreenDisplay screenDisplay, CanMakePayments canMakePayments, NotificationScheduler notificationScheduler, AppStoreRateScreenFactory appStoreRateScreenFactory, LaunchOperationService launchOperationService, UnsentGameResultsUploader unsentGameResultsUploader) {
        this.application = application;
        this.applicationDisposer = applicationDisposer;
        this.categorySelectionUiFlow = categorySelectionUiFlow;
        this.isPaidContentAvailableRepository = isPaidContentAvailableRepository;
        this.trackingService = trackingService;
        this.preferencesRepository = preferencesRepository;
        this.screenDisplay = screenDisplay;
        this.canMakePayments = canMakePayments;
        this.notificationScheduler = notificationScheduler;
        this.appStoreRateScreenFactory = appStoreRateScreenFactory;
        this.launchOperationService = launchOperationService;
        this.unsentGameResultsUploader = unsentGameResultsUploader;
    }

    /**
     * Values are read when the method is called. An example label is
     * "deviceSupportsPayments=true,backgroundMusicEnabled=false,isPaidContentAvailable=true,", and
     * the trailing comma after the last flag is kept.
     */
    private String appTrackingDetailsLabel() {
        StringBuilder details = new StringBuilder();
        details.append("deviceSupportsPayments=" + this.canMakePayments.deviceSupportsPayments() + ",");
        details.append("backgroundMusicEnabled=" + this.preferencesRepository.isMusicPlaying() + ",");
        details.append("isPaidContentAvailable=" + this.isPaidContentAvailableRepository.isPaidContentAvailable() + ",");
        return details.toString();
    }

    private void disposeApplication() {
        this.applicationDisposer.disposeApplication();
    }

    public void create() {
        // Always throws, as the exception message states, so this listener must not receive a
        // create call.
        throw new UnsupportedOperationException("Creation is done in 'TeachKidsLanguageStarter'.");
    }

    public void dispose() {
        // The screen display is disposed first, then application-wide disposal runs.
        this.screenDisplay.dispose();
        this.disposeApplication();
    }

    void onLoadCompleted() {
        // postRunnable defers the launch to the rendering thread before a later frame, so it does
        // not run inside the current call.
        this.application.postRunnable(new Runnable() {
            public void run() {
                TeachKidsLanguageApplication.this.launchOperationService.launch();
            }
        });
        // The libGDX Timer delay is in seconds, so notifications are scheduled about five seconds
        // after loading completes.
        Timer.schedule(new Timer.Task() {
            public void run() {
                TeachKidsLanguageApplication.this.notificationScheduler.scheduleNotifications();
            }
        }, 5.0F);
    }

    public void pause() {
        this.screenDisplay.pause();
    }

    public void render() {
        this.screenDisplay.render();
    }

    public void resize(int width, int height) {
        this.screenDisplay.resize(width, height);
    }

    public void resume() {
        // Pending game results are uploaded on every resume, before the screen display resumes.
        this.unsentGameResultsUploader.uploadUnsentGameResults();
        this.screenDisplay.resume();
    }

    void trackAppDetails() {
        // Uses the INITIALIZATION screen reference with no argument, the APP_STARTED action and
        // the details label built at this moment.
        TrackingEvent trackingEvent = TrackingEvent.Companion.newBuilder().screenViewReference(ScreenName.INITIALIZATION.reference()).action(Action.APP_STARTED).label(this.appTrackingDetailsLabel()).build();
        this.trackingService.trackEvent(trackingEvent);
    }
}
