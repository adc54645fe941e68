/*
 * Reads two JVM system properties once at class load. The first is a base URI for theme sound
 * downloads, which falls back to a built-in default when unset. The second is a flag for
 * simulating slow downloads.
 */
package com.sybeno.tkl.service.sound;

public abstract class QueueDownloadOfLanguageTermSetSoundFilesServiceImplKt {
   static final String THEME_SOUNDS_BASE_URI;
   static final boolean MUST_SIMULATE_SLOW_DOWNLOADS;

   static {
      String property = System.getProperty("tkl.themeSoundsBaseUri");
      THEME_SOUNDS_BASE_URI = property != null ? property : "https://www.app.example/theme-assets/sounds/";
      // parseBoolean is true only for "true" in any letter case. An unset property gives null and
      // therefore false.
      MUST_SIMULATE_SLOW_DOWNLOADS = Boolean.parseBoolean(System.getProperty("tkl.simulateSlowThemeAssetDownload"));
   }
}
