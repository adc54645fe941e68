package com.sybeno.tkl.jobs

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.pay.Information
import com.badlogic.gdx.pay.PurchaseManagerConfig
import com.badlogic.gdx.pay.PurchaseObserver
import com.badlogic.gdx.pay.Transaction
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.sybeno.tkl.start.Device
import com.sybeno.tkl.ui.commons.cards.WordImageActor
import com.sybeno.tkl.ui.parentalgate.ParentalGatePopup
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Date
import java.util.concurrent.CompletableFuture

// What the games and purchases tests do on the device as a user would, how they look into the
// program while it runs, and the store that sells, for the tests alone.

/** Lets the program run until the condition holds. */
fun Device.waitUntil(what: String, seconds: Float = 10f, condition: () -> Boolean) {
    var left = seconds
    while (!condition() && left > 0) {
        frames(0.1f)
        left -= 0.1f
    }
    check(condition()) { "No $what on ${screenName()}:\n${describe()}" }
}

/** Lets the program run until it shows this screen (its class's simple name), settled: screens fade in. */
fun Device.waitFor(screen: String, seconds: Float = 15f) {
    waitUntil(screen, seconds) { screenName().endsWith(".$screen") }
    frames(0.5f)
}

fun Device.waitForText(text: String, seconds: Float = 10f) = waitUntil("\"$text\"", seconds) { find(text) != null }

/** Runs on the program's render thread, between frames, and gives its result. */
fun <T> Device.onGdx(block: () -> T): T {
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

fun field(target: Any, name: String): Any? {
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

/** The program's current screen (on the render thread). */
fun screen(): Any {
    val display = field(Gdx.app.applicationListener, "screenDisplay")!!
    return display.javaClass.getMethod("getScreen").invoke(display)
}

/** What the current screen shows (on the render thread). */
fun rootGroup(): Group {
    val screen = screen()
    return screen.javaClass.getMethod("getRootGroup").invoke(screen) as Group
}

fun Actor.descendants(): Sequence<Actor> =
    sequenceOf(this) + if (this is Group) children.asSequence().flatMap { it.descendants() } else emptySequence()

/** Taps the middle of an actor, also one that only its children make touchable (a card). */
fun Device.tap(actor: Actor) {
    val point = onGdx {
        actor.stage.stageToScreenCoordinates(actor.localToStageCoordinates(Vector2(actor.width / 2, actor.height / 2)))
    }
    tap(point.x.toInt(), point.y.toInt())
}

/** A new user's first launch, up to the themes: languages, no reminders, no free trial. */
fun Device.toCategorySelection() {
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

/** The parental gate showing on the current screen, if any (on the render thread). */
fun gatePopup(): ParentalGatePopup? = rootGroup().descendants().filterIsInstance<ParentalGatePopup>().lastOrNull { it.isVisible }

/** The parent's answer to the gate: the picture that its instruction names. */
fun Device.passParentalGate() {
    waitUntil("parental gate") { onGdx { gatePopup() } != null }
    frames(0.5f)
    tap(onGdx {
        val popup = gatePopup()!!
        val named = field(popup, "correctTermIndex") as Int
        popup.descendants().filterIsInstance<WordImageActor>().elementAt(named)
    })
}

/** A store that sells: test code only (the program's billing stand-in answers unpaid). */
@Implements(PurchaseManagerGoogleBilling::class)
open class PayingStore {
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
    open fun getInformation(identifier: String) = Information("€19.99", "EUR", 19.99, null)
        .takeIf { identifier == "level_1_months_6" } ?: Information(null, null, null, null)
}
