/*
 * Builds memory-size selection screens by pairing the category and listener given to each create
 * call with the configuration, resource provider, language repository and sound player given once
 * to the constructor. Each call returns a new screen, and the same dependency instances are handed
 * to every screen built.
 */
package com.sybeno.tkl.ui.select.memorysize;

import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.sound.SoundPlayer;

public class MemorySizeSelectionScreenFactoryImpl implements MemorySizeSelectionScreenFactory {

    private final TklBaseScreenConfiguration configuration;
    private final ResourceProvider resourceProvider;
    private final NativeLanguageRepository nativeLanguageRepository;
    private final SoundPlayer soundPlayer;

    public MemorySizeSelectionScreenFactoryImpl(TklBaseScreenConfiguration configuration, ResourceProvider resourceProvider, NativeLanguageRepository nativeLanguageRepository, SoundPlayer soundPlayer) {
        this.configuration = configuration;
        this.resourceProvider = resourceProvider;
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.soundPlayer = soundPlayer;
    }

    @Override
    public MemorySizeSelectionScreen create(Category category, MemorySizeSelectionScreenListener listener) {
        // The listener goes between the category and the sound player here, following the screen
        // constructor's parameter order.
        return new MemorySizeSelectionScreen(
                configuration, resourceProvider, nativeLanguageRepository, category, listener, soundPlayer);
    }
}
