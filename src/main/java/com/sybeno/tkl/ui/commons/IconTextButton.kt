/*
 * Button laid out as a one-row table with an optional icon cell and an optional text cell. Their
 * order comes from the layout, and one padding value spaces them. When the checked or disabled
 * state changes, the icon is rebuilt from the style, and disabling also restyles the label colour.
 * rotateIcon starts an endless spin on the current icon actor, and stopRotateIcon removes that
 * spin a quarter second later.
 */
package com.sybeno.tkl.ui.commons

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.scenes.scene2d.Action
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Cell
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.utils.Drawable
import com.badlogic.gdx.utils.Timer

open class IconTextButton(
    text: String?,
    private val style: IconTextButtonStyle,
    layout: ButtonLayout,
    padding: Float
) : Button(style) {

    /**
     * Stays null when the style has no icon. Outside code can read it, but only this class sets
     * it.
     */
    var iconCell: Cell<Actor>? = null
        private set
    private var labelCell: Cell<Actor>? = null
    private var label: Label? = null
    /**
     * Stored so stopRotateIcon can remove the same action. It is null when no spin was started or
     * after stopping.
     */
    private var rotateIconAction: Action? = null

    init {
        // Padding applies both around the contents and, through the cell defaults, between the
        // icon and the label.
        pad(padding)
        defaults().space(padding)

        // ICON_RIGHT adds the label first so the icon ends up to its right. Any other layout puts
        // the icon first.
        if (layout == ButtonLayout.ICON_RIGHT) {
            addLabelCellIfTextProvided(text)
            addIconCellIfIconProvided(style)
        } else {
            addIconCellIfIconProvided(style)
            addLabelCellIfTextProvided(text)
        }
        // Sizes the button to its preferred size once the cells are filled.
        setSize(prefWidth, prefHeight)
    }

    private fun addIconCellIfIconProvided(style: IconTextButtonStyle) {
        // With no icon drawable no cell is added, so iconCell stays null and later setIcon calls
        // do nothing.
        if (style.icon != null) {
            this.iconCell = add()
            setIcon()
        }
    }

    private fun addLabelCellIfTextProvided(text: String?) {
        if (text != null) {
            // expandX gives the label cell any spare width.
            this.labelCell = add().expandX()
            setLabel(text)
        }
    }

    private fun createIcon(): Image {
        // The checked icon wins over the disabled one, and each falls back to the normal icon when
        // its drawable is null. For example, a button that is both checked and disabled, with both
        // drawables set, shows iconChecked.
        return if (style.iconChecked != null && isChecked) Image(style.iconChecked) else if (style.iconDisabled != null && isDisabled) Image(
            style.iconDisabled
        ) else Image(style.icon)
    }

    private fun createLabel(text: String?): Label {
        return Label(text, createLabelStyle())
    }

    private fun createLabelStyle(): Label.LabelStyle {
        // Uses the disabled colour only when the button is disabled and that colour is set.
        // Otherwise it uses fontColor.
        val color = if (isDisabled && style.fontColorDisabled != null) {
            style.fontColorDisabled
        } else {
            style.fontColor
        }
        return Label.LabelStyle(style.font, color)
    }

    /**
     * Makes a new Image each time and sizes the cell to that image, so the cell follows the
     * drawable's size.
     */
    private fun setIcon() {
        if (iconCell != null) {
            val icon = createIcon()
            iconCell!!.setActor(icon)
            iconCell!!.size(icon.width, icon.height)
        }
    }

    private fun setLabel(text: String?) {
        // The label is created once; later calls only reattach it. labelCell must already be set.
        if (label == null) {
            label = createLabel(text)
        }
        labelCell!!.setActor(label)
    }

    private fun updateLabelStyle() {
        if (label != null) {
            label!!.style = createLabelStyle()
        }
    }

    fun rotateIcon(): IconTextButton {
        // Each pass turns the icon by 90 degrees over 0.25 seconds, repeated forever. If there is
        // no icon actor, the action is stored but not attached. Returns this so calls can be
        // chained.
        rotateIconAction = Actions.forever(Actions.rotateBy(-90f, 0.25f))
        if (iconCell != null && iconCell!!.actor != null) {
            val actor: Actor = iconCell!!.actor
            // Origin at the centre makes the icon spin in place.
            actor.setOrigin(actor.width / 2, actor.height / 2)
            actor.addAction(rotateIconAction)
        }
        return this
    }

    override fun setChecked(isChecked: Boolean) {
        // The parent call comes first so createIcon sees the new checked state.
        super.setChecked(isChecked)
        setIcon()
    }

    override fun setDisabled(isDisabled: Boolean) {
        super.setDisabled(isDisabled)
        setIcon()
        updateLabelStyle()
    }

    fun setText(str: String?) {
        // Needs a label, so text must have been non-null at construction.
        label!!.setText(str)
    }

    fun stopRotateIcon(): IconTextButton {
        val finalRotationAction: Action? = rotateIconAction
        // The field is cleared before the delay, so a later rotateIcon can store a new action
        // independently.
        rotateIconAction = null
        if (finalRotationAction == null) {
            return this
        }

        // Removal waits 0.25 seconds, the length of one turn step, and acts on whatever actor the
        // icon cell holds at that time.
        Timer.schedule(object: Timer.Task() {
            override fun run() {
                if (iconCell != null && iconCell!!.actor != null) {
                    iconCell!!.actor.removeAction(finalRotationAction)
                }
            }
        }, .25f)

        return this
    }

    enum class ButtonLayout {
        ICON_LEFT, ICON_RIGHT
    }

    /**
     * Extends ButtonStyle with a font, three icon drawables and two font colours. The copy
     * constructor copies each field's reference.
     */
    class IconTextButtonStyle : ButtonStyle {

        var font: BitmapFont? = null
        var icon: Drawable? = null
        var iconChecked: Drawable? = null
        var iconDisabled: Drawable? = null
        var fontColor: Color? = null
        var fontColorDisabled: Color? = null

        constructor()

        constructor(
            up: Drawable?,
            down: Drawable?,
            checked: Drawable?,
            icon: Drawable?,
            iconChecked: Drawable?,
            iconDisabled: Drawable?,
            font: BitmapFont?,
            fontColor: Color?,
            fontColorDisabled: Color?
        ) : super(up, down, checked) {
            this.font = font
            this.icon = icon
            this.iconChecked = iconChecked
            this.iconDisabled = iconDisabled
            this.fontColor = fontColor
            this.fontColorDisabled = fontColorDisabled
        }

        constructor(style: IconTextButtonStyle) : super(style) {
            this.font = style.font
            this.icon = style.icon
            this.iconChecked = style.iconChecked
            this.iconDisabled = style.iconDisabled
            this.fontColor = style.fontColor
            this.fontColorDisabled = style.fontColorDisabled
        }
    }
}
