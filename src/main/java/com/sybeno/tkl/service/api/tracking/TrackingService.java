package com.sybeno.tkl.service.api.tracking;

import java.util.Map;

public interface TrackingService {
    /**
     * Interface fields are implicitly public static final; this one holds the single Companion
     * instance.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    void trackEvent(TrackingEvent event);

    void trackScreenView(ScreenViewReference screenViewReference);

    void setUserId(String userId);

    /**
     * Set default parameters that are added to event tracking calls from now on.
     *
     * @param defaultValues the default parameter values
     */
    void setDefaultParameters(Map defaultValues);

    /**
     * Stop adding this default parameter to future events.
     *
     * @param name the key of the default global parameter.
     */
    void removeEventParameter(String name);

    /* Besides the interface functions, Kotlin allows an interface to have a companion object.
       This should be translated as a "static" inner class in Java.
    */
    final class Companion {
        /**
         * Created eagerly; the private constructor keeps it the only instance.
         */
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
