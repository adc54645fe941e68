/*
 * Implements ChildButtonFactory by stacking a square icon above a dark label in a table and
 * wrapping that table in a Button with an empty style. A ClickListener on the button forwards each
 * click to the caller's listener. The icon is looked up by a path built from the lowercased icon
 * name.
 */
package com.sybeno.tkl.ui.child

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.LabelFactory

class ChildButtonFactoryImpl(private val resourceProvider: ResourceProvider, private val labelFactory: LabelFactory) :
    ChildButtonFactory {
    override fun createChildButton(buttonData: ChildButtonFactory.ButtonData, listener: ChildButtonFactory.Listener): Button {

        val buttonContent = Table()
        buttonContent.row()
        // The icon name is lowercased into the path, so "Bear" loads tkl-ui/child_icons/bear.png;
        // the resource provider must hold that region. size(256f) sets both width and height.
        buttonContent.add(Image(resourceProvider.getTextureRegion("tkl-ui/child_icons/${buttonData.iconName.lowercase()}.png")))
            .size(256f)

        // Starts a second row 20 units below the icon for the name label.
        buttonContent.row().padTop(20f)
        buttonContent.add(labelFactory.createDarkTextSmall(buttonData.displayName))

        // An empty ButtonStyle has no background drawables, so only the icon and label are drawn.
        val button = Button(buttonContent, Button.ButtonStyle())
        button.addListener(object : ClickListener() {
            // Fires after a press and release over the button; the event and coordinates are not
            // passed on.
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                listener.click()
            }
        })
        return button
    }
}
