package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Builds the actor of one contributor line, by the kind of line.
 */
public interface ContributorLineActorFactory
{
	Actor createEmailAddress(String emailAddress);

	Actor createText(String text);

	Actor createWebsiteAddress(String websiteAddress);
}
