/*
 * Keeps the device's portal activation in preferences: with no stored code it registers the device
 * by an HTTP POST, and with a stored code it checks that code through RefreshDeviceActivationApi.
 * This check runs once during construction and again on each resume, through the lifecycle
 * listener added in init. Network answers arrive on other threads, so listener and callback
 * notifications are posted to the application thread with postRunnable. A successful automatic
 * registration saves the returned code and then runs a check, so listeners get the refreshed
 * details; an unauthorized answer clears the stored code and notifies every listener.
 */
package com.sybeno.tkl.service.activation

import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.LifecycleListener
import com.badlogic.gdx.Net
import com.badlogic.gdx.net.HttpRequestBuilder
import com.badlogic.gdx.net.HttpStatus
import com.badlogic.gdx.utils.JsonReader
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.activation.AutomaticActivationOrActiveThemeUpdateListener
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.activation.DeviceIdentifierProvider
import com.sybeno.tkl.service.api.activation.NoOpActivationCallback
import com.sybeno.tkl.service.api.device_activation_refresh.RefreshDeviceActivationApi
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageService
import com.sybeno.tkl.service.api.language.ChangeNativeLanguageService
import com.sybeno.tkl.service.json.KotlinJsonSerializer
import com.sybeno.tkl.standard.library.time.Clock
import kotlinx.serialization.encodeToString
import java.util.concurrent.atomic.AtomicBoolean

class CodeActivationManagerImpl(
    private val application: Application,
    private val webServerUrlPrefix: String,
    private val preferencesRepository: PreferencesRepository,
    private val clock: Clock,
    private val changeNativeLanguageService: ChangeNativeLanguageService,
    private val changeLearningLanguageService: ChangeLearningLanguageService,
    private val automaticActivationOrActiveThemeUpdateListener: AutomaticActivationOrActiveThemeUpdateListener,
    private val deviceIdentifierProvider: DeviceIdentifierProvider,
    deviceActivationEventListeners: List<DeviceActivationEventListener>,
    private val timer: Timer,
    private val refreshDeviceActivationApi: RefreshDeviceActivationApi
) : CodeActivationManager {

    /**
     * Copied into a mutable list so addListener can append after construction; it is iterated
     * inside runnables posted to the application thread.
     */
    private val deviceActivationEventListeners: MutableList<DeviceActivationEventListener> = deviceActivationEventListeners.toMutableList()

    init {
        // Re-checking on resume picks up a code revoked while the app was paused, and lets a
        // device that never registered try again each time it returns to the foreground.
        application.addLifecycleListener(object : LifecycleListener {
            override fun resume() {
                registerAutomaticallyWhenInactiveOrVerifyActivationWhenActive()
            }

            override fun pause() {
                // Not needed
            }

            override fun dispose() {
                // Not needed
            }
        })
        
        // Runs from the constructor, so every injected dependency must already be usable;
        // listeners added later through addListener only see results delivered after they are
        // added.
        registerAutomaticallyWhenInactiveOrVerifyActivationWhenActive()
    }

    /**
     * A null code makes hasBeenActivated false, so the next resume goes back to automatic
     * registration.
     */
    private fun clearPersistedActivationCodeAndNotifyListeners() {
        preferencesRepository.portalActivationCode = null
        deviceActivationEventListeners.forEach { it.handleDeviceUnauthorized() }
    }

    fun addListener(listener: DeviceActivationEventListener) {
        deviceActivationEventListeners.add(listener)
    }

    /**
     * There are three outcomes: a failed request keeps the stored code unless the last success is
     * over four weeks old; a refresh stores code and time; an unauthorized answer clears the code
     * at once. The callback is invoked inside a posted runnable in each case.
     */
    override fun checkActivationAndRefreshActiveThemes(code: String, callback: CodeActivationManager.ActivationCallback) {
        refreshDeviceActivationApi.requestDeviceActivationDetails(code, object : RefreshDeviceActivationApi.DeviceActivationRefreshCallback {
            override fun activationRequestFailed() {
                application.postRunnable {
                    // A failed request, such as one made while offline, only drops the code once
                    // the grace period has passed, so short outages do not deactivate the device.
                    if (hasPersistedActivationCodeBeenExpired()) {
                        clearPersistedActivationCodeAndNotifyListeners()
                    }
                    callback.activationCodeValidationFailed()
                }
            }

            override fun contentRefreshed(activatedDeviceInformation: DeviceActivationEventListener.ActivatedDeviceInformation) {
                // Saved before posting, on the thread that delivers the answer, so the timestamp
                // marks when the refresh arrived.
                saveActivationCodeAndTime(activatedDeviceInformation.activationCode)

                application.postRunnable {
                    deviceActivationEventListeners.forEach { listener -> listener.deviceActivationRefreshed(activatedDeviceInformation) }
                    automaticActivationOrActiveThemeUpdateListener.handleActiveThemesPossiblyUpdated()
                    callback.verifiedThatActivationCodeIsValid(activatedDeviceInformation)
                }
            }

            override fun deviceNotAuthorized() {
                application.postRunnable {
                    clearPersistedActivationCodeAndNotifyListeners()
                    callback.verifiedThatActivationCodeIsInvalidOrCodeNoLongerValid()
                }
            }
        })
    }
    
    /**
     * The limit is 60*60*24*7*4*1000 = 2,419,200,000 ms, which is above Int.MAX_VALUE, so 60L
     * makes the product Long. The test is strict: a gap of exactly that length is not yet expired,
     * and a gap of 2,500,000,000 ms is.
     */
    private fun hasPersistedActivationCodeBeenExpired(): Boolean {
        val fourWeeksInMillis: Long = 60L * 60 * 24 * 7 * 4 * 1000
        return clock.currentTimeInMillis() - preferencesRepository.lastSuccessfulPortalActivationTimestampInMillis > fourWeeksInMillis
    }

    private fun registerAutomaticallyWhenInactiveOrVerifyActivationWhenActive() {
        val persistedActivationKey = preferencesRepository.portalActivationCode
        if (persistedActivationKey == null) {
            registerAutomatically()
        } else {
            checkActivationAndRefreshActiveThemes(persistedActivationKey)
        }
    }

    /**
     * Each call starts a new thread. The shared lock makes a call do nothing while another call is
     * building and sending a request; it is released as soon as sendHttpRequest returns.
     */
    internal fun registerAutomatically() {
        Thread {
            runIfNotRunningYet(automaticRegistrationLock) {
                val deviceUuid = preferencesRepository.deviceUuid.toString()
                val data: Map<String, String> = mapOf(
                    "deviceUuid" to deviceUuid,
                    "deviceName" to application.type.name + ' ' + deviceIdentifierProvider.provide(),
                    "platform" to application.type.name
                )

                val json = KotlinJsonSerializer.json
                val encodedData = json.encodeToString(data)

                val requestBuilder = HttpRequestBuilder()
                val request = requestBuilder
                    .newRequest()
                    .timeout(HTTP_TIMEOUT_MS)
                    .method("POST")
                    .url("$webServerUrlPrefix/device/v1/automatic-registration")
                    .header("Content-Type", "application/json; charset=UTF-8")
                    .content(encodedData)
                    .build()

                Gdx.net.sendHttpRequest(request, object : Net.HttpResponseListener {
                    override fun handleHttpResponse(httpResponse: Net.HttpResponse) {
                        // Only 200 is parsed; other status codes are logged and not retried,
                        // unlike transport failures, which are retried in failed.
                        if (httpResponse.status.statusCode == HttpStatus.SC_OK) {
                            val responseJson = httpResponse.resultAsStream.use { stream ->
                                JsonReader().parse(stream)
                            }

                            // The response type picks the branch; a missing type is logged and
                            // nothing is stored.
                            val typeName = responseJson.getString("type", null)

                            if (typeName == null) {
                                application.log(
                                    javaClass.simpleName,
                                    "Automatic registration: No type received in response"
                                )
                                return
                            }

                            when (typeName) {
                                "Activated" -> {
                                    // Cleared on any Activated answer, even when the data block is
                                    // missing.
                                    preferencesRepository.hasMaximumNumberOfDevicesBeenReached = false

                                    // Without data nothing is saved and
                                    // handleAutomaticRegistration is not called.
                                    val data = responseJson.get("data") ?: return

                                    val activationCode = data.getString("activationCode", null)
                                    // Each field is optional: without a code, saving and the
                                    // follow-up check are skipped; a language code that
                                    // findLanguage does not match gives null and leaves that
                                    // language unchanged.
                                    activationCode?.let(::saveActivationCodeAndTime)

                                    val nativeLanguageCode = data.getString("nativeLanguage", null)
                                    // The language changes run on the response thread; only the
                                    // listener call below is posted.
                                    nativeLanguageCode
                                        ?.let(::findLanguage)
                                        ?.let(changeNativeLanguageService::changeNativeLanguage)

                                    val learningLanguageCode = data.getString("learningLanguage", null)
                                    learningLanguageCode
                                        ?.let(::findLanguage)
                                        ?.let(changeLearningLanguageService::changeLearningLanguage)

                                    application.postRunnable {
                                        automaticActivationOrActiveThemeUpdateListener.handleAutomaticRegistration()
                                    }

                                    // The no-op callback ignores the result, but the refresh still
                                    // notifies listeners and handleActiveThemesPossiblyUpdated.
                                    activationCode?.let { checkActivationAndRefreshActiveThemes(it, NoOpActivationCallback()) }

                                    return
                                }

                                "MaximumNumberOfDevicesReached" -> {
                                    if (!preferencesRepository.hasMaximumNumberOfDevicesBeenReached) {
                                        preferencesRepository.hasMaximumNumberOfDevicesBeenReached = true
                                    }
                                    // Reset on every such answer, even when the maximum flag was
                                    // already set.
                                    preferencesRepository.hasMaximumNumberOfDevicesDialogBeenClosed = false
                                    return
                                }

                                "NoMentorAssociatedWithIpAddress" -> {
                                    // Nothing is stored, so the next resume tries registration
                                    // again.
                                    return
                                }

                                else -> {
                                    application.log(
                                        javaClass.simpleName,
                                        "Automatic registration: Unknown type: $typeName, received in response"
                                    )
                                }
                            }
                        } else {
                            application.log(
                                javaClass.simpleName,
                                "Automatic registration: HTTP error: ${httpResponse.status.statusCode}"
                            )
                        }
                    }

                    override fun failed(t: Throwable) {
                        application.log(
                            javaClass.simpleName,
                            "Automatic registration: HTTP error",
                            t
                        )

                        // Transport failures retry every 3 seconds with no limit; each retry
                        // starts another thread through registerAutomatically.
                        timer.scheduleTask(object : Timer.Task() {
                            override fun run() {
                                registerAutomatically()
                            }
                        }, RETRY_DELAY_IN_SECONDS)
                    }

                    override fun cancelled() {} // NOOP
                })
            }
        }.start()
    }

    private fun saveActivationCodeAndTime(activationCode: String) {
        preferencesRepository.portalActivationCode = activationCode
        preferencesRepository.lastSuccessfulPortalActivationTimestampInMillis = clock.currentTimeInMillis()
    }

    /**
     * Returns null when no Language entry has this code.
     */
    internal fun findLanguage(code: String) = Language.entries.firstOrNull { language -> language.code == code }

    companion object {
        /**
         * A Float, because Timer.scheduleTask takes its delay in seconds as a float.
         */
        private const val RETRY_DELAY_IN_SECONDS = 3f
        private const val HTTP_TIMEOUT_MS = 10000 // 10 seconds

        /**
         * Kept in the companion so one flag is shared by all instances of this class.
         */
        private val automaticRegistrationLock = AtomicBoolean()

        /**
         * compareAndSet lets only one caller in at a time; a caller that finds the flag set is
         * dropped, not queued, and the finally block clears the flag even if function throws.
         */
        private fun runIfNotRunningYet(ab: AtomicBoolean, function: () -> Unit) {
            if (ab.compareAndSet(false, true)) {
                try {
                    function()
                } finally {
                    ab.set(false)
                }
            }
        }
    }

    /**
     * Depends only on whether a code is stored, not on how old it is.
     */
    override fun hasBeenActivated() = preferencesRepository.portalActivationCode != null
}
