/*
 * Supplies the specifications for the buttons shown in an about view.
 */
package com.sybeno.tkl.ui.parent.various;

import java.util.Collection;

public interface AboutButtonsProvider
{
	public Collection getSpecifications();
}
