package com.sybeno.tkl.ui.parentalgate;

public class ParentalGateTerm {
    /** Only to be used for identification. Not shown to user. */
    private final String id;

    /** Shown to the user in the parental gate instruction. */
    public final String text;

    public final String imageResourceName;

    public ParentalGateTerm(String id, String text, String imageResourceName) {
        this.id = id;
        this.text = text;
        this.imageResourceName = imageResourceName;
    }

    @Override
    public String toString() {
        // Only the id is returned. Tracking labels use it, so text and image name never appear
        // there.
        return id;
    }
}
