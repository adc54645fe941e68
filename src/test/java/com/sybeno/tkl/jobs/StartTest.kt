package com.sybeno.tkl.jobs

import android.app.NotificationManager
import android.content.Context
import com.sybeno.tkl.androidcommon.tklfree.TklFreeAndroidLauncherActivity
import com.sybeno.tkl.start.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start path, driven from the launcher as a user would: splash, the first launch's language
 * choice, the category selection screen, a second start and the back key.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private var device: Device? = null

    @After
    fun close() {
        device?.close()
        System.clearProperty("tkl.skipSplashScreen")
    }

    private fun start(skipSplashScreen: Boolean = true): Device {
        if (skipSplashScreen) System.setProperty("tkl.skipSplashScreen", "true") else System.clearProperty("tkl.skipSplashScreen")
        return Device.start(TklFreeAndroidLauncherActivity::class.java, null).also { device = it }
    }

    /**
     * Runs frames until the screen's class name ends with this name, then half a second more (as a
     * user looks before tapping); the screens seen on the way are kept.
     */
    private fun Device.waitFor(screen: String, seconds: Float = 10f, seen: MutableList<String>? = null): Device {
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (!screenName().endsWith(".$screen") && System.nanoTime() < end) {
            frames(0.05f)
            val name = screenName().substringAfterLast('.')
            if (seen != null && seen.lastOrNull() != name) seen.add(name)
        }
        assertEquals(screen, screenName().substringAfterLast('.'))
        frames(0.5f)
        return this
    }

    /** First launch: English spoken, Dutch learned, no reminders, no free trial. */
    private fun Device.chooseLanguagesToCategorySelection(): Device {
        waitFor("ChooseInstructionLanguageScreen").tap("English")
        waitFor("ChooseLearningLanguageScreen").tap("Dutch")
        waitFor("NotificationsToggleScreen").tap("No, thanks")
        waitFor("StartFreeTrialScreen").tap("No, thanks")
        return waitFor("CategorySelectionScreen")
    }

    @Test
    fun launcherShowsTheLoadingScreenThenTheSplashScreen() {
        val seen = mutableListOf<String>()
        val device = start(skipSplashScreen = false)
        seen.add(device.screenName().substringAfterLast('.'))
        // The splash screen draws its logo each frame; it stays at least its 3 seconds.
        device.waitFor("ChooseInstructionLanguageScreen", 15f, seen)
        assertEquals(listOf("LoadingScreen", "SplashScreen"), seen.take(2))
        val notifications = device.activity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel("default"))
    }

    @Test
    fun firstLaunchChoosesLanguagesThenShowsOneCloudPerThemeWithPaidThemesLocked() {
        val device = start().chooseLanguagesToCategorySelection()
        val clouds = device.elements().filter { it.text.startsWith("cloud-") }
        assertEquals(4, clouds.size)
        for (theme in listOf("Dierentuin", "Eten en drinken", "Lichaam", "Boerderij")) {
            assertNotNull(theme, device.find(theme))
        }
        // The farm is paid: its locked cloud offers the subscription.
        device.tap("Boerderij")
        device.waitFor("SubscribeAllOffersScreen")
        device.back()
        // The zoo is free: it opens the game selection.
        device.waitFor("CategorySelectionScreen").tap("Dierentuin")
        device.waitFor("GameSelectionScreen")
    }

    @Test
    fun secondStartGoesStraightToCategorySelectionWithTheLanguagesKept() {
        val first = start().chooseLanguagesToCategorySelection()
        val second = first.restart(null).also { device = it }
        assertTrue(first.isFinished)

        val seen = mutableListOf<String>()
        second.waitFor("CategorySelectionScreen", seen = seen)
        assertTrue(seen.toString(), seen.none { it.startsWith("Choose") })
        assertNotNull(second.find("Dierentuin"))
    }

    @Test
    fun backKeyClosesTheTopScreen() {
        val device = start().chooseLanguagesToCategorySelection()
        device.tap("Dierentuin")
        device.waitFor("GameSelectionScreen")
        device.back()
        device.waitFor("CategorySelectionScreen")
        // Category selection is the top level: closing it ends the program.
        device.back()
        device.frames(0.2f)
        assertTrue(device.isFinished)
    }
}
