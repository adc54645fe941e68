/*
 * Contract for building an AboutContent bound to one AboutContent.Listener.
 */
package com.sybeno.tkl.ui.parent.various;

public interface AboutContentFactory
{
	AboutContent create(AboutContent.Listener listener);
}
