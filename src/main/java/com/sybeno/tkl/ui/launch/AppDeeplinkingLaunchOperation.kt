/*
 * Wraps a deeplink URI. It exposes the path with the "/app-links/" prefix and any trailing slash
 * removed, and lazily parses the raw query into URL-decoded key/value pairs on first lookup.
 */
package com.sybeno.tkl.ui.launch

import com.sybeno.tkl.standard.library.hasText
import java.net.URI
import java.net.URLDecoder

class AppDeeplinkingLaunchOperation(val uri: URI) : LaunchOperation {
    /**
     * For example, "/app-links/open-theme/" becomes "open-theme", which is the string the runner
     * switches on.
     */
    val path: String = uri.path.removePrefix("/app-links/").removeSuffix("/")

    private val parameters: Map<String, String> by lazy {
        val result = mutableMapOf<String, String>()

        // Blank entries and entries without "=" are dropped. Each entry is split at its first "=",
        // so "a=b=c" gives key "a" and value "b=c". A repeated key keeps its last value.
        uri.rawQuery?.orEmpty()?.split("&").orEmpty().forEach { parameterEntry ->
            if (parameterEntry.hasText() && parameterEntry.contains("=")) {
                val delimiterIndex = parameterEntry.indexOf("=")
                val key = parameterEntry.substring(0, delimiterIndex).let { URLDecoder.decode(it, "UTF-8") }
                val value = parameterEntry.substring(delimiterIndex + 1).let { URLDecoder.decode(it, "UTF-8") }
                result[key] = value
            }
        }

        result
    }

    fun queryParameter(name: String) = parameters[name]

    override fun toString(): String {
        return path + parameters.toString()
    }
}
