/*
 * Defines the variants of the rate screen, each of which answers four questions: may the adults
 * menu show, is a not-now button added beside rate, which parental gate reason (if any) guards
 * rating, and which intro text key is used. NORMAL and LIKED_US differ only in their intro. The
 * two ASK_FOR_RATING modes share the intro, the hidden menu and the not-now button. The constant's
 * name is also used in the rate screen's tracking reference.
 */
package com.sybeno.tkl.ui.parent.appstorerate;

import com.sybeno.tkl.ui.parentalgate.ParentalGate;

public enum AppStoreRateScreenMode {

    NORMAL {
        @Override
        public boolean mayShowAdultsMenu() {
            return true;
        }

        @Override
        public boolean mustShowOtherOptionsBesidesRateNow() {
            return false;
        }

        @Override
        public ParentalGate.Reason getOptionalParentalGateReason() {
            return null;
        }

        @Override
        public String getIntroResourceKey() {
            return "rate.app.intro";
        }
    },
    LIKED_US {
        @Override
        public boolean mayShowAdultsMenu() {
            return true;
        }

        @Override
        public boolean mustShowOtherOptionsBesidesRateNow() {
            return false;
        }

        @Override
        public ParentalGate.Reason getOptionalParentalGateReason() {
            return null;
        }

        @Override
        public String getIntroResourceKey() {
            return "rate.app.intro.liked.us";
        }
    },
    /**
     * This is the only mode that returns a gate reason, so only its rate button runs through the
     * parental gate.
     */
    ASK_FOR_RATING_PUSH {
        @Override
        public boolean mayShowAdultsMenu() {
            return false;
        }

        @Override
        public boolean mustShowOtherOptionsBesidesRateNow() {
            return true;
        }

        @Override
        public ParentalGate.Reason getOptionalParentalGateReason() {
            return ParentalGate.Reason.ASK_FOR_RATING;
        }

        @Override
        public String getIntroResourceKey() {
            return "rate.app.intro.ask.for.rating";
        }
    },
    ASK_FOR_RATING_TEST_RESULTS {
        @Override
        public boolean mayShowAdultsMenu() {
            return false;
        }

        @Override
        public boolean mustShowOtherOptionsBesidesRateNow() {
            return true;
        }

        @Override
        public ParentalGate.Reason getOptionalParentalGateReason() {
            return null;
        }

        @Override
        public String getIntroResourceKey() {
            return "rate.app.intro.ask.for.rating";
        }
    };

    public abstract boolean mayShowAdultsMenu();
    /**
     * True adds a not-now button next to the rate button, and the row is then split between the
     * two.
     */
    public abstract boolean mustShowOtherOptionsBesidesRateNow();
    // Returns null when no parental gate is required
    public abstract ParentalGate.Reason getOptionalParentalGateReason();
    public abstract String getIntroResourceKey();

}
