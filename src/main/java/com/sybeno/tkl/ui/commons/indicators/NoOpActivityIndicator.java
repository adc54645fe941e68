/*
 * Implements the activity indicator by printing a line to standard output on each show or hide.
 */
package com.sybeno.tkl.ui.commons.indicators;

public class NoOpActivityIndicator implements ActivityIndicator 
{
	@Override
	public void hide() 
	{
		System.out.println("ActivityIndicator hide");
	}
	
	@Override
	public void show() 
	{
		System.out.println("ActivityIndicator show");
	}
}
