/*
 * Reads the application license key from an XML resource during construction, stepping the parser
 * through every event until the document ends. The text that follows the element whose first
 * attribute equals the companion's name becomes the key, converted together with the application
 * id. Parse and read failures are rethrown as RuntimeException.
 */
package com.sybeno.tkl.androidcommon.tklfree

import android.content.res.XmlResourceParser

import com.sybeno.tkl.apps.common.toApplicationLicenseKey
import com.sybeno.tkl.service.api.iap.Purchasable

import java.io.IOException

import org.xmlpull.v1.XmlPullParserException

class AndroidPlayStoreParameterRepository(
    val purchasables: Collection<Purchasable>,
    private val parser: XmlResourceParser,
    private val applicationId: String
) {
    /**
     * Stays unset when no element matches, so reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationLicenseKey: String
        private set

    init {
        initParameters()
    }

    companion object {
        private const val name = "application_license_key"
    }

    private fun initParameters() {
        try {
            var eventType = parser.eventType
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                if (parser.attributeCount > 0) {
                    val attributeValue = parser.getAttributeValue(0)
                    if (attributeValue != null) {
                        when (attributeValue) {
                            name -> {
                                // Moves to the event right after the matching start tag, and that
                                // event's text is taken as the raw key.
                                parser.next()
                                applicationLicenseKey =
                                    toApplicationLicenseKey(parser.text, applicationId)
                            }
                        }
                    }
                }
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
            throw RuntimeException("Error parsing Play Store parameters")
        } catch (e: IOException) {
            throw RuntimeException("Error loading Play Store parameters")
        }
    }

}
