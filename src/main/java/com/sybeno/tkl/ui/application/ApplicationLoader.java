/*
 * Drives application start-up as repeated loading steps. initialize must run first: it reads the
 * music preference, creates the background task and makes sure a recognised upgrade nag mode is
 * stored. Each performLoadingStep queues the background music. While music should start, a step
 * waits for the resource manager to report FINISHED, then configures and plays the music. After
 * that, steps post the background task, queue the UI resources and load them one per step. A step
 * returns FINISHED only when both the loading and the background task are done, and doneLoading
 * then notifies the listener.
 */
package com.sybeno.tkl.ui.application;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.audio.Music;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.ui.Progress;
import com.sybeno.tkl.ui.RunnableOnce;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer;
import com.sybeno.tkl.ui.splash.SplashScreenListener;
import com.sybeno.tkl.ui.upgradetopronag.UpgradeToProNagMode;

public class ApplicationLoader implements SplashScreenListener {
    private BackgroundInitializationTask backgroundInitializationTask;
    /**
     * Posts the background task to the application's runnable queue, so it runs later on the
     * rendering thread instead of inside the current loading step. It depends on initialize having
     * created the task.
     */
    private Runnable backgroundInitializationStarter = new RunnableOnce() {
        protected void runOnce() {
            ApplicationLoader.this.application.postRunnable(ApplicationLoader.this.backgroundInitializationTask);
        }
    };
    private Application application;
    private ResourceManager resourceManager;
    /**
     * Queues the skin, images, particle effect and sound that the interface needs. Queuing only
     * registers them; the actual loading happens through loadAResourceIfUnloadedExist on later
     * steps.
     */
    private Runnable resourceLoader = new RunnableOnce() {
        protected void runOnce() {
            ApplicationLoader.this.resourceManager.loadSkin("tkl-ui.json");
            ApplicationLoader.this.resourceManager.loadImage("tkl-ui/popup-background.9.png");
            ApplicationLoader.this.resourceManager.loadImage("tkl-ui/finish_background.png");
            ApplicationLoader.this.resourceManager.loadImage("tkl-ui/button-dotted.9.png");
            ApplicationLoader.this.resourceManager.loadImage("tkl-ui/button-dotted-small.9.png");
            ApplicationLoader.this.resourceManager.loadParticleEffect("balloonpop-particle-effect.p");
            ApplicationLoader.this.resourceManager.loadSound("tkl-ui/common/plop.mp3");
        }
    };
    private ResourceProvider resourceProvider;
    private PreferencesRepository preferencesRepository;
    private BackgroundMusicPlayer backgroundMusicPlayer;
    /**
     * Set from the music preference in initialize and cleared once the music has started. While it
     * is true, steps do nothing but advance loading towards the music.
     */
    private boolean needsToStartMusic;
    /**
     * Runs on every step before anything else, so the music is queued ahead of the UI resources.
     */
    private Runnable backgroundMusicLoader = new RunnableOnce() {
        protected void runOnce() {
            ApplicationLoader.this.resourceManager.loadMusic("background-music.mp3");
        }
    };
    private ApplicationLoaderListener listener;

    public ApplicationLoader(Application application, ResourceManager resourceManager, ResourceProvider resourceProvider, PreferencesRepository preferencesRepository, BackgroundMusicPlayer backgroundMusicPlayer, ApplicationLoaderListener listener) {
        this.application = application;
        this.resourceManager = resourceManager;
        this.resourceProvider = resourceProvider;
        this.preferencesRepository = preferencesRepository;
        this.backgroundMusicPlayer = backgroundMusicPlayer;
        this.listener = listener;
    }

    private void initAndStartMusic() {
        this.initMusic();
        this.backgroundMusicPlayer.play();
    }

    private void initAndStartMusicIfMusicLoaded() {
        // Music starts only once the manager reports FINISHED. Until then each step returns
        // WORK_TO_BE_DONE and tries again.
        if (this.resourceManager.loadAResourceIfUnloadedExist() == Progress.FINISHED) {
            this.initAndStartMusic();
            this.needsToStartMusic = false;
        }

    }

    private void initMusic() {
        Music music = this.resourceProvider.getMusic("background-music.mp3");
        music.setLooping(true);
        // On libGDX's 0 to 1 scale, 0.1 is a tenth of full volume. Looping keeps the track playing
        // continuously.
        music.setVolume(0.1F);
        this.backgroundMusicPlayer.setMusic(music);
    }

    private void initMusicIfNeeded() {
        // When the music was not started during loading, the player still receives its Music here
        // so it can play later. It is skipped when the music was already set up.
        if (!this.backgroundMusicPlayer.hasMusic()) {
            this.initMusic();
        }

    }

    /**
     * Order matters: post the background task, queue the UI resources, then load one resource.
     * Even after every resource has loaded, the method reports WORK_TO_BE_DONE until the
     * background task has actually run, so FINISHED means both are complete.
     */
    private Progress initializeAppResources() {
        this.backgroundInitializationStarter.run();
        this.resourceLoader.run();
        Progress progress = this.resourceManager.loadAResourceIfUnloadedExist();
        if (progress == Progress.FINISHED) {
            this.initMusicIfNeeded();
            if (this.backgroundInitializationTask.hasBeenInitialized()) {
                progress = Progress.FINISHED;
            } else {
                progress = Progress.WORK_TO_BE_DONE;
            }
        }

        return progress;
    }

    /**
     * Linear scan over the enum constant names that stops at the first match. A null or
     * unrecognised stored value yields false.
     */
    private boolean isKnownMode(String mode) {
        UpgradeToProNagMode[] modes = UpgradeToProNagMode.values();
        boolean found = false;

        for(int i = 0; !found && i < modes.length; ++i) {
            found = modes[i].name().equals(mode);
        }

        return found;
    }

    private void pickUpgradeToProNagScreenMode(PreferencesRepository preferences) {
        UpgradeToProNagMode[] modes = UpgradeToProNagMode.values();
        double rand = Math.random();
        // Math.random is in [0, 1), so the index falls between 0 and length minus 1. For example,
        // 3 modes and 0.7 give index 2.
        int index = (int)(rand * (double)modes.length);
        UpgradeToProNagMode mode = modes[index];
        preferences.setUpgradeToProNagMode(mode.name());
    }

    /**
     * A mode is chosen only when the stored value is missing or unrecognised. A user therefore
     * keeps the same random mode across launches, and gets a new one if the stored name no longer
     * matches a constant.
     */
    private void pickUpgradeToProNagScreenModeIfNeeded() {
        String currentUpgradeToProNagMode = this.preferencesRepository.getUpgradeToProNagMode();
        if (!this.isKnownMode(currentUpgradeToProNagMode)) {
            this.pickUpgradeToProNagScreenMode(this.preferencesRepository);
        }

    }

    public void doneLoading() {
        this.listener.onLoaded();
    }

    public void initialize() {
        // Must run before the first performLoadingStep, because the steps read needsToStartMusic
        // and the background task that are set here.
        this.needsToStartMusic = this.preferencesRepository.isMusicPlaying();
        this.backgroundInitializationTask = new BackgroundInitializationTask(this.listener);
        this.pickUpgradeToProNagScreenModeIfNeeded();
    }

    public Progress performLoadingStep() {
        this.backgroundMusicLoader.run();
        Progress progress;
        if (this.needsToStartMusic) {
            this.initAndStartMusicIfMusicLoaded();
            progress = Progress.WORK_TO_BE_DONE;
        } else {
            progress = this.initializeAppResources();
        }

        return progress;
    }
}
