/*
 * Declares lookups by logical path for sprites, widget styles, colors, drawables, audio, particle
 * effects and textures. ResourceProviderImpl resolves each path against loaded skins, texture
 * atlases or standalone assets, so the matching assets must already have been loaded.
 */
package com.sybeno.tkl.ui.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.sybeno.tkl.ui.category.components.RepeatingNinepatchDrawable;
import com.sybeno.tkl.ui.commons.IconTextButton;

/**
 * Central class for accessing UI resources.
 */
public interface ResourceProvider {

    /**
     * ResourceProviderImpl creates a new Sprite on each call, while the style, audio and texture
     * getters return objects held by the loaded assets.
     */
    Sprite createSprite(String path);

    /**
     * Returns every sprite stored under the path's resource key in its skin or atlas;
     * ResourceProviderImpl does not accept standalone textures here.
     */
    Array<Sprite> createSprites(String path);

    Button.ButtonStyle getButtonStyle(String path);

    CheckBox.CheckBoxStyle getCheckBoxStyle(String path);

    Color getColor(String path);

    Drawable getDrawable(String path);

    IconTextButton.IconTextButtonStyle getIconTextButtonStyle(String path);

    ImageButton.ImageButtonStyle getImageButtonStyle(String path);

    ImageTextButton.ImageTextButtonStyle getImageTextButtonStyle(String path);

    Label.LabelStyle getLabelStyle(String path);

    Music getMusic(String path);

    ParticleEffect getParticleEffect(String path);

    /**
     * ResourceProviderImpl returns null for paths that are not in a skin.
     */
    RepeatingNinepatchDrawable getRepeatingNinepatchDrawable(String path);

    ScrollPane.ScrollPaneStyle getScrollPaneStyle(String path);

    SelectBox.SelectBoxStyle getSelectBoxStyle(String path);

    Sound getSound(String path);

    Texture getTexture(String path);

    TextureRegion getTextureRegion(String path);
}
