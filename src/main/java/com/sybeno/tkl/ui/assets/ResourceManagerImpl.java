/*
 * Queues assets on a libGDX AssetManager and drives their loading step by step. Image paths are
 * resolved first through the skin map, then through the texture-atlas map, and only otherwise
 * treated as standalone textures, so one image can cause its whole skin or atlas to be loaded.
 * unload() resolves paths in the same order, so it releases what loadImage() queued. Queued assets
 * are only loaded as loadAResourceIfUnloadedExist() is called, with each call doing one step until
 * it reports FINISHED.
 */
package com.sybeno.tkl.ui.assets;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.sybeno.tkl.ui.Progress;

/**
 * Loads and unloads assets through the asset manager. Resources that are part of a skin or texture atlas are loaded and
 * unloaded through their collection.
 */
public class ResourceManagerImpl implements ResourceManager {

    private Application application;

    public AssetManager assetManager;
    private ResourceToCollectionMap skinMap;
    private ResourceToCollectionMap textureAtlasMap;

    public ResourceManagerImpl(Application application, AssetManager assetManager, ResourceToCollectionMap skinMap,
            ResourceToCollectionMap textureAtlasMap) {
        this.application = application;
        this.assetManager = assetManager;
        this.skinMap = skinMap;
        this.textureAtlasMap = textureAtlasMap;
    }

    @Override
    public Progress loadAResourceIfUnloadedExist() {
        // AssetManager.update() does one loading step and returns true only once every queued
        // asset is loaded, which maps to FINISHED.
        return assetManager.update() ? Progress.FINISHED : Progress.WORK_TO_BE_DONE;
    }

    @Override
    public void loadAtlas(String resourcePath) {
        assetManager.load(resourcePath, TextureAtlas.class);
    }

    @Override
    public void loadImage(String path) {
        // Example: a path listed in the skin map queues the skin file at its collection path, not
        // the image itself; a path found in neither map is loaded as a Texture.
        ResourceInCollectionKey resourceInCollectionKey = skinMap.getKeyFor(path);

        if (resourceInCollectionKey != null) {
            assetManager.load(resourceInCollectionKey.getCollectionPath(), Skin.class);
            return;
        }

        resourceInCollectionKey = textureAtlasMap.getKeyFor(path);
        if (resourceInCollectionKey != null) {
            assetManager.load(resourceInCollectionKey.getCollectionPath(), TextureAtlas.class);
            return;
        }

        assetManager.load(path, Texture.class);
    }

    @Override
    public void loadMusic(String musicPath) {
        assetManager.load(musicPath, Music.class);
    }

    @Override
    public void loadParticleEffect(String particleEffectPath) {
        ParticleEffectLoader.ParticleEffectParameter particleEffectParameter = new ParticleEffectLoader.ParticleEffectParameter();
        // Images referenced by the particle effect are looked up in this fixed atlas rather than
        // as separate files.
        particleEffectParameter.atlasFile = "tkl-ui.atlas";
        assetManager.load(particleEffectPath, ParticleEffect.class, particleEffectParameter);
    }

    @Override
    public void loadSkin(String skinPath) {
        assetManager.load(skinPath, Skin.class);
    }

    @Override
    public void loadSound(String soundPath) {
        assetManager.load(soundPath, Sound.class);
    }

    @Override
    public void logStatistics() {
        assetManager.getLogger().debug(assetManager.getDiagnostics());
        // The native heap size comes from the platform application, not from the AssetManager.
        assetManager.getLogger().debug("Native heap: " + application.getNativeHeap() + " byte");
    }

    @Override
    public void unload(String path) {
        // Looks up the path in the same order as loadImage(), so a path inside a skin or atlas
        // unloads that collection. The AssetManager counts references, so the collection stays
        // loaded while other loads of it remain.
        ResourceInCollectionKey resourceInCollectionKey = skinMap.getKeyFor(path);
        if (resourceInCollectionKey == null) {
            resourceInCollectionKey = textureAtlasMap.getKeyFor(path);
            if (resourceInCollectionKey == null) {
                assetManager.unload(path);
                return;
            }
        }
        assetManager.unload(resourceInCollectionKey.getCollectionPath());
    }
}
