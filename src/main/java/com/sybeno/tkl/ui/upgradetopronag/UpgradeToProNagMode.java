/*
 * Controls how the upgrade nag delays its dismissal. Its only mode places a spacer before the
 * buttons and a stopwatch after them, and disables the decline buttons by default. The screen
 * calls loadResources while loading and creates Data when its content is built, then asks the mode
 * to add actors around its buttons and calls update after every render. update turns the elapsed
 * time into whole seconds and acts only when that number changes: it swaps the stopwatch image for
 * seconds one to four, and at five it hides the image and enables the continue buttons. Data holds
 * the per-screen state: the clock, the start time, the last second seen and the stopwatch image.
 */
package com.sybeno.tkl.ui.upgradetopronag;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.assets.TklColors;

public enum UpgradeToProNagMode {
    USER_HAS_TO_WAIT_FOR_5_SECONDS {
        @Override
        public void addContentsAfterButtons(Data data, HorizontalGroup horizontalGroup, ResourceProvider tklResourceProvider) {
            // Stores the image in data so that update can swap its drawable later. It starts with
            // the full stopwatch.
            data.stopwatch = new Image(tklResourceProvider.getDrawable("tkl-ui/stopwatch-full.png"));
            data.stopwatch.setColor(TklColors.BLUE_GRAY);
            horizontalGroup.addActor(data.stopwatch);
        }

        @Override
        public void addContentsBeforeButtons(Data data, HorizontalGroup horizontalGroup, ResourceProvider tklResourceProvider) {
            // An empty actor 120 wide that draws nothing and only takes up space before the
            // buttons.
            Actor actor = new Actor();
            actor.setWidth(120f);
            horizontalGroup.addActor(actor);
        }

        @Override
        boolean isThankYouButtonDisabledByDefault() {
            return true;
        }

        @Override
        void loadResources(UpgradeToProNagScreen upgradeToProNagScreen) {
            // Preloads every stopwatch image that update switches to, so the swaps during the
            // countdown do not load them first.
            upgradeToProNagScreen.loadImage("tkl-ui/stopwatch-20-percent.png");
            upgradeToProNagScreen.loadImage("tkl-ui/stopwatch-40-percent.png");
            upgradeToProNagScreen.loadImage("tkl-ui/stopwatch-60-percent.png");
            upgradeToProNagScreen.loadImage("tkl-ui/stopwatch-80-percent.png");
            upgradeToProNagScreen.loadImage("tkl-ui/stopwatch-full.png");
        }

        @Override
        public void update(Data data, UpgradeToProNagScreen upgradeToProNagScreen, ResourceProvider tklResourceProvider) {
            long currentTimeInMillis = data.clock.currentTimeInMillis();
            // Integer division truncates, so 4999 ms gives 4 and 5000 ms gives 5.
            long elapsedTimeInSeconds = (currentTimeInMillis - data.startTimeInMillis) / 1000;
            // previousElapsedTimeInSeconds starts at 0, so updates during the first second change
            // nothing and the full stopwatch stays in place.
            if (elapsedTimeInSeconds != data.previousElapsedTimeInSeconds) {
                data.previousElapsedTimeInSeconds = elapsedTimeInSeconds;
                // Seconds above 5 match no case, so nothing happens after the countdown.
                switch ((int) elapsedTimeInSeconds) {
                    case 5:
                        // data.stopwatch is set by addContentsAfterButtons, so update relies on
                        // the button row having been built first.
                        data.stopwatch.setVisible(false);
                        upgradeToProNagScreen.enableContinueButtons();
                        break;
                    case 4:
                        data.stopwatch.setDrawable(tklResourceProvider.getDrawable("tkl-ui/stopwatch-20-percent.png"));
                        break;
                    case 3:
                        data.stopwatch.setDrawable(tklResourceProvider.getDrawable("tkl-ui/stopwatch-40-percent.png"));
                        break;
                    case 2:
                        data.stopwatch.setDrawable(tklResourceProvider.getDrawable("tkl-ui/stopwatch-60-percent.png"));
                        break;
                    case 1:
                        data.stopwatch.setDrawable(tklResourceProvider.getDrawable("tkl-ui/stopwatch-80-percent.png"));
                        break;
                }
            }
        }
    };

    public abstract void addContentsAfterButtons(Data data, HorizontalGroup horizontalGroup, ResourceProvider tklResourceProvider);

    public abstract void addContentsBeforeButtons(Data data, HorizontalGroup horizontalGroup, ResourceProvider tklResourceProvider);

    abstract boolean isThankYouButtonDisabledByDefault();

    abstract void loadResources(UpgradeToProNagScreen upgradeToProNagScreen);

    public abstract void update(Data data, UpgradeToProNagScreen upgradeToProNagScreen, ResourceProvider tklResourceProvider);

    /**
     * Per-screen countdown state, created once when the screen's content is built.
     */
    static class Data {
        private long previousElapsedTimeInSeconds;
        private Image stopwatch;
        private Clock clock;
        private long startTimeInMillis;

        /**
         * The start time is taken here, so the countdown runs from the moment Data is created.
         */
        Data(Clock playDelayAdClock) {
            clock = playDelayAdClock;
            startTimeInMillis = playDelayAdClock.currentTimeInMillis();
        }
    }
}
