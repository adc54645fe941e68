/*
 * Builds a fixed list of three about buttons, in order privacy policy, terms and website, each
 * pairing an identifier string with a URL. The privacy and website URLs are read from injected
 * providers on every getSpecifications call, so a later change in a provider shows up in the next
 * list. Each provider value is cast to String, so a provider yielding another type throws
 * ClassCastException there.
 */
package com.sybeno.tkl.ui.parent.various;

import java.util.Arrays;
import java.util.Collection;

import javax.inject.Provider;

public class ConnectedAboutButtonsProvider implements AboutButtonsProvider
{
	private Provider privacyUrl;
	private Provider websiteUrl;

	public ConnectedAboutButtonsProvider( Provider privacyUrl, Provider websiteUrl )
	{
		this.privacyUrl = privacyUrl;
		this.websiteUrl = websiteUrl;
	}
	
	private AboutButtonSpecification createPrivacySpecification()
	{
		return new AboutButtonSpecification( "privacy.policy", (String)privacyUrl.get() );
	}
	
	private AboutButtonSpecification createTermsSpecification()
	{
		return new AboutButtonSpecification( "terms.conditions", "https://www.example-app.example/terms-of-use/" );
	}
	
	private AboutButtonSpecification createWebsiteSpecification()
	{
		return new AboutButtonSpecification( "website", (String)websiteUrl.get() );
	}
	
	@Override
	public Collection getSpecifications()
	{
		return Arrays.asList( createPrivacySpecification(), createTermsSpecification(), createWebsiteSpecification() );
	}
}
