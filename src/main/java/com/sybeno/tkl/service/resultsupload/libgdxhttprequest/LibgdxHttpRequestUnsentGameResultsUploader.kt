/*
 * Sends stored quiz results that the history file does not yet list to the portal server, and
 * records them as uploaded once the server answers 200 or 204. Each call starts a thread, and an
 * AtomicBoolean lets only one upload run at a time. Every exit path clears the flag: no activation
 * code, nothing to send, an exception, an HTTP response, a failure or a cancellation. Results are
 * filtered by identifier, grouped by category code, turned into a ResultsUploadV1Request,
 * serialized to JSON and posted asynchronously through Gdx.net.
 */
package com.sybeno.tkl.service.resultsupload.libgdxhttprequest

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
import com.sybeno.tkl.service.resultsupload.convertGameResultToIdentifier
import java.util.concurrent.atomic.AtomicBoolean

class LibgdxHttpRequestUnsentGameResultsUploader(
        private val testResultRepository: TestResultRepository,
        private val historyRepository: ResultsUploadHistoryRepository,
        private val preferencesRepository: PreferencesRepository,
        private val application: Application,
        private val webServerUrlPrefix: String
) : UnsentGameResultsUploader {

    /**
     * A call made while another upload holds this flag does nothing; it is not queued. The flag
     * is held until the response handler, failure or cancellation of the request has run.
     */
    private var isCurrentlyUploading = AtomicBoolean()

    override fun uploadUnsentGameResults() {
        Thread {
            // compareAndSet checks and claims the flag in one atomic step, so two threads started
            // together cannot both upload; the losing thread simply ends.
            if (isCurrentlyUploading.compareAndSet(false, true)) {
                try {
                    tryToUpload()
                } catch (t: Throwable) {
                    // On the normal path only the HTTP listener releases the flag, so it must be
                    // cleared here or no later upload could start; rethrowing lets the error still
                    // reach the thread's uncaught handler.
                    isCurrentlyUploading.set(false)
                    throw t
                }
            }
        }.start()
    }

    private fun tryToUpload() {
        val portalActivationCode = preferencesRepository.getPortalActivationCode()

        // Without an activation code nothing is sent and nothing is marked, so the results stay
        // pending for a later call.
        if (portalActivationCode != null) {
            val gameResultsToUpload = getGameResultsToUpload()

            if (gameResultsToUpload.isNotEmpty()) {
                val gameResultsByCategory = groupGameResultsByCategory(gameResultsToUpload)
                // The success callback marks the same list that built the request, so results
                // stored while the request is in flight are not marked by mistake.
                sendToServer(createRequestData(portalActivationCode, gameResultsByCategory)) {
                    historyRepository.markGameResultsAsHavingBeenUploaded(gameResultsToUpload)
                }
            } else {
                isCurrentlyUploading.set(false)
            }
        } else {
            isCurrentlyUploading.set(false)
        }
    }

    private fun getGameResultsToUpload(): List<GameResult> {
        val alreadyUploadedGameIdentifiers: Collection<String> = historyRepository.getAlreadyUploadedGameIdentifiers()

        return testResultRepository.getAll().filter {
            // Results with no identifier, meaning anything other than
            // CorrectAndIncorrectTermsGameResultV1, are dropped here, so grouping and request
            // building only ever receive that type.
            convertGameResultToIdentifier(it)?.let { !alreadyUploadedGameIdentifiers.contains(it) } ?: false
        }
    }

    private fun createRequestData(portalActivationCode: String, gameResultsByCategory: Map<String, List<GameResult>>): ResultsUploadV1Request {
        val deviceUuid = preferencesRepository.getDeviceUuid().toString()
        // The name of libGDX's ApplicationType enum, such as Android or Desktop, is sent as the
        // application type.
        val applicationType = application.type.name

        return ResultsUploadV1Request(
                portalActivationCode,
                deviceUuid,
                applicationType,
                gameResultsByCategory.map { (categoryCode, categoryGameResults) ->
                    ResultsUploadV1Request.CategoryResult(
                            categoryCode,
                            categoryGameResults.map { gameResult ->
                                if (gameResult is CorrectAndIncorrectTermsGameResultV1) {
                                    ResultsUploadV1Request.PlayedTermGame(
                                            convertGameWithResultToTermGameType(gameResult.game),
                                            createChild(gameResult),
                                            gameResult.totalNumberOfTerms,
                                            gameResult.startTimestampInMillis,
                                            gameResult.learningLanguageCode,
                                            (gameResult.correctTermCodes + gameResult.incorrectTermCodes).map {
                                                ResultsUploadV1Request.PlayedTerm(
                                                        it,
                                                        gameResult.correctTermCodes.contains(it),
                                                        gameResult.getTermStartTimestampInMillis(it),
                                                        gameResult.getTermEndTimestampInMillis(it)
                                                )
                                            }
                                    )
                                } else {
                                    throw IllegalStateException("Unsupported game result: $gameResult")
                                }
                            }
                    )
                }
        )
    }

    /**
     * A child is attached only when both the display name and the username are present; if either
     * is missing, null is sent.
     */
    private fun createChild(gameResult: CorrectAndIncorrectTermsGameResultV1): ResultsUploadV1Request.Child? {
        val childDisplayName = gameResult.childDisplayName
        val childUsername = gameResult.childUsername
        return if (childDisplayName != null && childUsername != null) {
            ResultsUploadV1Request.Child(childDisplayName, childUsername)
        } else {
            null
        }
    }

    private fun sendToServer(requestData: ResultsUploadV1Request, successHandler: () -> Unit) {
        Gdx.net.sendHttpRequest(buildRequest(requestData), object : Net.HttpResponseListener {
            override fun handleHttpResponse(httpResponse: Net.HttpResponse) {
                try {
                    // Only 200 and 204 count as success. Any other status logs an error and leaves
                    // the results unmarked, so they are sent again on the next call.
                    if (httpResponse.status.statusCode == 200 || httpResponse.status.statusCode == 204) {
                        successHandler()
                    } else {
                        application.applicationLogger.error(LibgdxHttpRequestUnsentGameResultsUploader::class.simpleName, "HTTP status code: " + httpResponse.status.statusCode)
                    }
                } finally {
                    // The finally block releases the flag even when writing the upload history
                    // throws.
                    isCurrentlyUploading.set(false)
                }
            }

            // A failed or cancelled request marks nothing, so the same results are retried on the
            // next call.
            override fun failed(t: Throwable) {
                application.applicationLogger.debug(LibgdxHttpRequestUnsentGameResultsUploader::class.simpleName, "Request failed: $t")
                isCurrentlyUploading.set(false)
            }

            override fun cancelled() {
                application.applicationLogger.debug(LibgdxHttpRequestUnsentGameResultsUploader::class.simpleName, "Request cancelled")
                isCurrentlyUploading.set(false)
            }
        })
    }

    private fun buildRequest(requestData: ResultsUploadV1Request): Net.HttpRequest {
        // The json output type writes standard JSON with quoted names instead of the libGDX
        // default minimal format.
        val requestJson = Json(JsonWriter.OutputType.json).toJson(requestData)

        return HttpRequestBuilder().newRequest()
                .timeout(10000)
                .method(Net.HttpMethods.POST)
                .url("$webServerUrlPrefix/results-upload/v1")
                .header("Content-Type", "application/json")
                .content(requestJson)
                .build()
    }

    /**
     * groupBy orders categories by the first result seen in each and keeps result order within a
     * category.
     */
    private fun groupGameResultsByCategory(gameResultsToUpload: List<GameResult>): Map<String, List<GameResult>> =
            gameResultsToUpload.groupBy {
                if (it is CorrectAndIncorrectTermsGameResultV1) {
                    it.categoryCode
                } else {
                    throw IllegalStateException("Unsupported game result: $it")
                }
            }
}
