package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * One line of a contributor in the about content; it picks the factory method for its kind.
 */
public interface ContributorLine
{
	Actor createActor(ContributorLineActorFactory factory);
}
