/*
 * Contract for building a SorryContent bound to one SorryContent.Listener.
 */
package com.sybeno.tkl.ui.parent.various;

public interface SorryContentFactory
{
	SorryContent create(SorryContent.Listener listener);
}
