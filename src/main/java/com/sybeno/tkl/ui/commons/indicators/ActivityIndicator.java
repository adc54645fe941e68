package com.sybeno.tkl.ui.commons.indicators;

/**
 * Tells the user that work is going on, for example while a purchase is made.
 */
public interface ActivityIndicator 
{
	void hide();
	
	void show();
}
