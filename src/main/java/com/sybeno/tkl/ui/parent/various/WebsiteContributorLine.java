/*
 * A website contributor line: createActor passes the stored address to the factory's
 * createWebsiteAddress, which decides how it looks.
 */
package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.scenes.scene2d.Actor;

class WebsiteContributorLine implements ContributorLine
{
	private final String websiteAddress;

	WebsiteContributorLine(String websiteAddress)
	{
		this.websiteAddress = websiteAddress;
	}

	@Override
	public Actor createActor(ContributorLineActorFactory factory)
	{
		return factory.createWebsiteAddress(websiteAddress);
	}
}
