/*
 * Queues per-theme sound-file downloads and starts their jobs, and also acts as a libGDX lifecycle
 * listener.
 */
package com.sybeno.tkl.service.api.sound;

import com.badlogic.gdx.LifecycleListener;
import com.sybeno.tkl.data.formats.ThemeName;

public interface QueueDownloadOfLanguageTermSetSoundFilesService extends LifecycleListener {

    void queue(ThemeName themeName);

    void startJobsIfNeeded();
}
