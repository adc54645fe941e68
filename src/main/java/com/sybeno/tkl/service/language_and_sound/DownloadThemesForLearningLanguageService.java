/*
 * Single-operation contract for queueing the currently available content for download.
 */
package com.sybeno.tkl.service.language_and_sound;

public interface DownloadThemesForLearningLanguageService {
    void queueAvailableContent();
}
