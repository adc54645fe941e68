package com.sybeno.tkl.ui.parent.various;

/**
 * A button on the about content: the bundle key of its text and the URI it opens.
 */
public class AboutButtonSpecification
{
	private final String textResourceKey;
	private final String uri;

	public AboutButtonSpecification(String textResourceKey, String uri)
	{
		this.textResourceKey = textResourceKey;
		this.uri = uri;
	}

	public String getTextResourceKey()
	{
		return textResourceKey;
	}

	public String getUri()
	{
		return uri;
	}
}
