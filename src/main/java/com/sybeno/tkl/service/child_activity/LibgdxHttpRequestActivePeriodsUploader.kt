/*
 * Uploads locally stored active periods to the web server one file per attempt. Construction
 * starts a coroutine loop on the IO dispatcher that waits retryDelayMs and then calls
 * processSingleUpload, which holds a mutex and uploads only for a PORTAL subscription. The upload
 * blocks on a latch until the libGDX Net callback answers or 10 seconds pass. Success or failure
 * then sets the next wait. Pausing the application stops the loop and resuming restarts it, while
 * uploadUnsent adds one extra attempt.
 */
package com.sybeno.tkl.service.child_activity

import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.LifecycleListener
import com.badlogic.gdx.Net
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.net.HttpRequestBuilder
import com.badlogic.gdx.utils.GdxRuntimeException
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.subs.SubscriptionType
import com.sybeno.tkl.service.logging.isDebugLoggingEnabled
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LibgdxHttpRequestActivePeriodsUploader(
	private val activePeriodStore: ActivePeriodStore,
	private val application: Application,
	private val preferencesRepository: PreferencesRepository,
	private val webServerUrlPrefix: String,
	private val subscriptionType: Provider<SubscriptionType>,
) : LifecycleListener, ActivePeriodsUploader {

	companion object {
		private val LOG_TAG = LibgdxHttpRequestActivePeriodsUploader::class.simpleName
	}

	private var retryJob: Job? = null
	private val uploadScope = CoroutineScope(Dispatchers.IO)
	private val mutex = Mutex()
	/**
	 * Backoff delay shared by the loop and tryToUpload: reset to 5000 on success, doubled on
	 * failure up to 60000, e.g. 5000, 10000, 20000, 40000, 60000, 60000.
	 */
	private var retryDelayMs = 5_000L

	/**
	 * Uploading begins as soon as the object is built, without waiting for a resume event.
	 */
	init {
		application.addLifecycleListener(this)
		startBackgroundRetry()
	}

	private fun createRequest(bytes: ByteArray): Net.HttpRequest {
		val period = bytes.toString(Charsets.UTF_8)
		// The file bytes are inserted unquoted as the JSON value of period, so the stored content
		// must already be valid JSON.
		val requestContent = """{"device":"${preferencesRepository.deviceUuid}","period":$period}"""

		return HttpRequestBuilder().newRequest()
			.timeout(10000)
			.method("POST")
			.url("$webServerUrlPrefix/active-period-upload/v1")
			.header("Content-Type", "application/json")
			.content(requestContent)
			.build()
	}

	private suspend fun processSingleUpload() {
		// Keeps the loop and uploadUnsent from sending the same first file at the same time.
		mutex.withLock {
			if (subscriptionType.get() != SubscriptionType.PORTAL) {
				logDebug { "❌ processSingleUpload() skipped, not a portal subscription" }
				return
			}
			logDebug { "🔄 processSingleUpload() start, possibly uploading a file" }
			uploadFirstNotUploadedYet()
			logDebug { "✅ Possibly finished upload." }
		}
	}

	private fun startBackgroundRetry() {
		logDebug { "startBackgroundRetry() called" }
		// Cancelling any earlier job first keeps repeated resume calls from running two loops.
		retryJob?.cancel()
		retryJob = uploadScope.launch {
			while (true) {
				logDebug { "delay for $retryDelayMs ;-)" }
				delay(retryDelayMs)
				processSingleUpload()
			}
		}
	}

	private fun stopBackgroundRetry() {
		logDebug { "stopBackgroundRetry() called" }
		retryJob?.cancel()
		retryJob = null
	}


	/**
	 * @return false if the request failed or the server answered with an unexpected status code, true otherwise.
	 */
	private fun tryToUpload(handle: FileHandle): Boolean {
		var success = true
		val bytes = try {
			handle.readBytes()
		} catch (e: GdxRuntimeException) {
			throw IOException(e)
		}
		val request: Net.HttpRequest = createRequest(bytes)
		// Turns the asynchronous callback into a blocking wait on the IO thread.
		val latch = CountDownLatch(1)
		val listener = object : Net.HttpResponseListener {
			override fun handleHttpResponse(httpResponse: Net.HttpResponse) {
				when (httpResponse.status.statusCode) {
					// Accepted by the server: the period can be removed locally
					200, 204 -> {
						activePeriodStore.deleteSentPeriod(handle.nameWithoutExtension())
					}

					// A 404 keeps the file unchanged, so the next attempt sends it again.
					404 -> {
						success = false
					}
					// 400 Bad Request: mark the period as failed
					400 -> {
						success = false
						application.applicationLogger.error(LOG_TAG, "HTTP status code: ${httpResponse.status.statusCode}")
						activePeriodStore.handleFailed(handle.nameWithoutExtension())
					}

					else -> {
						success = false
						application.applicationLogger.error(LOG_TAG, "HTTP status code: ${httpResponse.status.statusCode}")
					}
				}
				latch.countDown()
			}

			override fun failed(throwable: Throwable?) {
				success = false
				latch.countDown()

				throwable?.let {
					logDebug(it) { "Request failed" }
				} ?: logDebug { "Request failed. No exception" }
			}

			// Leaves success unchanged, so a cancelled request resets the delay to 5 seconds.
			override fun cancelled() {
				latch.countDown()

				logDebug { "Request cancelled" }
			}
		}

		logDebug { "Uploading ${handle.name()}" }
		Gdx.net.sendHttpRequest(request, listener)

		// After a timeout the listener can still fire later and delete or mark the file.
		if (!latch.await(10, TimeUnit.SECONDS)) success = false
		retryDelayMs = if (success) 5_000L else 60_000L.coerceAtMost(retryDelayMs * 2)
		logDebug { "tryToUpload (${handle.name()}) result: $success, retryDelayMs: $retryDelayMs" }
		return success
	}


	/**
	 * Upload the first not uploaded yet file
	 *
	 * @return true if there was nothing to upload, the file could not be read, or the upload did not fail.
	 */
	private fun uploadFirstNotUploadedYet(): Boolean {
		val unsentFiles = activePeriodStore.listUnsent()
		if (unsentFiles.isEmpty()) return true // no files to upload

		// Only one file is handled per call; the rest wait for later iterations.
		val firstUnsent: FileHandle = unsentFiles.first()
		var result = true

		// An IOException arises only when the file can't be read; it is marked failed and result
		// stays true.
		try {
			result = tryToUpload(firstUnsent)
			return result
		} catch (e: IOException) {
			// Unreadable file: mark it as failed
			activePeriodStore.handleFailed(firstUnsent.nameWithoutExtension())
		}

		return result
	}

	override fun dispose() {
		stopBackgroundRetry()
	}

	/**
	 * The message lambda runs only when debug logging is enabled.
	 */
	fun logDebug(throwable: Throwable, message: () -> String) {
		if (application.isDebugLoggingEnabled()) {
			application.applicationLogger.debug(LOG_TAG, message.invoke(), throwable)
		}
	}

	fun logDebug(message: () -> String) {
		if (application.isDebugLoggingEnabled()) {
			application.applicationLogger.debug(LOG_TAG, message.invoke())
		}
	}

	/**
	 * Cancelling the job also interrupts a pending delay.
	 */
	override fun pause() {
		stopBackgroundRetry()
	}

	override fun resume() {
		startBackgroundRetry()
	}

	/**
	 * Runs one attempt in uploadScope regardless of the loop, so it works even while paused.
	 */
	override fun uploadUnsent() {
		uploadScope.launch {
			processSingleUpload()
		}
	}
}
