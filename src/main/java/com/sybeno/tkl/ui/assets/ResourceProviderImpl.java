/*
 * Resolves logical resource paths to loaded libGDX objects. Each path is looked up first in the
 * skin map, then in the texture-atlas map, and is otherwise treated as a standalone asset on the
 * AssetManager. Widget styles and colors are resolved only through skins, via get(). Assets must
 * already have been loaded through the same AssetManager, since AssetManager.get() throws for
 * assets that are not loaded. Standalone textures are switched to linear filtering when fetched.
 */
package com.sybeno.tkl.ui.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.sybeno.tkl.ui.category.components.RepeatingNinepatchDrawable;
import com.sybeno.tkl.ui.commons.IconTextButton;

public class ResourceProviderImpl implements ResourceProvider {

    private final AssetManager assetManager;
    /**
     * Maps a logical path to a collection path plus the resource key inside that collection.
     */
    private final ResourceToCollectionMap skinsMap;
    private final ResourceToCollectionMap textureAtlasMap;

    public ResourceProviderImpl(AssetManager assetManager, ResourceToCollectionMap skinsMap, ResourceToCollectionMap textureAtlasMap) {
        this.assetManager = assetManager;
        this.skinsMap = skinsMap;
        this.textureAtlasMap = textureAtlasMap;
    }

    /**
     * True unless both the minification and the magnification filters are already Linear.
     */
    private boolean doesNotHaveCorrectFilters(Texture texture) {
        return texture.getMinFilter() != Texture.TextureFilter.Linear || texture.getMagFilter() != Texture.TextureFilter.Linear;
    }

    private Skin getSkin(String path) {
        return assetManager.get(path, Skin.class);
    }

    private TextureAtlas getTextureAtlas(String path) {
        return assetManager.get(path, TextureAtlas.class);
    }

    @Override
    public Sprite createSprite(String path) {
        Sprite sprite;
        ResourceInCollectionKey resourceInCollectionKey = skinsMap.getKeyFor(path);
        if (resourceInCollectionKey != null) {
            Skin skin = getSkin(resourceInCollectionKey.getCollectionPath());
            // A skin exposes its images through its texture atlas, so the sprite is cut from that
            // atlas.
            sprite = skin.getAtlas().createSprite(resourceInCollectionKey.getResourceKey());
        }
        else {
            resourceInCollectionKey = textureAtlasMap.getKeyFor(path);
            if (resourceInCollectionKey == null) {
                sprite = new Sprite(getTexture(path));
            }
            else {
                TextureAtlas textureAtlas = getTextureAtlas(resourceInCollectionKey.getCollectionPath());
                sprite = textureAtlas.createSprite(resourceInCollectionKey.getResourceKey());
            }
        }
        // Only the atlas branches can yield null, when the atlas has no region under the resource
        // key.
        if (sprite == null) {
            throw new IllegalArgumentException("No sprite found for path: " + path);
        }
        return sprite;
    }

    /**
     * Unlike createSprite, a path found in neither map throws GdxRuntimeException instead of
     * falling back to a texture.
     */
    @Override
    public Array<Sprite> createSprites(String path) {
        TextureAtlas textureAtlas;
        ResourceInCollectionKey resourceInCollectionKey = skinsMap.getKeyFor(path);
        if (resourceInCollectionKey != null) {
            Skin skin = getSkin(resourceInCollectionKey.getCollectionPath());
            textureAtlas = skin.getAtlas();
        }
        else {
            resourceInCollectionKey = textureAtlasMap.getKeyFor(path);
            if (resourceInCollectionKey == null) {
                throw new GdxRuntimeException("Unknown resource: " + path);
            }
            textureAtlas = getTextureAtlas(resourceInCollectionKey.getCollectionPath());
        }
        // TextureAtlas returns every region with this name; the array is empty if there are none.
        return textureAtlas.createSprites(resourceInCollectionKey.getResourceKey());
    }

    /**
     * Handles only skin entries and passes the type to Skin.get, which looks up the named resource
     * of that class. For example, getColor("tkl-ui/blue-gray") works only if that path is in the
     * skin map.
     */
    public Object get(String path, Class type) {
        ResourceInCollectionKey resourceInCollectionKey = skinsMap.getKeyFor(path);
        if (resourceInCollectionKey == null) {
            throw new GdxRuntimeException("No " + type.getName() + " registered with name: " + path);
        }
        Skin skin = getSkin(resourceInCollectionKey.getCollectionPath());
        return skin.get(resourceInCollectionKey.getResourceKey(), type);
    }

    @Override
    public Button.ButtonStyle getButtonStyle(String path) {
        return (Button.ButtonStyle) get(path, Button.ButtonStyle.class);
    }

    @Override
    public CheckBox.CheckBoxStyle getCheckBoxStyle(String path) {
        return (CheckBox.CheckBoxStyle) get(path, CheckBox.CheckBoxStyle.class);
    }

    @Override
    public Color getColor(String path) {
        return (Color) get(path, Color.class);
    }

    @Override
    public Drawable getDrawable(String path) {
        ResourceInCollectionKey resourceInCollectionKey = skinsMap.getKeyFor(path);
        // A skin entry uses the skin's own drawable. Anything else becomes a SpriteDrawable over a
        // new sprite, so atlas regions and standalone textures also work.
        return resourceInCollectionKey != null ? getSkin(resourceInCollectionKey.getCollectionPath()).getDrawable(resourceInCollectionKey.getResourceKey()) : new SpriteDrawable(createSprite(path));
    }

    @Override
    public IconTextButton.IconTextButtonStyle getIconTextButtonStyle(String path) {
        return (IconTextButton.IconTextButtonStyle) get(path, IconTextButton.IconTextButtonStyle.class);
    }

    @Override
    public ImageButton.ImageButtonStyle getImageButtonStyle(String path) {
        return (ImageButton.ImageButtonStyle) get(path, ImageButton.ImageButtonStyle.class);
    }

    @Override
    public ImageTextButton.ImageTextButtonStyle getImageTextButtonStyle(String path) {
        return (ImageTextButton.ImageTextButtonStyle) get(path, ImageTextButton.ImageTextButtonStyle.class);
    }

    @Override
    public Label.LabelStyle getLabelStyle(String path) {
        return (Label.LabelStyle) get(path, Label.LabelStyle.class);
    }

    @Override
    public Music getMusic(String path) {
        return assetManager.get(path, Music.class);
    }

    @Override
    public ParticleEffect getParticleEffect(String path) {
        return assetManager.get(path, ParticleEffect.class);
    }

    @Override
    public RepeatingNinepatchDrawable getRepeatingNinepatchDrawable(String path) {
        ResourceInCollectionKey resourceInCollectionKey = skinsMap.getKeyFor(path);
        // Returns null for paths outside the skin map, even when the texture-atlas map knows the
        // path.
        return resourceInCollectionKey != null ? new RepeatingNinepatchDrawable(getTextureRegion(path)) : null;
    }

    @Override
    public ScrollPane.ScrollPaneStyle getScrollPaneStyle(String path) {
        return (ScrollPane.ScrollPaneStyle) get(path, ScrollPane.ScrollPaneStyle.class);
    }

    @Override
    public SelectBox.SelectBoxStyle getSelectBoxStyle(String path) {
        return (SelectBox.SelectBoxStyle) get(path, SelectBox.SelectBoxStyle.class);
    }

    @Override
    public Sound getSound(String path) {
        return assetManager.get(path, Sound.class);
    }

    @Override
    public Texture getTexture(String path) {
        Texture texture = assetManager.get(path, Texture.class);
        // The texture is shared through the AssetManager, so setting the filter here changes it
        // for every user.
        if (doesNotHaveCorrectFilters(texture)) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        return texture;
    }

    @Override
    public TextureRegion getTextureRegion(String path) {
        TextureRegion textureRegion;

        ResourceInCollectionKey resourceInCollectionKey = skinsMap.getKeyFor(path);
        if (resourceInCollectionKey != null) {
            Skin skin = getSkin(resourceInCollectionKey.getCollectionPath());
            textureRegion = skin.getRegion(resourceInCollectionKey.getResourceKey());
        }
        else {
            resourceInCollectionKey = textureAtlasMap.getKeyFor(path);
            if (resourceInCollectionKey != null) {
                TextureAtlas textureAtlas = getTextureAtlas(resourceInCollectionKey.getCollectionPath());
                textureRegion = textureAtlas.findRegion(resourceInCollectionKey.getResourceKey());
            }
            else {
                // Fallback: a region covering the whole standalone texture.
                textureRegion = new TextureRegion(getTexture(path));
            }
        }

        // A 96 pixel wide white texel region is cropped by 24 pixels on each side.
        if (path.equals("tkl-ui/white_texel.png") && textureRegion.getRegionWidth() == 96) {
            textureRegion.setRegion(textureRegion.getRegionX() + 24, textureRegion.getRegionY() + 24, textureRegion.getRegionWidth() - 48, textureRegion.getRegionHeight() - 48);
        }

        // findRegion returns null when the atlas has no region under the key.
        if (textureRegion == null) {
            throw new IllegalArgumentException("No texture region found for path: " + path);
        }
        return textureRegion;
    }
}
