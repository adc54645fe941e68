/*
 * Loads sound durations from the bundled soundDurationsInMicros.properties file and converts each
 * microsecond value to seconds, keyed by property name.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Files
import java.util.Properties

import org.ooverkommelig.req

internal class SoundDurationsInSecondsLoader(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> Map<String, Float> {
    override fun invoke(): Map<String, Float> {
        val soundDurationsInSeconds = mutableMapOf<String, Float>()

        val properties = Properties()

        // The stream is read through a 16 KiB buffer and closed by use once properties.load
        // finishes.
        req<Files>(provided.files()).internal("soundDurationsInMicros.properties")
            .read(16 * 1024)
            .use { properties.load(it) }

        properties.stringPropertyNames().forEach { name ->
            val durationInMicros = properties.getProperty(name).toLong()
            // For example, 1500000 microseconds becomes 1.5f seconds.
            val durationInSeconds = durationInMicros.toFloat() / 1_000_000f

            soundDurationsInSeconds[name] = durationInSeconds
        }

        return soundDurationsInSeconds
    }
}
