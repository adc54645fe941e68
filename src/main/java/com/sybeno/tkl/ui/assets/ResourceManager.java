package com.sybeno.tkl.ui.assets;

import com.sybeno.tkl.ui.Progress;

/**
 * Queues resources for loading and unloads them again. Loading happens one step at a time.
 */
public interface ResourceManager {

    /**
     * Loads one queued resource, if any is left.
     */
    Progress loadAResourceIfUnloadedExist();

    void loadAtlas(String resourcePath);

    void loadImage(String path);

    void loadMusic(String musicPath);

    void loadParticleEffect(String particleEffectPath);

    void loadSkin(String skinPath);

    void loadSound(String soundPath);

    void logStatistics();

    void unload(String path);
}
