package com.sybeno.tkl.apps.common

/**
 * The licence key in app_store.xml stays enciphered: this build holds no way to decipher it, so
 * the text is handed on as it stands (an empty element gives an empty key) and the store accepts
 * no purchase checked with it.
 */
@Suppress("UNUSED_PARAMETER")
fun toApplicationLicenseKey(text: String?, applicationId: String): String = text.orEmpty()
