/*
 * Runs the free Android launcher under Robolectric through `Device` and tests the parents' area:
 * the gate, the menu and its screens, saved languages, test results, themes, and reminder
 * notifications. Each test first goes through the first-launch screens, which stores the started
 * device in a field that `@After` closes. The helpers poll the screen, reach into the libGDX scene
 * graph by reflection to find and answer the parental gate, and tap actors at their centers in
 * screen coordinates. What leaves the app is checked through Robolectric shadows: started intents,
 * permission requests, scheduled alarms and posted notifications.
 */
package com.sybeno.tkl.jobs

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.sybeno.tkl.androidcommon.tklfree.TklFreeAndroidLauncherActivity
import com.sybeno.tkl.service.api.testresult.GameWithResult
import com.sybeno.tkl.service.api.testresult.CorrectAndIncorrectTermsGameResultV1
import com.sybeno.tkl.start.Device
import com.sybeno.tkl.ui.commons.cards.WordImageActor
import com.sybeno.tkl.ui.parentalgate.ParentalGatePopup
import com.sybeno.tkl.ui.screen.ScreenDisplay
import java.io.File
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

/**
 * The parents' area, used as a parent would from the program's first start: English as the
 * instruction language and Dutch as the learning language.
 */
@RunWith(RobolectricTestRunner::class)
class ParentsTest {
    /**
     * Set by `startToCategorySelection` or the reminders test, and replaced by `restart`, so
     * `close` always closes the device in use last.
     */
    private lateinit var device: Device

    @After
    fun close() {
        device.close()
        // System properties live for the whole JVM, so the gate protection switched off in one
        // test would otherwise carry into the tests that follow.
        System.clearProperty("tkl.parentalGateProtectionEnabled")
    }

    /**
     * Polls until `condition` holds, running 0.1 s of frames between checks. The deadline is real
     * time from `System.nanoTime`, not app time, so a slow machine gets fewer frames within the
     * same `seconds`.
     */
    private fun waitFor(what: String, seconds: Float = 10f, condition: () -> Boolean) {
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (!condition()) {
            // The condition is tested before the deadline, so a condition that turns true on the
            // last round still passes. On timeout `check` throws `IllegalStateException` with the
            // screen name and the device's description.
            check(System.nanoTime() < end) { "No $what on ${device.screenName()}:\n${device.describe()}" }
            device.frames(0.1f)
        }
    }

    /**
     * Matching on the dot plus the simple name means that, for example, "XCategorySelectionScreen"
     * does not count as "CategorySelectionScreen".
     */
    private fun waitForScreen(simpleName: String) = waitFor("screen $simpleName") { device.screenName().endsWith(".$simpleName") }

    private fun waitForText(text: String) = waitFor("\"$text\"") { device.find(text) != null }

    /**
     * Texts in the order `elements()` gives them; used with `any`, `count` and `containsAll`, so
     * that order does not matter there.
     */
    private fun texts() = device.elements().map { it.text }

    /** Taps the text once it shows and its screen has settled (screens fade in). */
    private fun tapWhenShown(text: String) {
        waitForText(text)
        device.frames(0.5f)
        device.tap(text)
    }

    /** First launch: English, Dutch, reminders (turned on and allowed, or declined), no free trial. */
    private fun startToCategorySelection(reminders: Boolean = false) {
        // Must be set before `Device.start` for the start to see it.
        System.setProperty("tkl.skipSplashScreen", "true")
        device = Device.start(TklFreeAndroidLauncherActivity::class.java, null)
        tapWhenShown("English")
        waitForScreen("ChooseLearningLanguageScreen")
        tapWhenShown("Dutch")
        waitForScreen("NotificationsToggleScreen")
        // "Yes, please" leads to a permission request that the next line grants; "No, thanks"
        // declines the reminders without one.
        if (reminders) {
            tapWhenShown("Yes, please")
            device.answerPermissionRequest(true)
        } else {
            tapWhenShown("No, thanks")
        }
        // The trial screen also has a "No, thanks" button, so waiting for the screen name first
        // keeps the next tap off the reminders screen's button of the same text.
        waitForScreen("StartFreeTrialScreen")
        tapWhenShown("No, thanks")
        toCategorySelection()
    }

    /**
     * Reaching the screen is not enough: the wait for "Menu" and the half second that follows come
     * before the next tap on the menu.
     */
    private fun toCategorySelection() {
        waitForScreen("CategorySelectionScreen")
        waitForText("Menu")
        device.frames(0.5f)
    }

    private fun stop() {
        // The leading space is part of the stop button's text as `find` sees it.
        tapWhenShown(" Stop")
        toCategorySelection()
    }

    /** What the current screen shows: its stage's root. */
    private fun rootGroup(): Group? {
        val listener = Gdx.app.applicationListener
        // `getDeclaredField` sees only fields declared in the listener's own class, not inherited
        // ones. The field is made accessible because it is private.
        val display = listener.javaClass.getDeclaredField("screenDisplay").apply { isAccessible = true }.get(listener) as ScreenDisplay
        // Null when no screen is showing, which makes `gatePopup` null too.
        return display.screen?.rootGroup
    }

    /** The parental gate popup showing on the current screen, if any. */
    private fun gatePopup(): ParentalGatePopup? = rootGroup()?.children?.filterIsInstance<ParentalGatePopup>()?.lastOrNull { it.isVisible }

    /**
     * Pre-order, depth first: a root with children A (a group holding B) and C gives [A, B, C].
     */
    private fun Group.descendants(): List<Actor> = children.flatMap { listOf(it) + ((it as? Group)?.descendants() ?: emptyList()) }

    /**
     * The reified type lets callers write `all<Button>()` without passing a class.
     */
    private inline fun <reified T : Actor> Group.all(): List<T> = descendants().filterIsInstance<T>()

    private fun Group.wordImages(): List<WordImageActor> = all()

    private fun tapActor(actor: Actor) {
        // Takes the actor's center in its own coordinates and converts it to stage coordinates.
        // The actor must be on a stage, or `actor.stage` below is null.
        val point = actor.localToStageCoordinates(Vector2(actor.width / 2, actor.height / 2))
        // libGDX converts the vector in place, so `point` now holds screen coordinates and the
        // returned value is not needed.
        actor.stage.stageToScreenCoordinates(point)
        device.tap(point.x.toInt(), point.y.toInt())
    }

    /** Taps the picture the gate names ("Tap the picture of: <term>"), or another one. */
    private fun answerParentalGate(right: Boolean) {
        waitFor("parental gate") { gatePopup() != null }
        device.frames(0.3f)
        val popup = gatePopup()!!
        // The gate keeps the named picture's index in a private field, and reflection reads it.
        // The images are then indexed in descendant order, the same order as that index.
        val named = ParentalGatePopup::class.java.getDeclaredField("correctTermIndex").apply { isAccessible = true }.getInt(popup)
        val images = popup.wordImages()
        // Three pictures. A wrong answer takes the next one and wraps: named 2 gives (2 + 1) % 3 =
        // 0.
        assertEquals(3, images.size)
        tapActor(images[if (right) named else (named + 1) % images.size])
    }

    /**
     * Most menu items are behind the gate. `gate = false` is for tests where the protection is off
     * or the item does not ask.
     */
    private fun openFromMenu(item: String, gate: Boolean = true) {
        device.tap("Menu")
        tapWhenShown(item)
        if (gate) {
            answerParentalGate(right = true)
        }
    }

    /**
     * Robolectric removes the intent it returns from its record, so each call sees an activity not
     * yet seen, or null when none was started.
     */
    private fun nextStartedIntent(): Intent? = shadowOf(device.activity()).nextStartedActivity

    @Test
    fun parentalGateRunsTheAdultActionOnlyForTheNamedPicture() {
        startToCategorySelection()
        device.tap("Menu")
        tapWhenShown("About us")
        waitFor("parental gate") { gatePopup() != null }
        assertTrue(texts().any { it.startsWith("Tap the picture of: ") })

        // A wrong picture closes the popup and runs nothing. The categories screen stays.
        answerParentalGate(right = false)
        device.frames(1f)
        assertNull(gatePopup())
        assertTrue(device.screenName().endsWith(".CategorySelectionScreen"))

        device.tap("Menu")
        tapWhenShown("About us")
        answerParentalGate(right = true)
        waitForScreen("VariousParentContentsScreen")
        waitForText("Made with the help of")
    }

    @Test
    fun withTheProtectionOffTheAdultActionRunsAtOnce() {
        // Set before the start, so the program starts with the protection off. `close` clears it
        // again.
        System.setProperty("tkl.parentalGateProtectionEnabled", "false")
        startToCategorySelection()
        openFromMenu("Test results", gate = false)
        waitForScreen("TestResultsScreen")
        assertNull(gatePopup())
    }

    @Test
    fun adultsMenuItemsOpenTheirScreensAndPages() {
        // Reminders allowed: the menu has no notifications item, and all its items fit on the screen.
        startToCategorySelection(reminders = true)
        device.tap("Menu")
        waitForText("Website")
        // The slice from "About us" up to the element with the texts "More themes Subscribe" is
        // the menu's item list. "Notifications" is missing because reminders were allowed.
        assertEquals(listOf("About us", "My subscription", "Activate code", "Languages", "Rate the app", "Test results",
                "Invite friends", "Follow us", "Website"),
                device.elements().dropWhile { it.text != "About us" }.takeWhile { it.text != "More themes Subscribe" }.map { it.text })
        // A tap on the element with the text "Table" folds the menu; the wait confirms its items
        // are gone.
        device.tap("Table")
        waitFor("the menu folded") { device.find("About us") == null }

        openFromMenu("About us")
        waitForScreen("VariousParentContentsScreen")
        waitForText("Made with the help of")
        stop()
        openFromMenu("My subscription")
        waitForScreen("SubscribeAllOffersScreen")
        waitForText("Restore subscription")
        stop()
        openFromMenu("Activate code")
        waitForScreen("ActivateCodeScreen")
        stop()
        openFromMenu("Rate the app")
        waitForScreen("AppStoreRateScreen")
        waitForText("Please rate the app.")
        // The back key, as the stop button, goes back to the clouds.
        device.back()
        toCategorySelection()
        openFromMenu("Follow us")
        device.frames(0.5f)
        // Only the part before '?' is compared, so query parameters on the page address do not
        // matter.
        assertEquals("https://www.app.example/social/", nextStartedIntent()!!.data.toString().substringBefore('?'))
        openFromMenu("Website")
        device.frames(0.5f)
        assertEquals("https://www.app.example/", nextStartedIntent()!!.data.toString().substringBefore('?'))
    }

    @Test
    fun savedLanguagesChangeTheCategoryScreen() {
        startToCategorySelection()
        assertNotNull(device.find("Boerderij"))
        openFromMenu("Languages")
        waitForScreen("ChooseLanguagesScreen")
        waitForText("Language to learn")
        device.frames(0.5f)
        // Left the language the parent speaks, right the one the child learns.
        val dutch = device.elements().filter { it.text == "Dutch" }.minByOrNull { it.left }!!
        device.tap(dutch.centerX(), dutch.centerY())
        val german = device.elements().filter { it.text == "German" }.maxByOrNull { it.left }!!
        device.tap(german.centerX(), german.centerY())
        tapWhenShown("Save")
        toCategorySelection()
        waitForText("Bauernhof")
        assertNull(device.find("Boerderij"))

        openFromMenu("Languages")
        waitForScreen("ChooseLanguagesScreen")
        waitForText("Language to learn")
        // The checked buttons, ordered by their x on the stage, must read Dutch then German, with
        // each button's labels joined by a space.
        assertEquals(listOf("Dutch", "German"), rootGroup()!!.all<Button>().filter { it.isChecked }.sortedBy { it.localToStageCoordinates(Vector2()).x }
                .map { it.all<Label>().joinToString(" ") { label -> label.text } })
    }

    /** The first time, the about button asks what the parent thinks of the app. */
    private fun toOpinion() {
        startToCategorySelection()
        device.tap("category-selection-about")
        answerParentalGate(right = true)
        waitForScreen("VariousParentContentsScreen")
        waitForText("How do you like the app?")
        device.frames(0.5f)
    }

    @Test
    fun likedAppIsRatedInTheStoreOnTheAppsPage() {
        toOpinion()
        device.tap("icon-smiley-happy")
        waitForScreen("AppStoreRateScreen")
        waitForText("Glad you like us! Please rate the app.")
        tapWhenShown("Rate the app")
        device.frames(0.5f)
        val intent = nextStartedIntent()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.sybeno.teachkidslanguage.androidcommon.tklfree", intent.data.toString())
    }

    @Test
    fun inviteFriendsSharesTheAppThroughTheChooser() {
        startToCategorySelection()
        openFromMenu("Invite friends")
        waitForScreen("InviteFriendsScreen")
        waitForText("Share the app with your friends.")
        device.frames(0.5f)
        val button = device.elements().last { it.text == "Invite friends" }
        device.tap(button.centerX(), button.centerY())
        device.frames(0.5f)
        val chooser = nextStartedIntent()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share the app", chooser.getStringExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Learn a language with Learn Words: https://www.app.example/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A quiz on the farm theme (or another), played by the child `hoursAgo` hours ago: a cow right, a pig wrong. */
    private fun quizPlayed(hoursAgo: Int, theme: String = "farm") {
        // A `Long` offset: for `hoursAgo` = 25 the result ends 90,000,000 ms before now. The quiz
        // starts 20 s before its end, the cow takes 8 s and the pig the last 12 s.
        val end = System.currentTimeMillis() - hoursAgo * 3_600_000L
        val result = CorrectAndIncorrectTermsGameResultV1("nl", GameWithResult.values().first(), theme, 3, end - 20_000, null, null)
        result.addTerm("cow", true, end - 20_000, end - 12_000)
        result.addTerm("pig", false, end - 12_000, end)
        result.endTimestampInMillis = end
        // The results directory may not exist before the program's first start, so `mkdirs` comes
        // first. The file name starts with the end time in milliseconds.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "game-results/${end}_CorrectAndIncorrectTermsGameResultV1.properties")
        file.parentFile.mkdirs()
        file.outputStream().use { result.toProperties().store(it, "") }
    }

    @Test
    fun testResultsOfTheLast24HoursWithFilterHelpAndClear() {
        // The files are written before the start, so the program finds them when the results
        // screen loads.
        quizPlayed(hoursAgo = 1)
        quizPlayed(hoursAgo = 25)
        // A result of a theme that no longer exists is left out.
        quizPlayed(hoursAgo = 2, theme = "space")
        startToCategorySelection()
        device.tap("category-selection-test-results")
        answerParentalGate(right = true)
        waitForScreen("TestResultsScreen")
        waitForText("Boerderij: Quiz")
        device.frames(0.5f)
        // Unpaid, the results of the last 24 hours show: the quiz of an hour ago, not yesterday's.
        assertEquals(1, texts().count { it.startsWith("Played on ") })
        // One word right out of three gives 33%. Two terms were added over 20 s, which shows as "2
        // of 3 words played in 0 min 20 s". Cow and pig show in Dutch.
        assertTrue(texts().containsAll(listOf(":33%", "2 of 3 words played in 0 min 20 s", "koe", "varken")))

        device.tap("filter")
        waitForText("Filters")
        // Without a subscription, the filter screen only explains that filters belong to it.
        assertNotNull(device.find("Filters are part of the subscription."))
        device.tap("back")
        waitForText("Boerderij: Quiz")

        device.tap("help")
        waitForText("How to read the results")
        device.tap("back")
        waitForText("Boerderij: Quiz")

        // Clearing asks for confirmation first; after OK the list shows its empty text.
        device.tap("clear")
        waitForText("Are you sure you want to clear all test results?")
        tapWhenShown("OK")
        waitForText("No test results yet.")
        assertNull(device.find("Boerderij: Quiz"))
    }

    @Test
    fun aboutOpinionAndSorryWithTheContributors() {
        toOpinion()
        // The unhappy answer leads to the apology with a support email address.
        device.tap("icon-smiley-unhappy")
        waitForText("We are sorry")
        assertNotNull(device.find("support@app.example"))
        stop()

        // Afterwards the about button shows who made the app.
        device.tap("category-selection-about")
        answerParentalGate(right = true)
        waitForScreen("VariousParentContentsScreen")
        waitForText("Made with the help of")
        assertTrue(texts().containsAll(listOf("About us", "Learn Words helps children learn Dutch, English and German.",
                "Chris Placeholder", "Translation into Spanish", "chris@mail.example", "Version 1.0.0")))
    }

    @Test
    fun notificationsToggleFromTheMenuAndTheAirplane() {
        startToCategorySelection()
        // The menu has this item only because reminders were declined at the start.
        openFromMenu("Notifications")
        waitForScreen("NotificationsToggleScreen")
        tapWhenShown("No, thanks")
        toCategorySelection()

        // The airplane asking for reminders flies over the clouds while they are not allowed.
        waitFor("the reminders airplane on the screen", seconds = 25f) { device.elements().any { it.text == "Learn more with reminders Tap here to turn them on" && it.top > 0 && it.bottom < Device.HEIGHT } }
        // It flies in, then stays bobbing where it is.
        device.frames(3f)
        val airplane = device.elements().first { it.text == "Learn more with reminders Tap here to turn them on" }
        device.tap(airplane.centerX(), airplane.centerY())
        answerParentalGate(right = true)
        waitForScreen("NotificationsToggleScreen")
        tapWhenShown("Yes, please")
        // The gate passed, "Yes, please" requests exactly one permission, and the next line grants
        // it.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(device.activity()).lastRequestedPermission.requestedPermissions.single())
        device.answerPermissionRequest(true)
        toCategorySelection()
        device.tap("Menu")
        waitForText("Website")
        assertNull(device.find("Notifications"))
    }

    @Test
    fun chosenThemesAreTheClouds() {
        startToCategorySelection()
        tapWhenShown("Themes (4)")
        waitForScreen("SelectThemesScreen")
        tapWhenShown(" Dierentuin")
        device.tap(" Lichaam")
        device.tap("Save")
        toCategorySelection()
        waitForText("Themes (2)")
        assertNotNull(device.find("Boerderij"))
        assertNotNull(device.find("Eten en drinken"))
        assertNull(device.find("Dierentuin"))
        assertNull(device.find("Lichaam"))
    }

    @Test
    fun remindersArePostedOnTheDefaultChannelAndTheRatingOneOpensTheRateScreen() {
        // A user who has played for 46 minutes already (the app's usage clock, kept in its preferences).
        RuntimeEnvironment.getApplication().getSharedPreferences("app-usage-duration", Context.MODE_PRIVATE)
                .edit().putLong("appUsageSinceInstallation", 46).commit()
        // The usage minutes were committed synchronously above, so they are stored before the
        // program starts and reads them.
        System.setProperty("tkl.skipSplashScreen", "true")
        device = Device.start(TklFreeAndroidLauncherActivity::class.java, null)
        tapWhenShown("English")
        waitForScreen("ChooseLearningLanguageScreen")
        tapWhenShown("Dutch")
        waitForScreen("NotificationsToggleScreen")
        tapWhenShown("Yes, please")
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(device.activity()).lastRequestedPermission.requestedPermissions.single())
        device.answerPermissionRequest(true)

        // The reminders in 2, 9 and 16 days and, after 45 minutes of use, the request for a rating.
        val alarmManager = shadowOf(device.activity().getSystemService(AlarmManager::class.java))
        // Three reminders plus the rating request make four alarms; scheduling happens after the
        // permission is granted, so the test polls for it.
        waitFor("4 alarms") { alarmManager.scheduledAlarms.size == 4 }

        // The device fires the alarms; each posts its notification.
        val notificationManager = shadowOf(device.activity().getSystemService(NotificationManager::class.java))
        for (alarm in alarmManager.scheduledAlarms) {
            // Sending each alarm's `PendingIntent` stands for the device firing it.
            alarm.operation!!.send()
        }
        waitFor("4 notifications") { notificationManager.allNotifications.size == 4 }
        val notifications = notificationManager.allNotifications
        // All four notifications go to one channel and carry one title; only their texts differ,
        // and three texts cover them, so two share one.
        assertEquals(listOf("default"), notifications.map { it.channelId }.distinct())
        assertEquals(listOf("Learn Words"), notifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.distinct())
        assertEquals(setOf("Do you like the app? Please rate it.", "Time to play and learn some words!", "Your words are waiting for you."),
                notifications.map { it.extras.getString(Notification.EXTRA_TEXT) }.toSet())
        val rating = notifications.single { it.extras.getString(Notification.EXTRA_TEXT) == "Do you like the app? Please rate it." }

        // The program has ended; a tap on the rating notification starts it on the rate screen.
        assertTrue(shadowOf(rating.contentIntent).isActivity)
        // `restart` starts the program again with the notification's saved intent. The new device
        // replaces the field, so `close` ends it.
        device = device.restart(shadowOf(rating.contentIntent).savedIntent)
        waitForScreen("AppStoreRateScreen")
        waitForText("Would you rate us in Play Store?")
        // The rate screen must open in a running activity, not one that is already finishing.
        assertFalse(device.isFinished)
    }

}
