/*
 * Uploads stored game results that are not yet in the upload history to the results server as one
 * JSON POST, grouped by category. Each call starts a background thread that claims an atomic flag,
 * so only one upload runs at a time. tryToUpload reads the activation code, filters results
 * against the history, builds the request and sends it through the libGDX network API. On a 200 or
 * 204 reply the sent results are recorded in the history so later calls skip them; otherwise they
 * are retried next call.
 */
package com.sybeno.tkl.service.results_upload.libgdxhttprequest

import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Net
import com.badlogic.gdx.net.HttpRequestBuilder
import com.badlogic.gdx.utils.Json
import com.badlogic.gdx.utils.JsonWriter
import com.sybeno.tkl.clientserver.customerportal.resultsupload.v1.ResultsUploadV1Request
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.resultsupload.ResultsUploadHistoryRepository
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader
import com.sybeno.tkl.service.api.testresult.CorrectAndIncorrectTermsGameResultV1
import com.sybeno.tkl.service.api.testresult.GameResult
import com.sybeno.tkl.service.api.testresult.TestResultRepository
import com.sybeno.tkl.service.logging.isDebugLoggingEnabled
import com.sybeno.tkl.service.results_upload.convertGameResultToIdentifier
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

class LibgdxHttpRequestUnsentGameResultsUploader(
    private val testResultRepository: TestResultRepository,
    private val historyRepository: ResultsUploadHistoryRepository,
    private val preferencesRepository: PreferencesRepository,
    private val application: Application,
    private val webServerUrlPrefix: String
) : UnsentGameResultsUploader {

    /**
     * Shared by the upload thread and the network listener callbacks: true from the successful
     * compare-and-set until the request finishes or no request is sent.
     */
    private var isCurrentlyUploading: AtomicBoolean = AtomicBoolean()

    companion object {
        private val TAG = LibgdxHttpRequestUnsentGameResultsUploader::class.java.simpleName
        // Passed to the request builder, so the request times out after 10 seconds.
        private const val TIMEOUT_IN_MILLISECONDS = 10000
    }

    override fun uploadUnsentGameResults() {
        thread {
            // Only the caller that flips false to true uploads; a call made while an upload is in
            // flight does nothing.
            val wasNotYetUploading = isCurrentlyUploading.compareAndSet(false, true)
            if (wasNotYetUploading) {
                try {
                    tryToUpload()
                } catch (e: Throwable) {
                    // Releases the flag when building or sending the request throws, e.g. for an
                    // unsupported result type, so a later call can retry; the error is rethrown on
                    // this background thread.
                    isCurrentlyUploading.set(false)
                    throw e
                }
            }
        }
    }

    private fun tryToUpload() {
        val activationCode = preferencesRepository.portalActivationCode
        if (activationCode != null) {
            val gameResults = getGameResultsToUpload()
            if (gameResults.isNotEmpty()) {
                val groupedGameResult = groupGameResultsByCategory(gameResults)
                val requestData = createRequestData(portalActivationCode = activationCode,
                        gameResultsByCategory = groupedGameResult)
                sendToServer(requestData = requestData) {
                    historyRepository.markGameResultsAsHavingBeenUploaded(gameResults)
                }
                // The flag is cleared by the response listener once the request completes.
                return
            }
        }
        // Reached when there is no activation code or nothing new to send, since no listener will
        // clear the flag then.
        isCurrentlyUploading.set(false)
    }

    private fun buildRequest(requestData: ResultsUploadV1Request): Net.HttpRequest {
        // Serializes the request object with libGDX Json in standard JSON output mode.
        val json = Json(JsonWriter.OutputType.json).toJson(requestData)

        val httpRequest = HttpRequestBuilder()
            .newRequest()
            .timeout(TIMEOUT_IN_MILLISECONDS)
            .method(Net.HttpMethods.POST)
            .url("$webServerUrlPrefix/results-upload/v1")
            .header("Content-Type", "application/json")
            .content(json)
            .build()
        return httpRequest
    }

    private fun groupGameResultsByCategory(gameResults: List<GameResult>): MutableMap<String, MutableList<GameResult>> {
        val groupedModels = mutableMapOf<String, MutableList<GameResult>>()
        gameResults.forEach { gameResult ->
            if (gameResult is CorrectAndIncorrectTermsGameResultV1) {
                val categoryCode = gameResult.categoryCode
                // Keeps categories in first-seen order: results in categories A, B, A give {A:
                // [first, third], B: [second]}.
                val gameResultsPerCategory = groupedModels.getOrPut(categoryCode) { mutableListOf() }
                gameResultsPerCategory.add(gameResult)
            } else {
                // Any other result type aborts the whole upload, and the thread's catch then
                // releases the flag.
                throw IllegalStateException("Unsupported game result: $gameResult")
            }
        }
        return groupedModels
    }

    private fun createRequestData(
            portalActivationCode: String,
            gameResultsByCategory: Map<String, List<GameResult>>
    ): ResultsUploadV1Request {
        val categoryResults = gameResultsByCategory.map { (categoryCode, results) ->
            val playedTermGames = results.map { result ->
                if (result is CorrectAndIncorrectTermsGameResultV1) {
                    val termGameType = convertGameWithResultToTermGameType(result.game)
                    val totalNumberOfTerms = result.totalNumberOfTerms
                    // Lists correct term codes first, then incorrect ones, each with its
                    // correctness and per-term start and end timestamps.
                    val playedTermGame = ResultsUploadV1Request.PlayedTermGame(
                        termGameType,
                        createChild(result),
                        totalNumberOfTerms,
                        result.startTimestampInMillis,
                        result.learningLanguageCode,
                        (result.correctTermCodes + result.incorrectTermCodes).map { termCode ->
                            ResultsUploadV1Request.PlayedTerm(
                                termCode,
                                result.correctTermCodes.contains(termCode),
                                result.getTermStartTimestampInMillis(termCode),
                                result.getTermEndTimestampInMillis(termCode)
                            )
                        }
                    )
                    playedTermGame
                } else {
                    throw IllegalStateException("Unsupported game result: $result")
                }
            }
            ResultsUploadV1Request.CategoryResult(
                code = categoryCode,
                playedTermGames = playedTermGames
            )
        }
        // Device UUID and platform name come from preferences and the running libGDX application
        // type.
        return ResultsUploadV1Request(
            deviceUuid = preferencesRepository.deviceUuid.toString(),
            devicePlatform = application.type.name,
            activationCode = portalActivationCode,
            categoryResults = categoryResults
        )
    }

    private fun createChild(gameResult: CorrectAndIncorrectTermsGameResultV1): ResultsUploadV1Request.Child? {
        val username = gameResult.childUsername
        val displayName = gameResult.childDisplayName
        // The child is sent only when both username and display name are present.
        return if (username != null && displayName != null) {
            ResultsUploadV1Request.Child(
                username = username,
                displayName = displayName
            )
        } else {
            null
        }
    }

    private fun getGameResultsToUpload(): List<GameResult> {
        val alreadyUploadedIdentifiers = historyRepository.getAlreadyUploadedGameIdentifiers()
        // Results whose identifier is null or already in the history are left out.
        return testResultRepository.getAll().filter { gameResult ->
            val identifier = convertGameResultToIdentifier(gameResult)
            identifier != null && !alreadyUploadedIdentifiers.contains(identifier)
        }
    }

    /**
     * successHandler runs only after a 200 or 204 response; each listener callback clears the
     * upload flag.
     */
    private fun sendToServer(requestData: ResultsUploadV1Request, successHandler: () -> Unit) {
        val httpRequest = buildRequest(requestData)

        val httpResponseListener = object : Net.HttpResponseListener {
            // Cancellation and failure leave the results unmarked, so they are sent again on the
            // next call; logging happens only with debug logging enabled.
            override fun cancelled() {
                isCurrentlyUploading.set(false)
                if (application.isDebugLoggingEnabled()) {
                    application.applicationLogger.debug(TAG, "Request cancelled")
                }
            }

            override fun failed(t: Throwable?) {
                isCurrentlyUploading.set(false)
                if (application.isDebugLoggingEnabled()) {
                    application.applicationLogger.debug(TAG, "Request failed: $t")
                }
            }

            override fun handleHttpResponse(httpResponse: Net.HttpResponse) {
                try {
                    // Other status codes are logged as errors without marking anything, so those
                    // results are retried later.
                    if (httpResponse.status.statusCode == 200 || httpResponse.status.statusCode == 204) {
                        successHandler.invoke()
                    } else {
                        application.applicationLogger.error(TAG, "HTTP status code: ${httpResponse.status.statusCode}")
                    }
                } finally {
                    // In finally so the flag is cleared even if recording the history throws.
                    isCurrentlyUploading.set(false)
                }
            }
        }

        // Returns at once; the outcome arrives later through the listener.
        Gdx.net.sendHttpRequest(httpRequest, httpResponseListener)
    }
}
