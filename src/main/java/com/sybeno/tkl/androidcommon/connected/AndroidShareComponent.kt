/*
 * Opens the system share chooser with a plain-text message.
 */
package com.sybeno.tkl.androidcommon.connected

import android.content.Intent
import com.badlogic.gdx.backends.android.AndroidApplication
import com.sybeno.tkl.service.api.ShareComponent
import javax.inject.Provider

class AndroidShareComponent(
        private val application: AndroidApplication,
        private val shareText: Provider<String>,
        private val shareTitle: Provider<String>
) : ShareComponent {
    override fun execute() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText.get())
        // Both providers are read at each execute call, so text and chooser title reflect their
        // current values rather than those at construction.
        application.startActivity(Intent.createChooser(sendIntent, shareTitle.get()))
    }
}
