package com.sybeno.tkl.jobs

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.pay.FreeTrialPeriod
import com.badlogic.gdx.pay.Information
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.androidcommon.tklfree.TklFreeAndroidLauncherActivity
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.memory.MemoryCard
import com.sybeno.tkl.service.api.memory.MemoryGame
import com.sybeno.tkl.service.api.quiz.QuizGame
import com.sybeno.tkl.service.api.sound.HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService
import com.sybeno.tkl.start.Device
import com.sybeno.tkl.ui.finish.GameFinishedPopupWindow
import com.sybeno.tkl.ui.finish.Score
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.util.Properties

/**
 * The games of a free theme, each played from the program's start as a new user would: game
 * selection, memory, puzzle, quiz, slideshow, the game finished popup and the theme word list.
 */
@RunWith(RobolectricTestRunner::class)
class GamesTest {

    private var device: Device? = null

    @After
    fun close() {
        device?.close()
    }

    private fun start(): Device {
        System.setProperty("tkl.skipSplashScreen", "true")
        return Device.start(TklFreeAndroidLauncherActivity::class.java, null).also { device = it }
    }

    /** The game finished popup on the current screen (on the render thread). */
    private fun finishedPopup(): GameFinishedPopupWindow? =
        rootGroup().descendants().filterIsInstance<GameFinishedPopupWindow>().firstOrNull()

    private fun Device.popup(): GameFinishedPopupWindow? = onGdx { finishedPopup() }

    /** A point of the game's world where the device shows it. */
    private fun toScreen(viewport: Viewport, x: Float, y: Float): Vector2 {
        val point = viewport.project(Vector2(x, y))
        return Vector2(point.x, Gdx.graphics.height - point.y)
    }

    private fun Device.tapWhenEnabled(text: String, seconds: Float = 10f) {
        waitUntil("enabled \"$text\"", seconds) { find(text)?.enabled == true }
        tap(text)
    }

    /** From the themes to the game selection of the zoo, a free theme. */
    private fun Device.toGameSelection() {
        toCategorySelection()
        tap("Dierentuin")
        waitFor("GameSelectionScreen")
        waitForText("All words")
    }

    /** The game finished popup's score, once it shows. */
    private fun Device.finishedScore(seconds: Float = 15f): Score {
        waitUntil("game finished popup", seconds) { popup() != null }
        frames(1f)
        return field(popup()!!, "score") as Score
    }

    /**
     * Taps a button of the game finished popup; again if a rising balloon took the tap (a tap on
     * a balloon pops it and goes no further).
     */
    private fun Device.tapOnFinishedPopup(text: String) {
        var left = 5
        do {
            tap(text)
            frames(0.5f)
        } while (onGdx { finishedPopup() != null && gatePopup() == null } && --left > 0)
    }

    /** Past the upgrade nag, which lets a user without paid content go on after five seconds. */
    private fun Device.passUpgradeNag() {
        waitFor("UpgradeToProNagScreen")
        tapWhenEnabled("No, thanks", 8f)
    }

    private fun preferences(): Properties = Properties().apply {
        Gdx.app.getPreferences("preferences").get().forEach { (key, value) -> setProperty(key, value.toString()) }
    }

    @Test
    fun aFreeThemeShowsItsGamesTheRepeatSettingAndTheWordList() {
        val device = start()
        device.toGameSelection()
        for (game in listOf("Look and listen", "Memory", "Quiz", "Puzzle")) {
            assertTrue(game, device.find(game)!!.enabled)
        }
        device.waitForText("1")
        device.tap("+")
        device.waitForText("2")
        device.tap("-")
        device.tap("-")
        device.waitForText("-")
        assertFalse(device.find("-")!!.enabled)
        assertEquals("0", preferences().getProperty("WORD_REPEAT_COUNT"))
        // Kept: the theme's next game selection shows it, and the slideshow shows each word once.
        device.back()
        device.waitFor("CategorySelectionScreen")
        device.frames(1f)
        device.tap("Dierentuin")
        device.waitFor("GameSelectionScreen")
        device.waitForText("All words")
        assertFalse(device.find("-")!!.enabled)
        device.tap("Look and listen")
        device.waitForText("1 / 10")
        device.tap(" Stop")
        device.waitFor("GameSelectionScreen")

        device.tapWhenEnabled("All words")
        device.waitFor("ThemeWordsScreen")
        for (word in listOf("Dierentuin", "Zoo", "aap", "monkey", "olifant", "elephant", "zebra", "tijger", "tiger", "De leeuw brult.", "The lion roars.")) {
            assertNotNull(word, device.find(word))
        }
        device.back()
        device.waitFor("GameSelectionScreen")
    }

    /** Whether the program streamed this sound of the theme from where it unpacked the theme's sounds. */
    private fun Device.streamedThemeSound(name: String) = Gdx.files.local("sound").list().any { streamed(it.child(name).file()) }

    /**
     * Goes on through the slideshow to the first word that has a sentence and lets it speak; gives
     * the word's sound and its sentence's sound.
     */
    private fun Device.toSlideWithSentence(): Pair<String, String> {
        waitForText("1 / 10")
        frames(1f)
        val next = elements().last { it.text == "bigarrow" }
        var slide = 1
        while (true) {
            val word = onGdx { (field(screen(), "gameTerms") as List<*>)[field(screen(), "currentIndex") as Int] as GameTerm }.learningWord
            if (word.spokenSentenceTextResourceName != null) {
                frames(3f)
                return Pair(word.spokenTextResourceName, word.spokenSentenceTextResourceName!!)
            }
            tap(next.centerX(), next.centerY())
            waitForText("${++slide} / 10")
        }
    }

    @Test
    fun theSentencesSettingIsKeptAndTheSlideshowSpeaksTheSentencesOnlyWhenItIsOn() {
        val device = start()
        device.toGameSelection()
        // The zoo's words have sentences, so the setting shows; it is on until a choice is made.
        assertNotNull(device.find("Sentences"))
        device.tap("Yes")
        device.waitForText("No")
        assertEquals("false", preferences().getProperty("MUST_PLAY_SENTENCES"))
        device.tap("-")
        device.tap("Look and listen")
        device.waitFor("SlideshowScreen")
        val (word, sentence) = device.toSlideWithSentence()
        assertTrue(device.streamedThemeSound(word))
        assertFalse(device.streamedThemeSound(sentence))
        device.tap(" Stop")
        device.waitFor("GameSelectionScreen")

        device.waitForText("No")
        device.tap("No")
        device.waitForText("Yes")
        assertEquals("true", preferences().getProperty("MUST_PLAY_SENTENCES"))
        device.tap("Look and listen")
        device.waitFor("SlideshowScreen")
        assertTrue(device.streamedThemeSound(device.toSlideWithSentence().second))
    }

    /** A device that reaches no server (its connections go to a closed port). */
    private class Offline : ProxySelector() {
        private val closedPort = ServerSocket(0).use { it.localPort }

        override fun select(uri: URI): List<Proxy> = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", closedPort)))

        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
    }

    /**
     * With the device offline, from the start to the zoo's game selection waiting for its sounds;
     * the steps get the device and what brings it online again.
     */
    private fun offlineOnTheZoosWaitingGameSelection(steps: (device: Device, goOnline: () -> Unit) -> Unit) {
        val online = ProxySelector.getDefault()
        ProxySelector.setDefault(Offline())
        try {
            val device = start()
            device.toCategorySelection()
            device.tap("Dierentuin")
            device.waitFor("GameSelectionScreen")
            device.waitForText("Getting the sounds ready...")
            steps(device) { ProxySelector.setDefault(online) }
        } finally {
            ProxySelector.setDefault(online)
        }
    }

    @Test
    fun gameSelectionWaitsForTheThemeSoundsUntilTheDeviceIsOnline() = offlineOnTheZoosWaitingGameSelection { device, goOnline ->
        assertNull(device.find("All words"))
        device.frames(2f)
        assertTrue(device.screenName().endsWith(".GameSelectionScreen"))

        goOnline()
        device.waitForText("All words", 15f)
        assertNull(device.find("Getting the sounds ready..."))
    }

    @Test
    fun leavingTheWaitingGameSelectionStaysOnTheThemesWhenTheSoundsArrive() = offlineOnTheZoosWaitingGameSelection { device, goOnline ->
        val waiting = device.onGdx { screen() }
        val downloaded = field(waiting, "haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService")
            as HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService
        val zoo = (field(waiting, "category") as Category).themeName
        device.tap("back-on-background")
        device.waitFor("CategorySelectionScreen")

        goOnline()
        device.waitUntil("the zoo's sounds", 15f) { downloaded.haveResourcesBeenDownloaded(zoo) }
        device.frames(3f)
        assertTrue(device.screenName().endsWith(".CategorySelectionScreen"))
    }

    /** A store that offers its subscriptions with a free trial: test code only. */
    @Implements(PurchaseManagerGoogleBilling::class)
    class TrialOfferingStore : PayingStore() {
        @Implementation
        override fun getInformation(identifier: String) =
            Information("€19.99", "EUR", 19.99, FreeTrialPeriod(7, FreeTrialPeriod.PeriodUnit.DAY))
    }

    @Test
    @Config(shadows = [TrialOfferingStore::class], instrumentedPackages = ["com.badlogic.gdx.pay.android.googlebilling"])
    fun aLockedThemeOffersTheFreeTrialOnItsGameSelection() {
        val device = start()
        device.toCategorySelection()
        device.tap("Boerderij")
        device.waitFor("GameSelectionScreen")
        device.waitForText("Start free trial")
        device.tap("Memory")
        device.frames(0.5f)
        assertTrue(device.screenName().endsWith(".GameSelectionScreen"))
        device.tap("Maybe later")
        device.waitFor("CategorySelectionScreen")
    }

    /** The current memory round's cards, their terms, and the game. */
    private fun Device.memoryRound(): Triple<List<Actor>, List<String>, MemoryGame> = onGdx {
        val screen = screen()
        val cards = (field(screen, "wordImageActors") as Array<*>).map { it as Actor }
        val game = field(screen, "game") as MemoryGame
        Triple(cards, cards.indices.map { (game.getCard(it) as MemoryCard).word.term.termCode }, game)
    }

    @Test
    fun memoryScoresTheMovesMadeAndPicksTheNextRoundsWords() {
        val device = start()
        device.toGameSelection()
        device.tap("-")
        device.tap("Memory")
        device.waitFor("MemorySizeSelectionScreen")
        for (size in listOf("3 words", "6 words", "10 words")) {
            assertNotNull(size, device.find(size))
        }
        device.tap("6 words")
        // No repeats: the 10 words in rounds of 6 pairs make 2 rounds, 12 pairs.
        val roundsTerms = mutableListOf<Set<String>>()
        var moves = 0
        repeat(2) { round ->
            device.waitFor("MemoryGameScreen")
            device.waitUntil("cards", 5f) { device.onGdx { field(screen(), "wordImageActors") } != null }
            assertEquals(listOf(round + 1, 2), device.onGdx { listOf(field(screen(), "currentRound"), field(screen(), "totalRounds")) })
            // The round's overlay goes away before the cards take taps.
            device.frames(2.5f)
            val (cards, terms, game) = device.memoryRound()
            roundsTerms += terms.toSet()
            // Four wrong turns, then every pair.
            repeat(4) {
                val other = terms.indexOfFirst { it != terms[0] }
                device.tap(cards[0])
                device.frames(0.3f)
                device.tap(cards[other])
                device.frames(1.6f)
                moves++
            }
            for (first in terms.indices) {
                val second = (first + 1 until terms.size).firstOrNull { terms[it] == terms[first] } ?: continue
                val word = device.onGdx { game.getCard(first).text }
                device.tap(cards[first])
                device.frames(0.3f)
                device.tap(cards[second])
                moves++
                // The match popup shows the pair's word on both cards; continue takes it away.
                device.waitForText("continue", 5f)
                assertEquals(2, device.elements().count { it.kind == "text" && it.text == word })
                device.frames(0.3f)
                device.tap("continue")
                device.waitUntil("the pair taken away", 5f) { device.find("continue") == null }
                device.frames(1.2f)
            }
        }
        assertEquals(20, moves)
        // The second round plays the 4 words the first round left out.
        assertEquals(10, (roundsTerms[0] + roundsTerms[1]).size)
        // 20 moves for 12 pairs: at most twice the pairs, 2 stars.
        assertEquals(Score.MEDIUM_SCORE, device.finishedScore())

        device.tapOnFinishedPopup("Next game")
        device.passUpgradeNag()
        device.waitFor("GameSelectionScreen")
    }

    @Test
    fun puzzlePiecesDraggedToTheirPlacesFinishThePuzzle() {
        val device = start()
        device.toGameSelection()
        device.tap("-")
        device.tap("Puzzle")
        device.waitFor("PuzzleGameScreen")
        // The rounds bar shows its apples in the row below its label.
        device.waitUntil("the rounds bar", 5f) { device.onGdx { field(screen(), "progressTopBarIndicator") } != null }
        device.onGdx {
            val bar = (field(screen(), "progressTopBarIndicator") as Group).children
            val label = bar.first { it is Label }
            assertTrue(bar.filterIsInstance<Image>().all { it.y + it.height <= label.y })
        }
        // No repeats: the 10 words in rounds of 4 pieces make 3 rounds.
        var wrongDrops = 0
        var pieces = listOf<PuzzlePieceGraphics>()
        repeat(3) { round ->
            val previous = pieces
            device.waitUntil("round ${round + 1}'s pieces", 15f) {
                pieces = device.onGdx { (field(screen(), "currentPieces") as com.badlogic.gdx.utils.Array<*>).map { it as PuzzlePieceGraphics } }
                pieces.size == 4 && pieces.none { it in previous }
            }
            // The places pop up one by one.
            device.frames(2f)
            val viewport = device.onGdx { field(screen(), "contentViewport") as Viewport }
            fun Sprite.middle() = toScreen(viewport, x + width / 2, y + height / 2)
            for (piece in pieces) {
                val from = device.onGdx { piece.piece.middle() }
                if (wrongDrops == 0) {
                    // Dropped on another piece's place, it goes back to the bar.
                    val elsewhere = device.onGdx { pieces.first { it !== piece && it.target.x != piece.target.x }.target.middle() }
                    device.drag(from.x.toInt(), from.y.toInt(), elsewhere.x.toInt(), elsewhere.y.toInt())
                    device.frames(1f)
                    assertFalse(piece.puzzlePiece.isSolved)
                    wrongDrops++
                }
                val to = device.onGdx { piece.target.middle() }
                device.drag(from.x.toInt(), from.y.toInt(), to.x.toInt(), to.y.toInt())
                device.frames(0.5f)
                assertTrue(piece.puzzlePiece.isSolved)
            }
        }
        // A finished puzzle scores 3 stars.
        assertEquals(Score.HIGH_SCORE, device.finishedScore(20f))
        // A tapped balloon pops.
        device.frames(2f)
        val (viewport, balloons) = device.onGdx {
            val effect = field(finishedPopup()!!, "balloonOverlayEffect")!!
            (field(effect, "viewport") as Viewport) to (field(effect, "balloons") as com.badlogic.gdx.utils.Array<*>)
        }
        val (balloon, at) = device.onGdx {
            val balloon = balloons.first { (field(it!!, "body") as Sprite).y > 0 }!!
            val body = field(balloon, "body") as Sprite
            balloon to toScreen(viewport, body.x + body.width / 2, body.y + body.height / 2)
        }
        device.tap(at.x.toInt(), at.y.toInt())
        assertFalse(device.onGdx { balloons.any { it === balloon } })

        device.tapOnFinishedPopup("Other theme")
        device.passUpgradeNag()
        device.waitFor("CategorySelectionScreen")
    }

    @Test
    fun quizRecordsRightAndWrongAnswersInItsResult() {
        val device = start()
        device.toGameSelection()
        device.tap("Quiz")
        device.waitFor("QuizModeSelectionScreen")
        // Listening: the word is spoken, not shown.
        device.tap("Listening")
        device.waitFor("QuizGameScreen")
        device.waitForText("1 / 10")
        val question = device.onGdx { (field(screen(), "game") as QuizGame).questionTerm.learningWord.text }
        assertNull(device.find(question))
        device.tap(" Stop")
        device.waitFor("GameSelectionScreen")
        device.tap("Quiz")
        device.waitFor("QuizModeSelectionScreen")
        // No child is active, so the quiz asks for a name.
        System.setProperty("tkl.textPromptAnswer", "Anna")
        try {
            device.tap("edit-icon-button")
            device.waitForText("Anna")
        } finally {
            System.clearProperty("tkl.textPromptAnswer")
        }
        device.tap("Reading")
        device.waitFor("QuizGameScreen")
        // Every third question is first answered wrong: 4 of the 10.
        val wrong = mutableListOf<String>()
        for (asked in 0 until 10) {
            device.waitUntil("question ${asked + 1}") { device.onGdx { field(screen(), "mayAnswerQuestion") == true && (field(screen(), "game") as QuizGame).questionIndex == asked } }
            val (game, cards) = device.onGdx { (field(screen(), "game") as QuizGame) to (field(screen(), "cards") as com.badlogic.gdx.utils.Array<*>).map { it as Actor } }
            val correct = device.onGdx { game.correctIndex }
            if (asked % 3 == 0) {
                wrong += device.onGdx { game.questionTerm.termCode }
                device.tap(cards[(correct + 1) % cards.size])
                device.frames(0.3f)
            }
            assertNotNull(device.find(device.onGdx { game.questionTerm.learningWord.text }))
            device.tap(cards[correct])
        }
        // 6 of 10 right at once: 2 stars.
        assertEquals(Score.MEDIUM_SCORE, device.finishedScore())
        assertNotNull(device.find("Test results"))

        val results = Gdx.files.local("game-results").list()
        assertEquals(1, results.size)
        val result = Properties().apply { results[0].read().use { load(it) } }
        assertEquals("TERM_QUIZ_READING", result.getProperty("game"))
        assertEquals("zoo", result.getProperty("categoryCode"))
        assertEquals("Anna", result.getProperty("childDisplayName"))
        assertEquals(wrong.toSet(), result.getProperty("incorrectTermCodes").split(",").toSet())
        assertEquals(6, result.getProperty("correctTermCodes").split(",").size)
        // Without a portal activation code nothing is uploaded.
        assertEquals("", Gdx.files.local("results-upload-history/data.txt").readString("UTF-8"))

        // The parent sees it among the test results, behind the parental gate.
        device.tapOnFinishedPopup("Test results")
        device.passParentalGate()
        device.waitFor("TestResultsScreen")
        device.waitForText("Dierentuin: Quiz (reading)")
        assertNotNull(device.find(":60%"))
        assertNotNull(device.find(" - Anna"))
    }

    @Test
    fun slideshowGoesNextAndPreviousToItsEnd() {
        val device = start()
        device.toGameSelection()
        device.tap("-")
        device.tap("Look and listen")
        device.waitFor("SlideshowScreen")
        device.waitForText("1 / 10")
        device.frames(1f)
        val (previous, next) = device.elements().filter { it.text == "bigarrow" }
        assertFalse(previous.enabled)
        device.tap(next.centerX(), next.centerY())
        device.waitForText("2 / 10")
        device.tap(previous.centerX(), previous.centerY())
        device.waitForText("1 / 10")
        for (slide in 2..10) {
            device.tap(next.centerX(), next.centerY())
            device.waitForText("$slide / 10")
            device.frames(0.6f)
        }
        assertNull(device.popup())
        device.tap(next.centerX(), next.centerY())
        assertEquals(Score.HIGH_SCORE, device.finishedScore())

        device.tapOnFinishedPopup("Play again")
        device.passUpgradeNag()
        device.waitFor("SlideshowScreen")
        device.waitForText("1 / 10")
    }
}
