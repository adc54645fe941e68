package com.sybeno.tkl.jobs

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.content.ClipboardManager
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.pay.Information
import com.badlogic.gdx.pay.PurchaseManagerConfig
import com.badlogic.gdx.pay.PurchaseObserver
import com.badlogic.gdx.pay.Transaction
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.sybeno.tkl.androidcommon.tklfree.TklFreeAndroidLauncherActivity
import com.sybeno.tkl.start.Device
import com.sybeno.tkl.ui.commons.cards.WordImageActor
import com.sybeno.tkl.ui.parentalgate.ParentalGatePopup
import com.sybeno.tkl.ui.parentalgate.ParentalGateTerm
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
import java.util.Date
import java.util.concurrent.CompletableFuture

/**
 * The jobs of purchases, the free trial, activation codes, the game's server, deep links and push
 * messages, each driven from the program's start as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {

    private var device: Device? = null

    @After
    fun close() {
        device?.close()
    }

    private fun start(): Device = Device.start(TklFreeAndroidLauncherActivity::class.java, null).also { device = it }

    /** Lets the program run until it shows this screen (its class's simple name). */
    private fun Device.waitFor(screen: String, seconds: Float = 15f) {
        var left = seconds
        while (!screenName().endsWith(".$screen") && left > 0) {
            frames(0.1f)
            left -= 0.1f
        }
        check(screenName().endsWith(".$screen")) { "Not on $screen but on ${screenName()}:\n${describe()}" }
        // The screen settles (it fades in) before it takes taps.
        frames(0.5f)
    }

    /** Lets the program run until this text shows. */
    private fun Device.waitForText(text: String, seconds: Float = 10f) {
        var left = seconds
        while (find(text) == null && left > 0) {
            frames(0.1f)
            left -= 0.1f
        }
        checkNotNull(find(text)) { "No \"$text\" on ${screenName()}:\n${describe()}" }
    }

    /** A new user's first launch, up to the themes: languages, no reminders, no free trial. */
    private fun Device.toCategorySelection() {
        waitFor("ChooseInstructionLanguageScreen")
        tap("English")
        waitFor("ChooseLearningLanguageScreen")
        tap("Dutch")
        waitFor("NotificationsToggleScreen")
        tap("No, thanks")
        waitFor("StartFreeTrialScreen")
        tap("No, thanks")
        waitFor("CategorySelectionScreen")
        frames(0.5f)
    }

    /** Runs on the program's render thread, between frames, and gives its result. */
    private fun <T> Device.onGdx(block: () -> T): T {
        val result = CompletableFuture<T>()
        Gdx.app.postRunnable {
            try {
                result.complete(block())
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        while (!result.isDone) {
            frames(0.02f)
        }
        return result.get()
    }

    private fun Actor.descendants(): Sequence<Actor> =
        sequenceOf(this) + if (this is Group) children.asSequence().flatMap { it.descendants() } else emptySequence()

    /**
     * The parent's answer to the gate: the picture of the term the instruction names, as the
     * parent sees it.
     */
    private fun Device.passParentalGate() {
        frames(0.5f)
        val (x, y) = onGdx {
            val popup = stage().root.descendants().filterIsInstance<ParentalGatePopup>().first()
            val terms = field(popup, "termsToShow") as List<*>
            val instruction = popup.descendants().filterIsInstance<Label>()
                .map { it.text.toString() }.first { it.startsWith("Tap the picture of: ") }.removePrefix("Tap the picture of: ")
            val index = terms.indexOfFirst { (it as ParentalGateTerm).text == instruction }
            val picture = popup.descendants().filterIsInstance<WordImageActor>().elementAt(index)
            val point = picture.localToStageCoordinates(Vector2(picture.width / 2, picture.height / 2))
            picture.stage.stageToScreenCoordinates(point)
            point.x.toInt() to point.y.toInt()
        }
        tap(x, y)
    }

    /** The stage of the screen shown. */
    private fun stage(): Stage {
        val display = field(Gdx.app.applicationListener, "screenDisplay")!!
        val screen = display.javaClass.getMethod("getScreen").invoke(display)
        return (screen.javaClass.getMethod("getRootGroup").invoke(screen) as Group).stage
    }

    private fun field(target: Any, name: String): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }.get(target)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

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
        assertTrue(device.find("€19.99 6 months €3.34 per month -33%")!!.enabled)

        device.tap("Restore subscription")
        device.waitForText("No subscription could be restored.")
        assertTrue(device.find("Restore subscription")!!.enabled)

        device.back()
        device.waitFor("CategorySelectionScreen")
        device.tap("Boerderij")
        device.waitFor("SubscribeAllOffersScreen")
    }

    /** A store that sells: test code only (the program's billing stand-in answers unpaid). */
    @Implements(PurchaseManagerGoogleBilling::class)
    class PayingStore {
        private var observer: PurchaseObserver? = null

        @Implementation
        fun install(observer: PurchaseObserver, config: PurchaseManagerConfig, autoFetchInformation: Boolean) {
            this.observer = observer
            observer.handleInstall()
        }

        @Implementation
        fun installed(): Boolean = observer != null

        @Implementation
        fun purchase(identifier: String) {
            observer!!.handlePurchase(object : Transaction() {
                override fun getIdentifier() = identifier
                override fun isPurchased() = true
                override fun getPurchaseTime() = Date()
                override fun getPurchaseCost() = 1999
                override fun getPurchaseCostCurrency() = "EUR"
            })
        }

        @Implementation
        fun getInformation(identifier: String) = Information("€19.99", "EUR", 19.99, null)
            .takeIf { identifier == "level_1_months_6" } ?: Information(null, null, null, null)
    }

    @Test
    @Config(shadows = [PayingStore::class], instrumentedPackages = ["com.badlogic.gdx.pay.android.googlebilling"])
    fun aPaidSubscriptionOpensTheLockedThemes() {
        val device = start()
        device.toCategorySelection()
        device.tap("Boerderij")
        device.waitFor("SubscribeAllOffersScreen")
        device.waitForText("€19.99 6 months €3.34 per month ")
        device.tap("€19.99 6 months €3.34 per month ")
        device.passParentalGate()
        // Bought: the theme opens, and so do the others that were locked.
        device.waitFor("GameSelectionScreen")
        device.back()
        device.waitFor("CategorySelectionScreen")
        device.frames(0.5f)
        device.tap("Boerderij")
        device.waitFor("GameSelectionScreen")
    }

    @Test
    fun aRefusedActivationCodeIsClearedAndTheAppStaysUnpaid() {
        val device = start()
        device.toCategorySelection()
        device.tap("Menu")
        device.tap("Activate code")
        device.passParentalGate()
        device.waitFor("ActivateCodeScreen")
        for (digit in "123456789012") {
            device.tap("$digit")
        }
        assertNotNull(device.find("1234-5678-9012"))
        val (backspace, paste) = device.elements().filter { it.text == "Button" }
        device.tap(backspace.centerX(), backspace.centerY())
        assertNotNull(device.find("1234-5678-901?"))
        assertFalse(device.find("Activate code")!!.enabled)

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "4321-8765-2109"))
        device.tap(paste.centerX(), paste.centerY())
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

    /** The activity that takes this link, as the system finds it through the manifest. */
    private fun linkIntent(link: String): Pair<Class<out Activity>, Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0)
        assertEquals("activities for $link", 1, found.size)
        @Suppress("UNCHECKED_CAST")
        return Class.forName(found[0].activityInfo.name) as Class<out Activity> to intent
    }

    private val Device.controller get() = field(this, "controller") as ActivityController<*>

    /** The user follows another link (from elsewhere) while the program runs. */
    private fun Device.follow(link: String) {
        val (_, intent) = linkIntent(link)
        controller.pause()
        frames(0.1f)
        controller.newIntent(intent).resume()
        frames(0.2f)
    }

    @Test
    fun deepLinksOpenAThemeAnActivationCodeAndTheSubscription() {
        val (activity, intent) = linkIntent("https://www.app.example/app-links/open-theme?n=zoo&l=de")
        val device = Device.start(activity, intent).also { device = it }
        device.waitFor("GameSelectionScreen")
        device.back()
        device.waitFor("CategorySelectionScreen")
        // l: the themes in the learning language it names.
        device.waitForText("Essen und Trinken")

        device.follow("com.tkl.app://open/app-links/activate?c=432187652109")
        device.waitFor("ActivateCodeScreen")
        assertNotNull(device.find("4321-8765-2109"))

        device.follow("https://www.app.example/app-links/subscribe")
        device.waitFor("SubscribeAllOffersScreen")
        device.waitForText("€4.99 1 month  ")
    }

    @Test
    fun anUnknownLinkFallsBackToTheFirstScreen() {
        val (activity, intent) = linkIntent("https://www.app.example/app-links/no-such-thing?l=nl")
        val device = Device.start(activity, intent).also { device = it }
        device.waitFor("ChooseInstructionLanguageScreen")
    }

    @Test
    fun aPushMessageOpensItsPageAndItsLinkOnce() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .putExtra("google.sent_time", System.currentTimeMillis())
            .putExtra("tkl_url_to_open", " https://www.app.example/news/ ")
            .putExtra("tkl_deeplink_to_launch", "https://www.app.example/app-links/subscribe")
        val device = Device.start(TklFreeAndroidLauncherActivity::class.java, intent).also { device = it }
        device.waitFor("SubscribeAllOffersScreen")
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
    fun explore() {
        val device = start()
        device.toCategorySelection()
        device.tap("Menu")
        device.frames(1f)
        println(device.describe())
        device.tap("Activate code")
        device.frames(1f)
        println(device.screenName())
        println(device.describe())
        device.passParentalGate()
        device.frames(2f)
        println(device.screenName())
        println(device.describe())
    }
}
