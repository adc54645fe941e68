/*
 * A plain text contributor line: createActor passes the stored text to the factory's createText.
 */
package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.scenes.scene2d.Actor;

class StaticContributorLine implements ContributorLine
{
	private final String text;

	StaticContributorLine(String text)
	{
		this.text = text;
	}

	@Override
	public Actor createActor(ContributorLineActorFactory factory)
	{
		return factory.createText(text);
	}
}
