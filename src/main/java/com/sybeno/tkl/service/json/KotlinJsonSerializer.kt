package com.sybeno.tkl.service.json

import kotlinx.serialization.json.Json

/**
 * The Json instance shared by the services; keys it does not know (for example new fields from
 * the server) are skipped.
 */
object KotlinJsonSerializer {
    val json = Json { ignoreUnknownKeys = true }
}
