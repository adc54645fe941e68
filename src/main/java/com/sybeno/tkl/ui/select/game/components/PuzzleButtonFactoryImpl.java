/*
 * Holds the resource provider, shader and puzzle piece graphics factory shared by all puzzle
 * buttons. Each call to create builds a new PuzzleButton from these three and the given drawable
 * name suffix.
 */
package com.sybeno.tkl.ui.select.game.components;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphicsFactory;

public class PuzzleButtonFactoryImpl implements PuzzleButtonFactory {

	private ResourceProvider resourceProvider;
	private ShaderProgram targetShader;
	private PuzzlePieceGraphicsFactory puzzlePieceGraphicsFactory;

	public PuzzleButtonFactoryImpl(ResourceProvider resourceProvider, ShaderProgram targetShader, PuzzlePieceGraphicsFactory puzzlePieceGraphicsFactory) {
		this.resourceProvider = resourceProvider;
		this.targetShader = targetShader;
		this.puzzlePieceGraphicsFactory = puzzlePieceGraphicsFactory;
	}

	@Override
	public PuzzleButton create(String drawableNameSuffix) {
		return new PuzzleButton(resourceProvider, targetShader, puzzlePieceGraphicsFactory, drawableNameSuffix);
	}
}
