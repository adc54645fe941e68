/*
 * Robolectric tests that start the free launcher activity through the Device helper and drive it
 * as a user would, by tapping texts and waiting for screen names, to check purchases, the free
 * trial, activation codes, deep links, push messages and the upgrade nag. Two tests install
 * PayingStore or TrialStore as shadows of the Google billing purchase manager; the others run
 * without a store shadow and expect purchase and restore to fail. One test puts a recording HTTP
 * proxy in front of the GameServer, seeds the preferences and files of a device activated earlier,
 * and checks what gets uploaded, while a latch holds back the activation status answer until the
 * test releases it. Each test stores its Device in a field so the @After method can close it,
 * release the latch, stop the proxy and restore the portal address.
 */
package com.sybeno.tkl.jobs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.pay.FreeTrialPeriod
import com.badlogic.gdx.pay.Information
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling
import com.sun.net.httpserver.HttpServer
import com.sybeno.tkl.androidcommon.tklfree.TklFreeAndroidLauncherActivity
import com.sybeno.tkl.data.formats.FlatGameType
import com.sybeno.tkl.device.GameServer
import com.sybeno.tkl.service.api.testresult.CorrectAndIncorrectTermsGameResultV1
import com.sybeno.tkl.service.api.testresult.GameWithResult
import com.sybeno.tkl.service.child_activity.Action
import com.sybeno.tkl.service.child_activity.ActivePeriod
import com.sybeno.tkl.service.child_activity.FileActivePeriodStore
import com.sybeno.tkl.start.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The jobs of purchases, the free trial, activation codes, the game's server, deep links and push
 * messages, each driven from the program's start as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {

    private companion object {
        /**
         * System property holding the portal base address; recordServer points it at the proxy and
         * close puts the GameServer's address back.
         */
        const val PORTAL = "tkl.portalBaseUri"
    }

    /**
     * Each test stores its Device here, so close still shuts the program down when an assertion
     * fails midway.
     */
    private var device: Device? = null
    private var server: HttpServer? = null
    /**
     * The GameServer's address saved by recordServer; it stays null in the other tests, so close
     * leaves the property alone there.
     */
    private var serverAddress: String? = null

    @After
    fun close() {
        device?.close()
        // Releases the latch before the proxy stops, so a handler still waiting on an activation
        // status returns at once instead of after 9 seconds; counting down an already released
        // latch does nothing.
        answerActivationStatus.countDown()
        server?.stop(0)
        // Restores the GameServer's address so later tests in the same JVM do not reach a stopped
        // proxy.
        serverAddress?.let { System.setProperty(PORTAL, it) }
    }

    /** What reached the game's server: the path and the body of each request. */
    private val requests = ConcurrentLinkedQueue<Pair<String, String>>()

    /** The push messages' token that the last activation status request sent. */
    @Volatile
    private var pushTokenSent: String? = null

    /**
     * True once any recorded request had exactly this path; requestURI.path holds no query string,
     * so none is compared.
     */
    private fun requested(path: String) = requests.any { it.first == path }

    /** The test lets the server's answers to the activation status go on (a slow network). */
    private val answerActivationStatus = CountDownLatch(1)

    /**
     * Puts a recorder in front of the game's server stand-in: it passes every request on and the
     * stand-in's answer back, the answers to the activation status once the test lets them go (at
     * most 9 seconds later, within the program's time-out of 10).
     */
    private fun recordServer() {
        // GameServer.start runs first, because the portal property read on the next line is taken
        // as the address to forward to.
        GameServer.start()
        val standIn = System.getProperty(PORTAL).also { serverAddress = it }
        // Port 0 lets the system pick a free loopback port, which is read back when the portal
        // property is set below.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val body = exchange.requestBody.readBytes()
                // The request is recorded before it is forwarded, so it counts even if forwarding
                // then fails.
                requests += path to String(body, Charsets.UTF_8)
                if (path == "/device/v3/activation-status") {
                    pushTokenSent = exchange.requestHeaders.getFirst("DevicePushNotificationToken")
                    // await returns false after 9 seconds without throwing, and the request is
                    // forwarded either way.
                    answerActivationStatus.await(9, TimeUnit.SECONDS)
                }
                val connection = URL(standIn + path).openConnection() as HttpURLConnection
                connection.requestMethod = exchange.requestMethod
                // Copies every header value, repeated names included, so the GameServer sees the
                // program's own headers.
                exchange.requestHeaders.forEach { (name, values) -> values.forEach { connection.addRequestProperty(name, it) } }
                // doOutput is set only when there is a body, since HttpURLConnection sends a GET
                // with doOutput set as a POST.
                connection.doOutput = body.isNotEmpty()
                if (body.isNotEmpty()) connection.outputStream.use { it.write(body) }
                val status = connection.responseCode
                // A status of 400 or above puts the body on errorStream, which may be null; a null
                // stream gives an empty answer.
                val answer = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
                // -1 tells HttpServer that no body follows, while 0 would mean a chunked body.
                exchange.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
                if (answer.isNotEmpty()) exchange.responseBody.use { it.write(answer) }
                exchange.close()
            }
            start()
        }
        // The property is changed after the proxy has started, and the test calls this before
        // starting the device.
        System.setProperty(PORTAL, "http://127.0.0.1:${server!!.address.port}")
    }

    /**
     * Launches the launcher activity and keeps the Device in the field for close.
     */
    private fun start(): Device = Device.start(TklFreeAndroidLauncherActivity::class.java, null).also { device = it }

    @Test
    fun subscribeWithoutAStoreEndsInItsErrorsAndTheThemeStaysLocked() {
        val device = start()
        device.toCategorySelection()
        device.tap("Boerderij")
        device.waitFor("SubscribeAllOffersScreen")
        device.waitForText("€19.99 6 months €3.34 per month -33%")
        assertNotNull(device.find("€4.99 1 month  "))
        assertNotNull(device.find("€29.99 1 year €2.50 per month -49%"))

        device.tap("€19.99 6 months €3.34 per month -33%")
        device.passParentalGate()
        device.waitForText("The purchase did not succeed.")
        // After the failed purchase the same offer can still be tapped.
        assertTrue(device.find("€19.99 6 months €3.34 per month -33%")!!.enabled)

        device.tap("Restore subscription")
        device.waitForText("No subscription could be restored.")
        assertTrue(device.find("Restore subscription")!!.enabled)

        device.back()
        device.waitFor("CategorySelectionScreen")
        device.tap("Boerderij")
        device.waitFor("SubscribeAllOffersScreen")
    }

    /**
     * PayingStore shadows PurchaseManagerGoogleBilling, and instrumentedPackages makes Robolectric
     * instrument the gdx-pay Google billing package so that shadow takes effect there.
     */
    @Test
    @Config(shadows = [PayingStore::class], instrumentedPackages = ["com.badlogic.gdx.pay.android.googlebilling"])
    fun aPaidSubscriptionOpensTheLockedThemesAndTwoWeeksOfTestResults() {
        // A quiz played three days ago: unpaid, only the last day's results show.
        val end = System.currentTimeMillis() - 3 * 24 * 3_600_000L
        // The quiz starts 5 seconds before end and its one term is answered between the two; with
        // end three days back, that is now minus 259,200,000 ms.
        val result = CorrectAndIncorrectTermsGameResultV1("nl", GameWithResult.TERM_QUIZ, "zoo", 1, end - 5_000, null, null).apply {
            addTerm("lion", true, end - 5_000, end)
            endTimestampInMillis = end
        }
        val results = File(RuntimeEnvironment.getApplication().filesDir, "game-results").apply { mkdirs() }
        // The file is named by end time and class name, the same pattern the activation test below
        // uses for its seeded result.
        File(results, "${end}_CorrectAndIncorrectTermsGameResultV1.properties").outputStream().use { result.toProperties().store(it, null) }
        val device = start()
        device.toCategorySelection()
        device.tap("Boerderij")
        device.waitFor("SubscribeAllOffersScreen")
        device.waitForText("€19.99 6 months €3.34 per month ")
        device.tap("€19.99 6 months €3.34 per month ")
        device.passParentalGate()
        // Bought: the locked theme opens, then and later.
        device.waitFor("GameSelectionScreen")
        device.back()
        device.waitFor("CategorySelectionScreen")
        // A short run of frames lets the category screen settle before the next tap.
        device.frames(0.5f)
        device.tap("Boerderij")
        device.waitFor("GameSelectionScreen")

        // Paid, the test results of the last two weeks show.
        device.back()
        device.waitFor("CategorySelectionScreen")
        device.frames(0.5f)
        device.tap("category-selection-test-results")
        device.passParentalGate()
        device.waitFor("TestResultsScreen")
        // The quiz is three days old, so its title appears only because the paid window covers two
        // weeks.
        device.waitForText("Dierentuin: Quiz")
    }

    @Test
    fun aRefusedActivationCodeIsClearedAndTheAppStaysUnpaid() {
        val device = start()
        device.toCategorySelection()
        device.tap("Menu")
        device.tap("Activate code")
        device.passParentalGate()
        device.waitFor("ActivateCodeScreen")
        // Twelve digits are shown in groups of four; one backspace leaves a ? in the last place,
        // and the incomplete code disables Activate.
        for (digit in "123456789012") {
            device.tap("$digit")
        }
        assertNotNull(device.find("1234-5678-9012"))
        device.tap("button-backspace")
        assertNotNull(device.find("1234-5678-901?"))
        assertFalse(device.find("Activate code")!!.enabled)

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // The pasted text already carries dashes and shows unchanged.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "4321-8765-2109"))
        device.tap("button-paste")
        assertNotNull(device.find("4321-8765-2109"))
        device.tap("Activate code")
        // The server refuses the code: it is cleared, and activation is offered again.
        device.waitForText("This code is not valid.")
        device.tap(" Stop")
        device.waitFor("CategorySelectionScreen")
        device.tap("Menu")
        device.tap("Activate code")
        device.passParentalGate()
        device.waitFor("ActivateCodeScreen")
        device.tap(" Stop")
        device.waitFor("CategorySelectionScreen")
        device.tap("Boerderij")
        device.waitFor("SubscribeAllOffersScreen")
    }

    /**
     * Reads the private controller field of Device, which the push test uses to pause and resume
     * the activity.
     */
    private val Device.controller get() = field(this, "controller") as ActivityController<*>

    @Test
    fun deepLinksOpenAThemeAnActivationCodeAndTheSubscription() {
        // n names the theme to open and l the learning language, so going back shows the category
        // names in German.
        val device = Device.start(Device.linkIntent("https://www.app.example/app-links/open-theme?n=zoo&l=de")).also { device = it }
        device.waitFor("GameSelectionScreen")
        device.back()
        device.waitFor("CategorySelectionScreen")
        // l: the themes in the learning language it names.
        device.waitForText("Essen und Trinken")

        // The custom scheme link carries the code without dashes, and the activation screen shows
        // it grouped.
        device.open(Device.linkIntent("com.tkl.app://open/app-links/activate?c=432187652109"))
        device.waitFor("ActivateCodeScreen")
        assertNotNull(device.find("4321-8765-2109"))

        device.open(Device.linkIntent("https://www.app.example/app-links/subscribe"))
        device.waitFor("SubscribeAllOffersScreen")
        device.waitForText("€4.99 1 month  ")
    }

    @Test
    fun anUnknownLinkFallsBackToTheFirstScreen() {
        // An unknown path ignores l and starts at the first launch's language choice.
        val device = Device.start(Device.linkIntent("https://www.app.example/app-links/no-such-thing?l=nl")).also { device = it }
        device.waitFor("ChooseInstructionLanguageScreen")
    }

    @Test
    fun aPushMessageOpensItsPageAndItsLinkOnce() {
        // The page URL has spaces around it; the check below expects the started view intent to
        // carry it trimmed.
        val intent = Device.pushIntent(mapOf("tkl_url_to_open" to " https://www.app.example/news/ ",
            "tkl_deeplink_to_launch" to "https://www.app.example/app-links/subscribe"))
        val device = Device.start(intent).also { device = it }
        device.waitFor("SubscribeAllOffersScreen")
        // nextStartedActivity takes the oldest started intent off Robolectric's queue, so the
        // check after resuming sees only intents started later.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.app.example/news/", opened.dataString)

        // The same message is handled once: back in the program, nothing opens again.
        device.controller.pause()
        device.frames(0.1f)
        device.controller.resume()
        device.frames(1f)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(device.screenName().endsWith(".SubscribeAllOffersScreen"))
    }

    @Test
    fun aDeviceActivatedEarlierSendsItsResultsAndActivePeriodsUntilTheServerRefusesItsCode() {
        // The proxy must be up before the device starts, so every request the program makes is
        // recorded.
        recordServer()
        // What a device activated earlier holds: its code, device name, groups of children with the
        // active child, the languages chosen, a quiz played and an active period not yet sent.
        val application = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the values are stored before the program starts and
        // reads them.
        application.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
            .putString("portal_activation_code", "123456789012")
            .putLong("last_successful_portal_activation_timestamp_in_millis", System.currentTimeMillis() - 60_000)
            .putString("device_name", "Tablet 7")
            .putString("child.all.groups", """[{"name":"Group 1","children":[""" +
                """{"displayName":"Kim","username":"kim","iconName":"UNKNOWN"},{"displayName":"Bo","username":"bo","iconName":"UNKNOWN"}]}]""")
            .putString("child.active", """{"displayName":"Kim","username":"kim","iconName":"UNKNOWN"}""")
            .putBoolean("languagesChoiceEverDisplayed", true)
            .putString("mother_tongue", "en")
            .putString("learning_language", "nl")
            .commit()
        // The quiz starts 30 seconds ago and ends 5 seconds later; both the result file and the
        // active period use this start.
        val start = System.currentTimeMillis() - 30_000
        val result = CorrectAndIncorrectTermsGameResultV1("nl", GameWithResult.TERM_QUIZ, "zoo", 1, start, "Kim", "kim").apply {
            addTerm("crocodile", true, start, start + 5_000)
            endTimestampInMillis = start + 5_000
        }
        val results = File(application.filesDir, "game-results").apply { mkdirs() }
        File(results, "${result.endTimestampInMillis}_CorrectAndIncorrectTermsGameResultV1.properties").outputStream().use {
            result.toProperties().store(it, null)
        }
        val periods = File(application.filesDir, "active-periods")
        // One active period for child kim, stored as not yet sent.
        FileActivePeriodStore(FileHandle(periods)).save(ActivePeriod(Action(start, FlatGameType.QUIZ_READING, "zoo", "en", "nl", "kim")))

        // The activation link finds the device activated; its screen closes into the themes and
        // sends the results.
        val device = Device.start(Device.linkIntent("https://www.app.example/app-links/activate?c=210987654321")).also { device = it }
        // The link carries another code than the stored one, and the program shows that the device
        // is already active.
        device.waitFor("AlreadyActiveScreen")
        device.tap(" Stop")
        device.waitFor("CategorySelectionScreen")
        // Tapping the active child opens child selection, where Bo becomes active and is then
        // shown on the category screen.
        device.tap("Kim")
        device.waitFor("ChildSelectionScreen")
        device.tap("Bo")
        device.waitFor("CategorySelectionScreen")
        assertNotNull(device.find("Bo"))

        // Polls in 0.1-second frames for about 8 seconds until both uploads were seen; if one
        // never came, first below throws NoSuchElementException.
        var left = 8f
        while (!(requested("/results-upload/v1") && requested("/active-period-upload/v1")) && left > 0) {
            device.frames(0.1f)
            left -= 0.1f
        }
        val upload = requests.first { it.first == "/results-upload/v1" }.second
        // The upload body is the failure message; it must hold the stored code, not the one in the
        // link.
        assertTrue(upload, upload.contains("\"activationCode\":\"123456789012\"") && upload.contains("\"code\":\"zoo\""))
        assertTrue(requests.first { it.first == "/active-period-upload/v1" }.second.contains("\"childUsername\":\"kim\""))
        device.frames(1f)
        // The server took them: the results are in the upload history, the period is gone.
        assertEquals("zoo:$start", File(application.filesDir, "results-upload-history/data.txt").readText())
        // list returns null if the directory is missing, and the assertion takes it to exist.
        assertEquals(0, periods.list()!!.size)
        // The activation status tells the server where to send push messages.
        assertNotNull(pushTokenSent)

        // The server refuses the code: it is cleared, the device is unpaid and may be activated again.
        answerActivationStatus.countDown()
        // The released activation status answer now reaches the program, which gets a second to
        // handle it.
        device.frames(1f)
        device.tap("Boerderij")
        device.waitFor("SubscribeAllOffersScreen")
        device.tap(" Stop")
        device.waitFor("CategorySelectionScreen")
        device.tap("Menu")
        // The Activate code menu entry shows the device may be activated again.
        assertNotNull(device.find("Activate code"))
    }

    @Test
    fun theFreeTrialWithoutAStoreEndsInItsErrors() {
        val device = start()
        device.waitFor("ChooseInstructionLanguageScreen")
        device.tap("English")
        device.waitFor("ChooseLearningLanguageScreen")
        device.tap("Dutch")
        device.waitFor("NotificationsToggleScreen")
        device.tap("No, thanks")
        device.waitFor("StartFreeTrialScreen")
        // Without a store the trial screen still shows the year offer's price.
        assertNotNull(device.find("Then €29.99 per 1 year"))

        device.tap("Start free trial")
        device.passParentalGate()
        device.waitForText("The purchase did not succeed.")
        assertTrue(device.find("Start free trial")!!.enabled)
        device.tap("Restore subscription")
        device.waitForText("No subscription could be restored.")

        device.tap("No, thanks")
        device.waitFor("CategorySelectionScreen")
    }

    /** A store that sells with a week's free trial on the year: test code only. */
    @Implements(PurchaseManagerGoogleBilling::class)
    class TrialStore : PayingStore() {
        /**
         * The year offer costs €29.99 with a one-week trial, which the first launch shows as 7
         * days free; every other identifier costs €4.99 without a trial.
         */
        @Implementation
        override fun getInformation(identifier: String) = if (identifier == "level_1_months_12") {
            Information("€29.99", "EUR", 29.99, FreeTrialPeriod(1, FreeTrialPeriod.PeriodUnit.WEEK))
        } else {
            Information("€4.99", "EUR", 4.99, null)
        }
    }

    @Test
    @Config(shadows = [TrialStore::class], instrumentedPackages = ["com.badlogic.gdx.pay.android.googlebilling"])
    fun aLockedThemeOffersTheStoresFreeTrial() {
        val device = start()
        device.waitFor("ChooseInstructionLanguageScreen")
        device.tap("English")
        device.waitFor("ChooseLearningLanguageScreen")
        device.tap("Dutch")
        device.waitFor("NotificationsToggleScreen")
        device.tap("No, thanks")
        device.waitFor("StartFreeTrialScreen")
        assertNotNull(device.find("7 days free"))
        device.tap("No, thanks")
        device.waitFor("CategorySelectionScreen")

        // With a free trial the locked theme opens, asking for the trial.
        device.tap("Boerderij")
        device.waitFor("GameSelectionScreen")
        device.waitForText("Unlock Boerderij with a subscription")
        device.tap("Start free trial")
        device.waitFor("StartFreeTrialScreen")
        // Opened from the locked theme, the trial screen offers no way to decline.
        assertNull(device.find("No, thanks"))
        device.tap("Start free trial")
        device.passParentalGate()
        device.waitFor("GameSelectionScreen")
        assertNull(device.find("Unlock Boerderij with a subscription"))
    }

    @Test
    fun theUpgradeNagAfterAGameWaitsFiveSecondsAndLeadsToTheOffers() {
        val device = start()
        device.toCategorySelection()
        device.tap("Dierentuin")
        device.waitFor("GameSelectionScreen")
        device.tap("Look and listen")
        device.waitFor("SlideshowScreen")
        device.frames(1f)
        // The last bigarrow element is taken once and its centre tapped until Next game appears,
        // so the arrow must keep its place.
        val next = device.elements().last { it.text == "bigarrow" }
        while (device.find("Next game") == null) {
            device.tap(next.centerX(), next.centerY())
            device.frames(0.1f)
        }
        device.tap("Next game")
        device.waitFor("UpgradeToProNagScreen")
        // No, thanks is disabled at first and enabled after 5 seconds of frames.
        assertFalse(device.find("No, thanks")!!.enabled)
        device.frames(5f)
        assertTrue(device.find("No, thanks")!!.enabled)

        device.tap("Subscribe")
        device.waitFor("SubscribeAllOffersScreen")
        // Closing the offers leads on to the next game the player asked for.
        device.tap(" Stop")
        // Then on to what the player asked for: the next game.
        device.waitFor("GameSelectionScreen")
    }
}
