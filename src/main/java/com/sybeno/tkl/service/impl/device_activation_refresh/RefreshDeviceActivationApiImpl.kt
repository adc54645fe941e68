/*
 * Asks the web server for a device's activation status and reports the result through a callback.
 * Each call starts a new thread and sends a JSON POST with usage, version and platform. The POST
 * carries an authorization header built from the activation code and device UUID, plus the push
 * token when one is held. A 200 response with a body is decoded into activated-device information,
 * 401 reports the device as not authorized, and every other outcome is reported as a failure.
 */
package com.sybeno.tkl.service.impl.device_activation_refresh

import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Net
import com.badlogic.gdx.net.HttpRequestBuilder
import com.sybeno.tkl.clientserver.customerportal.activation_status.v3.DeviceActivationStatusV3Response
import com.sybeno.tkl.service.activation.DeviceActivationEventListener
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.device_activation_refresh.RefreshDeviceActivationApi
import com.sybeno.tkl.service.api.notification.DeviceNotificationToken
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.service.api.version.VersionRepository
import com.sybeno.tkl.service.impl.device_activation_refresh.RefreshDeviceActivationApiImplKt.convertToDomain
import com.sybeno.tkl.service.json.KotlinJsonSerializer
import com.sybeno.tkl.standard.library.Holder
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.encodeToString

class RefreshDeviceActivationApiImpl(
    private val application: Application,
    private val appUsageDuration: AppUsageDuration,
    private val deviceNotificationTokenHolder: Holder<DeviceNotificationToken>,
    private val preferencesRepository: PreferencesRepository,
    versionRepository: VersionRepository,
    webServerUrlPrefix: String
) : RefreshDeviceActivationApi {
    /**
     * Read once at construction, so every request sends the version that was current when this
     * object was built.
     */
    private val appVersion: String = versionRepository.get()
    /**
     * Name of the libGDX application type, such as "Android" or "Desktop".
     */
    private val platform: String = application.type.name
    private val uri: String = webServerUrlPrefix + "/device/v3/activation-status"

    /**
     * The header is added only when the holder returns a token; otherwise the builder passes
     * through unchanged.
     */
    private fun addDeviceNotificationTokenHeaderIfPresent(builder: HttpRequestBuilder): HttpRequestBuilder {
        val deviceNotificationTokenMaybe = deviceNotificationTokenHolder.get()
        if (deviceNotificationTokenMaybe != null) {
            builder.header("DevicePushNotificationToken", deviceNotificationTokenMaybe.stringValue)
        }
        return builder
    }

    /**
     * Activation code "ABC" and device UUID "u1" give "activationCode:ABC;deviceUuid:u1". The UUID
     * is read from preferences on every call.
     */
    private fun buildPortalActivationAuthenticationHeader(newActivationCode: String): String {
        return "activationCode:" + newActivationCode + ";" +
                "deviceUuid:" + preferencesRepository.deviceUuid
    }

    private fun convertResponseBodyToResponseObject(resultAsString: String?): DeviceActivationStatusV3Response {
        // Throws IllegalArgumentException on null or blank input. handleHttpResponse rejects such
        // bodies first, so its success path reaches this check only with content.
        require(!(resultAsString == null || resultAsString.isBlank())) { "Should not be null" }
        return KotlinJsonSerializer.json.decodeFromString(DeviceActivationStatusV3Response.serializer(), resultAsString)
    }

    private fun doRequestActivationCode(
        newActivationCode: String,
        callback: RefreshDeviceActivationApi.DeviceActivationRefreshCallback
    ) {
        Thread{
            println ("activationLock.runIfNotRunningYet called")
            // Shared flag: if another call is still building or sending a request, this call does
            // nothing and its callback is never invoked.
            activationLock.runIfNotRunningYet {
                var requestBuilder = HttpRequestBuilder().newRequest().timeout(10000)
                    .header("Content-Type", "application/json; charset=UTF-8")

                // Every value is a string, so the body looks like
                // {"appUsageDurationInMinutes":"42","appVersion":…,"platform":…}.
                val parameters = mapOf(
                    "appUsageDurationInMinutes" to appUsageDuration.getDurationInMinutes().toString(),
                    "appVersion" to appVersion,
                    "platform" to platform
                )
                requestBuilder = requestBuilder.content(KotlinJsonSerializer.json.encodeToString(parameters)).method(Net
                    .HttpMethods.POST)
                    .header("Authorization", buildPortalActivationAuthenticationHeader(newActivationCode))

                requestBuilder = addDeviceNotificationTokenHeaderIfPresent(requestBuilder)
                val request = requestBuilder.url(uri).build()
                // libGDX sends the request asynchronously, so the lock is released once this call
                // returns, not when the response arrives.
                Gdx.net.sendHttpRequest(request, object : Net.HttpResponseListener {
                    private fun makeDataRefreshed(resultAsString: String): DeviceActivationEventListener.ActivatedDeviceInformation {
                        return convertToDomain(
                            convertResponseBodyToResponseObject(resultAsString), newActivationCode
                        )
                    }

                    /**
                     * Handles the server's response to the activation status request.
                     *
                     * @param httpResponse The [Net.HttpResponse] with status, headers and the result data as a inputStream.
                     */
                    override fun handleHttpResponse(httpResponse: Net.HttpResponse) {
                        when (httpResponse.status.statusCode) {
                            HttpURLConnection.HTTP_OK -> {
                                val resultAsString = httpResponse.resultAsString
                                // A 200 with an empty or blank body counts as a failure instead of
                                // reaching the decoder.
                                if (resultAsString == null || resultAsString.isBlank()) {
                                    callback.activationRequestFailed()
                                    return
                                }
                                callback.contentRefreshed(makeDataRefreshed(resultAsString))
                            }

                            // 401 means the server refused the authorization header.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> callback.deviceNotAuthorized()
                            else -> {
                                val unexpectedMessage = "Unexpected response code: ${httpResponse.status.statusCode}"
                                println(unexpectedMessage)
                                callback.activationRequestFailed()
                            }
                        }
                    }

                    override fun failed(t: Throwable) {
                        callback.activationRequestFailed()
                    }

                    // Only this path posts the callback to the application's main loop; the other
                    // paths call it on whatever thread libGDX uses to deliver the response.
                    override fun cancelled() {
                        application.postRunnable {
                            callback.activationRequestFailed()
                        }
                    }
                })
            }
        }.start()
    }

    /**
     * Returns at once, because the work happens on a new thread.
     */
    override fun requestDeviceActivationDetails(
        newActivationCode: String,
        callback: RefreshDeviceActivationApi.DeviceActivationRefreshCallback
    ) {
        doRequestActivationCode(newActivationCode, callback)
    }

    companion object {
        /**
         * Held in the companion, so a single flag is shared by every instance of this class.
         */
        private val activationLock = AtomicBoolean()

        private fun AtomicBoolean.runIfNotRunningYet(function: () -> Unit) {
            // Only the caller that flips the flag from false to true runs the function, and the
            // finally block clears the flag even if the function throws.
            if (compareAndSet(false, true)) {
                try {
                    function()
                } finally {
                    set(false)
                }
            }

        }

    }
}
