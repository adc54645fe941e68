/*
 * Turns contributor details into scene2d actors. Plain text becomes a dark label. Email and
 * website addresses become link-styled labels that open a URI through the platform's network
 * module when clicked. Email addresses get a mailto prefix, while website addresses are opened
 * exactly as given.
 */
package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class ClickableUrlsContributorLineActorFactory implements ContributorLineActorFactory
{

	private ResourceProvider resourceProvider;

	public ClickableUrlsContributorLineActorFactory( ResourceProvider resourceProvider )
	{
		this.resourceProvider = resourceProvider;
	}
	
	/**
	 * Shared by both address methods, so links always look and behave the same. The text is only
	 * displayed; the final uri is captured by the listener and is what gets opened.
	 */
	private Actor createLink( String text, final String uri )
	{
		Actor actor = new Label( text, resourceProvider.getLabelStyle( "tkl-ui/link" ) );
		actor.addListener( new ClickListener()
		{
			@Override
			public void clicked( InputEvent event, float x, float y )
			{
				Net net = Gdx.net;
				net.openURI( uri );
			}
		} );
		return actor;
		
	}

	@Override
	public Actor createEmailAddress( final String emailAddress )
	{
		return createLink( emailAddress, "mailto:" + emailAddress );
	}

	@Override
	public Actor createText( String text )
	{
		return new Label( text, resourceProvider.getLabelStyle( "tkl-ui/default-dark" ) );
	}

	@Override
	public Actor createWebsiteAddress( final String websiteAddress )
	{
		return createLink( websiteAddress, websiteAddress );
	}
}
