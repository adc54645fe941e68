/*
 * Contract for building an OpinionContent bound to one OpinionContent.Listener.
 */
package com.sybeno.tkl.ui.parent.various;

public interface OpinionContentFactory
{
	OpinionContent create(OpinionContent.Listener listener);
}
