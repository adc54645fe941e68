/*
 * Builds an about panel entirely in its constructor, adding one row at a time. The rows are a
 * centered title, a wrapped description with the application name and learning languages, an
 * optional contributors section, an optional row of link buttons, a version label and, when one is
 * stored, a grouped activation code. Each value is read once from the injected repositories and
 * bundle while the constructor runs, so later changes show only in a new instance. The version
 * label also copies the notification token to the clipboard on touch, and stop clicks are
 * forwarded to the supplied Listener.
 */
package com.sybeno.tkl.ui.parent.various

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.Value
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Clipboard
import com.sybeno.tkl.service.api.LanguageLocalizer
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.contributor.Contributor
import com.sybeno.tkl.service.api.contributor.ContributorRepository
import com.sybeno.tkl.service.api.version.VersionRepository
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.ButtonFactory

class AboutContent(
    private val bundle: TklBundle,
    private val resourceProvider: ResourceProvider,
    private val languageLocalizer: LanguageLocalizer,
    aboutButtonsProvider: AboutButtonsProvider,
    private val buttonFactory: ButtonFactory,
    private val versionRepository: VersionRepository,
    private val applicationName: String,
    private val contributorRepository: ContributorRepository,
    private val contributorLineActorFactory: ContributorLineActorFactory,
    private val preferencesRepository: PreferencesRepository,
    private val notificationToken: String,
    private val clipboard: Clipboard,
    private val listener: Listener
) : ParentContent() {
    /**
     * Receives the stop click that this content gets through its overridden onStopClicked.
     */
    interface Listener {
        fun onStopClicked()
    }

    companion object {}

    init {
        // The content keeps its own preferred size instead of stretching over its parent.
        setFillParent(false)

        add(createTitle())
            .width(Value.prefWidth)
            .center()
        row()

        // fillX lets the wrapped label take the full column width, because a wrapping label's
        // width comes from its cell rather than from its text.
        add(createText()).fillX()
        // No row() is called before this, since addContributors starts its own rows and adds
        // nothing when there are no contributors.
        addContributors()
        @Suppress("UNCHECKED_CAST")
        val buttonSpecifications = aboutButtonsProvider.getSpecifications() as Collection<AboutButtonSpecification>
        // The button row is left out when there are no specifications, so no empty table is added.
        if (buttonSpecifications.isNotEmpty()) {
            row()
            add(createButtons(buttonSpecifications))
        }
        row()
        add(createVersion())
        // The activation code row appears only when a code is stored; createActivationCode reads
        // the code again and relies on this check for its non-null assertion.
        val portalActivationCode = preferencesRepository.portalActivationCode
        if (portalActivationCode != null) {
            row()
            add(createActivationCode())
        }
    }

    /**
     * Adds a heading row, then every line of every contributor as its own row, in the order the
     * repository returns them; a new converter is built for each contributor.
     */
    private fun addContributors() {
        @Suppress("UNCHECKED_CAST")
        val contributors = contributorRepository.getAllContributorsThatMayBeMentioned() as List<Contributor>
        if (contributors.isEmpty()) return
        row()
        add(createContributorsHeading()).fillX()
        for (contributor in contributors) {
            @Suppress("UNCHECKED_CAST")
            val contributorLines = ContributorToLinesConverter(bundle).convertToLines(contributor) as List<ContributorLine>
            createContributorActors(contributorLines)
        }
    }

    /**
     * Shows the code as three groups of four characters, so ABCD1234WXYZ becomes ABCD-1234-WXYZ.
     * The code must have at least 12 characters or substring throws, and any characters after the
     * twelfth are not shown.
     */
    private fun createActivationCode(): Actor {
        val code = preferencesRepository.portalActivationCode!!
        val first = code.substring(0, 4)
        val second = code.substring(4, 8)
        val third = code.substring(8, 12)
        val text = "$first-$second-$third"
        return Label(text, resourceProvider.getLabelStyle("tkl-ui/default-dark"))
    }

    private fun createButton(buttonSpecification: AboutButtonSpecification): Actor {
        val result = Table()
        // Each button gets a fixed 625 by 125 cell, whatever the length of its text.
        result.add(createButtonContents(buttonSpecification)).size(625f, 125f)
        return result
    }

    private fun createButtonContents(buttonSpecification: AboutButtonSpecification): Actor =
        buttonFactory.createSecondaryButton(
            { Gdx.net.openURI(buttonSpecification.uri) },
            buttonSpecification.textResourceKey
        )

    private fun createButtons(buttonSpecifications: Collection<AboutButtonSpecification>): Actor {
        return Table().apply {
            // All buttons sit side by side in a single row with 20 units between them, since no
            // row() is called inside the loop.
            defaults().space(20f)
            for (buttonSpecification in buttonSpecifications) {
                add(createButton(buttonSpecification))
            }
        }
    }

    /**
     * Requires at least one line, because an empty list makes the subList and last-index calls
     * throw. Every line but the last gets zero bottom padding, while the last keeps the cell
     * default. With three lines, the first two get padBottom(0) and the third does not.
     */
    private fun createContributorActors(lines: List<ContributorLine>) {
        for (line in lines.subList(0, lines.size - 1)) {
            row()
            add(line.createActor(contributorLineActorFactory)).padBottom(0f)
        }
        row()
        add(lines[lines.size - 1].createActor(contributorLineActorFactory))
    }

    private fun createContributorsHeading(): Actor {
        return createWrappingDefaultDarkLabel(bundle.get("contributor.heading"))
    }

    private fun createText(): Actor {
        return createWrappingDefaultDarkLabel(bundle.format("parent.about.text", applicationName, languageLocalizer.learningLanguages()))
    }

    private fun createTitle(): Actor = Label(bundle.get("parent.about.title"), resourceProvider.getLabelStyle("tkl-ui/header-dark"))

    private fun createVersion(): Actor = Label(bundle.get("parent.about.version_label") + " " + versionRepository.get(), resourceProvider.getLabelStyle("tkl-ui/default-dark-small"))
        .apply {
            // Tapping the version copies the device notification token to the clipboard
            addListener(object : ClickListener() {
                // Overriding touchUp instead of clicked copies the token whenever a touch that
                // began on the label ends, even outside it. Calling super first keeps
                // ClickListener's pressed-state tracking working.
                override fun touchUp(event: InputEvent, x: Float, y: Float, pointer: Int, button: Int) {
                    super.touchUp(event, x, y, pointer, button)
                    clipboard.contents = notificationToken
                }
            })
        }

    private fun createWrappingDefaultDarkLabel(text: String): Actor = Label(text, resourceProvider.getLabelStyle("tkl-ui/default-dark")).apply { setWrap(true) }

    /**
     * Passes the stop click on to the listener given at construction.
     */
    override fun onStopClicked() {
        listener.onStopClicked()
    }
}
