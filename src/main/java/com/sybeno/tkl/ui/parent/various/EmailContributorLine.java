/*
 * A contributor line whose createActor passes the stored email address to the factory's
 * createEmailAddress, so the factory decides how it looks.
 */
package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.scenes.scene2d.Actor;

class EmailContributorLine implements ContributorLine
{
	private final String emailAddress;

	EmailContributorLine(String emailAddress)
	{
		this.emailAddress = emailAddress;
	}

	@Override
	public Actor createActor(ContributorLineActorFactory factory)
	{
		return factory.createEmailAddress(emailAddress);
	}
}
