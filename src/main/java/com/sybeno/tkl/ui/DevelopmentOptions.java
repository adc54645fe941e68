/*
 * Exposes two development switches, each read once at class load from a system property named
 * "tkl." plus a short key. Both default to false, and changing the properties afterwards has no
 * effect.
 */
package com.sybeno.tkl.ui;

public abstract class DevelopmentOptions {
    public static final boolean DEBUG_TABLES;
    private static boolean debuggingEnabled;

    private static boolean booleanTklProperty(String name, boolean defaultValue) {
        String key = tklPropertyKey(name);
        String defaultStringValue = String.valueOf(defaultValue);
        String value = System.getProperty(key, defaultStringValue);
        // Boolean.valueOf yields true only for "true" ignoring case. Any other text, such as "yes"
        // or "1", gives false.
        return Boolean.valueOf(value);
    }

    public static boolean isDebuggingEnabled() {
        return debuggingEnabled;
    }

    private static String tklPropertyKey(String name) {
        return "tkl." + name;
    }

    static {
        DEBUG_TABLES = booleanTklProperty("debugTables", false);
        debuggingEnabled = booleanTklProperty("debugOptions", false);
    }
}
