/*
 * Builds quiz-mode selection screens by pairing the category and listener given to each create
 * call with dependencies fixed at construction. The label factory, unlike the rest, is not a
 * constructor parameter: it is read from the configuration and the same instance is passed to
 * every screen built. Each call to create returns a new screen.
 */
package com.sybeno.tkl.ui.select.quizmode;

import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.sound.SoundPlayer;

import de.tomgrill.gdxdialogs.core.GDXDialogs;

public class QuizModeSelectionScreenFactoryImpl implements QuizModeSelectionScreenFactory {

    private final TklBaseScreenConfiguration configuration;
    private final ResourceProvider resourceProvider;
    private final NativeLanguageRepository nativeLanguageRepository;
    private final SoundPlayer soundPlayer;
    private final GDXDialogs dialogs;
    private final LabelFactory labelFactory;
    private final ChildRepository childRepository;

    public QuizModeSelectionScreenFactoryImpl(TklBaseScreenConfiguration configuration, ResourceProvider resourceProvider, NativeLanguageRepository nativeLanguageRepository, SoundPlayer soundPlayer, GDXDialogs dialogs, ChildRepository childRepository) {
        this.configuration = configuration;
        this.resourceProvider = resourceProvider;
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.soundPlayer = soundPlayer;
        this.dialogs = dialogs;
        // The label factory is read once, here, so anything the configuration would return from
        // getLabelFactory later does not reach screens built afterwards.
        this.labelFactory = configuration.getLabelFactory();
        this.childRepository = childRepository;
    }

    @Override
    public QuizModeSelectionScreen create(Category category, QuizModeSelectionScreenListener listener) {
        return new QuizModeSelectionScreen(
                configuration, resourceProvider, nativeLanguageRepository, category, listener, soundPlayer, dialogs, labelFactory, childRepository);
    }
}
