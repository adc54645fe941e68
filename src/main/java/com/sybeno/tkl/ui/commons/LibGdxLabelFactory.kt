/*
 * Creates scene2d labels in fixed skin styles from the resource provider, with text either passed
 * literally or looked up and formatted from the native-language bundle. The FromResource variants
 * resolve their text through formatText and then reuse the literal-text methods or the same style.
 * Header methods center-align their text. Keys are used as given, without the "button." prefix the
 * button factory adds.
 */
package com.sybeno.tkl.ui.commons

import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.utils.Align
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.assets.ResourceProvider

class LibGdxLabelFactory(
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val resourceProvider: ResourceProvider
) : LabelFactory {
    override fun createDarkText(text: String): Label {
        return Label(text, resourceProvider.getLabelStyle("tkl-ui/default-dark"))
    }

    override fun createDarkHeaderFromResource(resourceKey: String, vararg args: Any?): Label {
        // The vararg is passed as an array, not spread, because formatText takes the argument list
        // as a single array.
        val label = Label(formatText(resourceKey, args), resourceProvider.getLabelStyle("tkl-ui/header-dark"))
        label.setAlignment(Align.center)
        return label
    }

    override fun createDarkTextFromResource(resourceKey: String?, vararg args: Any?): Label {
        return createDarkText(formatText(resourceKey, args))
    }

    override fun createDarkTextSmall(text: String): Label {
        return Label(text, resourceProvider.getLabelStyle("tkl-ui/default-dark-small"))
    }

    /**
     * Starts with empty text, so callers must set the message before it shows anything.
     */
    override fun createErrorMessageLabel(): Label {
        return Label("", resourceProvider.getLabelStyle("tkl-ui/error"))
    }

    /**
     * Not marked override, so it is reached only through this concrete class and not through
     * LabelFactory.
     */
    fun createLightText(text: String): Label {
        return Label(text, resourceProvider.getLabelStyle("tkl-ui/default"))
    }

    override fun createLightTextFromResource(resourceKey: String?, vararg args: Any?): Label {
        return createLightText(formatText(resourceKey, args))
    }

    override fun createLightTextSmall(text: String): Label {
        return Label(text, resourceProvider.getLabelStyle("tkl-ui/default-light-small"))
    }

    override fun createPlayfulDarkHeader(text: String): Label {
        val label = Label(text, resourceProvider.getLabelStyle("tkl-ui/header-dark"))
        label.setAlignment(Align.center)
        return label
    }

    override fun createPlayfulDarkTextSmall(text: String): Label {
        return Label(text, resourceProvider.getLabelStyle("tkl-ui/playful-dark-small"))
    }

    override fun createPlayfulDarkTextSmallFromResource(resourceKey: String, vararg args: Any?): Label {
        return createPlayfulDarkTextSmall(formatText(resourceKey, args))
    }

    override fun createPlayfulLightHeader(resourceKey: String, vararg args: Any?): Label {
        val label = Label(formatText(resourceKey, args), resourceProvider.getLabelStyle("tkl-ui/header"))
        label.setAlignment(Align.center)
        return label
    }

    private fun formatText(key: String?, args: Array<out Any?>): String {
        // A null key throws NullPointerException from !!; with no args the entry is returned as
        // stored, otherwise it is formatted with the args after an unchecked cast to a non-null
        // element type.
        return if (args.isEmpty()) nativeLanguageRepository.bundle[key!!] else nativeLanguageRepository.bundle.format(key!!, *(args as Array<out Any>))
    }
}
