/*
 * Downloads each language's sound archive for a theme's term set on two background threads and
 * unpacks it into a folder under "sound/" named by a hash. queue() adds a request for the learning
 * language and, when supported and different, one for the native language. Each worker pops a
 * request and blocks on a latch until the libGDX Net listener has saved the zip, then extracts it
 * into a "-partial" folder and renames that folder. Requests that fail or are interrupted go back
 * on the queue. The shared mustStopLatch is counted down by stop() on pause or dispose and
 * replaced on resume, and it tells the workers to exit.
 */
package com.sybeno.tkl.service.sound

import com.badlogic.gdx.Application
import com.badlogic.gdx.Net
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.net.HttpRequestBuilder
import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.sound.LanguageTermSetSoundFilesHashService
import com.sybeno.tkl.service.api.sound.QueueDownloadOfLanguageTermSetSoundFilesService
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.service.language.toTsLanguage
import com.sybeno.tkl.service.sound.QueueDownloadOfLanguageTermSetSoundFilesServiceImplKt.MUST_SIMULATE_SLOW_DOWNLOADS
import com.sybeno.tkl.service.sound.QueueDownloadOfLanguageTermSetSoundFilesServiceImplKt.THEME_SOUNDS_BASE_URI
import com.sybeno.tkl.standard.library.formatShortened
import com.sybeno.tkl.termset.api.TermSet

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.InterruptedIOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipInputStream

import kotlin.io.copyTo
import kotlin.io.use
import kotlin.reflect.KMutableProperty0

class QueueDownloadOfLanguageTermSetSoundFilesServiceImpl(
  application: Application,
  private val languageTermSetSoundFilesHashService: LanguageTermSetSoundFilesHashService,
  private val resolver: FileHandleResolver,
  private val trackingService: TrackingService,
  private val nativeLanguageRepository: NativeLanguageRepository,
  private val learningLanguageRepository: LearningLanguageRepository,
  private val termSetMap: Map<String, TermSet>,
) : QueueDownloadOfLanguageTermSetSoundFilesService {
  /**
   * Two worker slots, filled or refilled only inside synchronized(this) by
   * startDownloadJobIfNotRunning.
   */
  private var downloadThread1: Thread? = null
  private var downloadThread2: Thread? = null
  private val toDownloadQueue = DownloadQueue()
  private val inProgressSet = InProgressSet()
  /**
   * Workers keep running while this latch's count is above zero; stop() drops it to zero, and
   * resume() replaces it rather than reusing it.
   */
  private var mustStopLatch = CountDownLatch(1)
  private val net = application.net

  init {
    // Registers for lifecycle callbacks so pause and dispose stop the workers and resume restarts
    // them.
    application.addLifecycleListener(this)
  }

  override fun queue(themeName: ThemeName) {
    // A theme with no term set, or whose term set lacks the learning language, is ignored, and
    // then the native language is not queued either.
    val termSet = termSetMap[themeName.name] ?: return
    val learningLanguage = learningLanguageRepository.get()
    if (!termSet.supportsLanguageWithTerms(learningLanguage.toTsLanguage())) return
    queue(QueueRequest(themeName, learningLanguage))

    val nativeLanguage = nativeLanguageRepository.get()
    // When both languages are the same, only one request is queued.
    if (termSet.supportsLanguageWithTerms(nativeLanguage.toTsLanguage()) && nativeLanguage != learningLanguage) {
      queue(QueueRequest(themeName, nativeLanguage))
    }
  }

  private fun queue(request: QueueRequest) {
    // Between stop() and resume() any worker started here exits at once because the latch is
    // already at zero, so the request just waits in the queue.
    startJobsIfNeeded()
    toDownloadQueue.add(request)
  }

  override fun dispose() {
    stop()
  }

  override fun resume() {
    // The new latch must exist before the threads start, or they would read a count of zero and
    // end immediately.
    mustStopLatch = CountDownLatch(1)
    startJobsIfNeeded()
  }

  override fun pause() {
    stop()
  }

  override fun startJobsIfNeeded() {
    // Each slot is checked and filled under the lock, so concurrent callers cannot start two
    // threads for the same slot.
    synchronized(this) { startDownloadJobIfNotRunning(this::downloadThread1) }
    synchronized(this) { startDownloadJobIfNotRunning(this::downloadThread2) }
  }

  private fun startDownloadJobIfNotRunning(property: KMutableProperty0<Thread?>) {
    val thread = property.get()
    // A live thread is left alone; a missing or terminated one is replaced by a new thread named
    // after the property, such as "downloadThread1".
    if (thread == null || thread.state == Thread.State.TERMINATED) property.set(Thread(DownloadJob(), property.name).apply { start() })
  }

  fun stop() {
    // The latch is counted down before interrupting, so a worker woken from sleep or latch.await
    // sees it must stop.
    mustStopLatch.countDown()
    downloadThread1?.interrupt()
    downloadThread2?.interrupt()
  }

  private fun logFailedDownload(request: QueueRequest, action: Action, message: String) {
    trackingService.trackEvent(TrackingEvent.newBuilder().apply {
      screenViewReference(ScreenViewReference("CATEGORY_SELECTION", request.themeName.name))
      action(action)
      // The label reads "<language code>.<theme name> <message>".
      label("${request.language.code}." + request.themeName.name + " " + message)
    }.build())
  }

  inner class DownloadJob : Runnable {
    override fun run() {
      try {
        while (mayContinueRunning()) {
          downloadNext()
        }
      } catch (exception: InterruptedException) {
        // Bye bye :)
      } catch (exception: InterruptedIOException) {
        // Bye bye :)
      }
    }

    private fun downloadNext() {
      val request = toDownloadQueue.pop()
      if (request == null) {
        // With an empty queue the worker polls every 100 ms.
        Thread.sleep(100)
        return
      }
      // A request reported as already in progress is dropped here without being requeued.
      if (!inProgressSet.isNotBeingDownloadedAlready(request)) return
      var isDownloaded = false
      try {
        tryToDownloadNext(request)
        isDownloaded = true
      } catch (exception: DownloadFailedException) {
        // Waits 3 s before the finally block requeues the request.
        Thread.sleep(3000L)
      } catch (exception: Exception) {
        // Other exceptions are logged unless they come from an interrupt. Every exception is
        // rethrown; any that is not an interrupt ends the thread, which startJobsIfNeeded can
        // later restart.
        if (exception !is InterruptedException && exception !is InterruptedIOException) {
          logFailedDownload(request, Action.DOWNLOAD_AND_EXTRACT_FAILED, exception.formatShortened())
        }
        throw exception
      } finally {
        try {
          // Requeue for a later attempt unless the download succeeded
          if (!isDownloaded) toDownloadQueue.add(request)
        } finally {
          // The nested finally clears the in-progress mark even if requeuing throws.
          inProgressSet.noLongerProcessing(request)
        }
      }
    }

    private fun mayContinueRunning(): Boolean = mustStopLatch.count > 0

    private fun isInsideFolder(folder: FileHandle, target: FileHandle): Boolean {
      val base = folder.file().canonicalFile
      val file = target.file().canonicalFile
      // Canonical paths reject entries that resolve to the folder itself or outside it, such as
      // "../x".
      return file != base && file.toPath().startsWith(base.toPath())
    }

    private fun tryToDownloadNext(request: QueueRequest) {
      val language = request.language
      val theme = request.themeName
      val hash = languageTermSetSoundFilesHashService.getHash(language, theme)
      val folder = resolver.resolve("sound/$hash")
      // An existing final folder means this set is done, and it counts as a successful download.
      if (folder.isDirectory) return
      val partialFolder = resolver.resolve("sound/$hash-partial")
      val zipFile = resolver.resolve("sound/$hash-partial.zip")
      try {
        // Leftovers from an earlier attempt are cleared first.
        partialFolder.deleteDirectory()
        zipFile.deleteDirectory()

        val success = AtomicBoolean()
        val latch = CountDownLatch(1)
        // For example, language code "de", theme ANIMALS and hash "abc" give
        // "de-ts-ANIMALS-abc.zip", which is appended to THEME_SOUNDS_BASE_URI.
        val fileName = "${language.code}-ts-${theme.name}-$hash.zip"
        val requestBuilder = HttpRequestBuilder()
        val httpRequest = requestBuilder.newRequest().method(Net.HttpMethods.GET)
          .url(THEME_SOUNDS_BASE_URI + fileName)
          .timeout(10_000)
          .build()
        net.sendHttpRequest(httpRequest, object : Net.HttpResponseListener {
          override fun handleHttpResponse(httpResponse: Net.HttpResponse) {
            val statusCode = httpResponse.status.statusCode
            try {
              // Any status outside 200–299 is logged and leaves success false.
              if (statusCode !in 200..299) {
                logFailedDownload(request, Action.DOWNLOAD_AND_EXTRACT_FAILED, "Unexpected response: $statusCode for fileName: $fileName")
                success.set(false)
              } else {
                zipFile.write(false).use { stream ->
                  BufferedOutputStream(stream).use { output ->
                    httpResponse.resultAsStream.copyTo(output)
                  }
                }
                success.set(true)
              }
            } finally {
              // Counted down in finally so a failed write does not leave the worker waiting
              // forever.
              latch.countDown()
            }
          }

          override fun failed(t: Throwable) {
            if (t !is InterruptedException && t !is InterruptedIOException) {
              logFailedDownload(request, Action.DOWNLOAD_FAILED, t.formatShortened())
            }
            latch.countDown()
          }

          override fun cancelled() {
            latch.countDown()
          }
        })
        // Waits until the listener has finished; stalled connections end through the request
        // timeout, and stop() interrupts this wait.
        latch.await()
        // A non-2xx status, a failed write, a failure or a cancellation all leave success false,
        // which leads to the back-off and requeue in downloadNext.
        if (!success.get()) throw DownloadFailedException

        zipFile.read().use { stream ->
          BufferedInputStream(stream).use { input ->
            ZipInputStream(input).use { zipInputStream ->
              while (true) {
                val entry = zipInputStream.nextEntry ?: break
                val target = partialFolder.child(entry.name)
                if (!isInsideFolder(partialFolder, target)) {
                  // A skipped entry is closed so that the next entry can be read.
                  zipInputStream.closeEntry()
                  continue
                }
                target.write(false).use { entryStream ->
                  BufferedOutputStream(entryStream).use { output ->
                    if (MUST_SIMULATE_SLOW_DOWNLOADS) Thread.sleep(500)
                    zipInputStream.copyTo(output)
                  }
                }
                zipInputStream.closeEntry()
              }
            }
          }
        }
        // Because extraction happens in the partial folder and ends with a rename, the isDirectory
        // check above only sees complete sets.
        partialFolder.file().renameTo(folder.file())

      } finally {
        // Remove what is left of the partial download, also after a failure
        partialFolder.deleteDirectory()
        // This runs after a success too, so the zip never stays on disk.
        zipFile.deleteDirectory()
      }
    }
  }
}
