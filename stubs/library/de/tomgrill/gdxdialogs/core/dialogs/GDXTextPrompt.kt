// Stand-in for gdx-dialogs: a text prompt nobody types into; its answer is the system property tkl.textPromptAnswer.
package de.tomgrill.gdxdialogs.core.dialogs

import com.badlogic.gdx.Gdx
import de.tomgrill.gdxdialogs.core.listener.TextPromptListener

@Suppress("UNUSED_PARAMETER")
class GDXTextPrompt {
    private var maxLength = Int.MAX_VALUE
    private var listener: TextPromptListener? = null

    fun setTitle(title: CharSequence?): GDXTextPrompt = this

    fun setMessage(message: CharSequence?): GDXTextPrompt = this

    fun setValue(value: CharSequence?): GDXTextPrompt = this

    fun setCancelButtonLabel(label: CharSequence?): GDXTextPrompt = this

    fun setConfirmButtonLabel(label: CharSequence?): GDXTextPrompt = this

    fun setMaxLength(maxLength: Int): GDXTextPrompt {
        this.maxLength = maxLength
        return this
    }

    fun setTextPromptListener(listener: TextPromptListener?): GDXTextPrompt {
        this.listener = listener
        return this
    }

    fun build(): GDXTextPrompt = this

    /**
     * Answers at once on the libGDX thread: confirms the property's text (cut to the maximal
     * length), or cancels when the property is not set.
     */
    fun show(): GDXTextPrompt {
        val answer = System.getProperty("tkl.textPromptAnswer")
        val listener = listener ?: return this
        Gdx.app.postRunnable {
            if (answer == null) {
                listener.cancel()
            } else {
                listener.confirm(answer.take(maxLength))
            }
        }
        return this
    }
}
