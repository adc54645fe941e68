/*
 * Turns a launch URL into a deep-linking operation, returning null for null, empty, unparsable or
 * unsupported input.
 */
package com.sybeno.tkl.apps.common.launchoperation

import com.sybeno.tkl.ui.launch.AppDeeplinkingLaunchOperation
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException

object AppDeepLinkingOperationParser {

    @JvmStatic
    fun parseLaunchOperation(url: String?): AppDeeplinkingLaunchOperation? {
        println("parseLaunchOperation URL: $url")
        // Whitespace-only input passes here but trims to an empty URI without a scheme, so it also
        // yields null.
        if (url?.isNotEmpty() != true) return null
        return try {
            val uri = URI(url.trim())
            // Only these three schemes are accepted; for example, mailto:x gives null.
            when (uri.scheme) {
                "http", "https", "com.tkl.app" -> AppDeeplinkingLaunchOperation(uri)
                else -> null
            }
        } catch (e: MalformedURLException) {
            println("DL Failed to parse url $url, $e")
            null
        } catch (e: URISyntaxException) {
            println("DL Failed to parse url $url, $e")
            null
        }
    }
}
