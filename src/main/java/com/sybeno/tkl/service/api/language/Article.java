package com.sybeno.tkl.service.api.language;

/**
 * Article that matches text and names its spoken text resource.
 */
public interface Article
{
    String getSpokenTextResourceName();

    boolean match( String text );
}
