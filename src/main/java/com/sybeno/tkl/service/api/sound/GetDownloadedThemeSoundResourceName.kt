/*
 * Builds a downloaded theme sound's path: sound, then the hash, then the name.
 */
package com.sybeno.tkl.service.api.sound

fun getDownloadedThemeSoundResourceName(hash: String, soundResourceName: String): String =
        "sound/$hash/$soundResourceName"
