// Stand-in for gdx-dialogs: hears how a text prompt was closed.
package de.tomgrill.gdxdialogs.core.listener

interface TextPromptListener {
    fun cancel()

    fun confirm(text: String)
}
