package com.sybeno.tkl.ui.parentalgate;

/**
 * Lets an action run only once an adult has shown to be one. Screens that may ask for it load the
 * gate's resources with their own and unload them again.
 */
public interface ParentalGate {
    void loadResources();

    void runAsParent(Runnable action, Reason reason);

    void unloadResources();

    /**
     * Why the adult is asked: the gate explains it with the text under the explain key, and tracks
     * it with the qualifier.
     */
    enum Reason {
        SHOW_PARENT("parentalGate.reason.showParent", "show parent"),
        PURCHASE_PRODUCT("parentalGate.reason.purchaseProduct", "purchase product"),
        ASK_FOR_RATING("parentalGate.reason.askForRating", "ask for rating");

        private final String explainResourceKey;
        private final String trackingQualifier;

        Reason(String explainResourceKey, String trackingQualifier) {
            this.explainResourceKey = explainResourceKey;
            this.trackingQualifier = trackingQualifier;
        }

        public String getExplainResourceKey() {
            return explainResourceKey;
        }

        public String getTrackingQualifier() {
            return trackingQualifier;
        }
    }
}
