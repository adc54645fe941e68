/*
 * Creates a BalloonOverlayEffect; BalloonOverlayEffectFactoryImpl makes a new one per call.
 */
package com.sybeno.tkl.ui.commons.effects;

public interface BalloonOverlayEffectFactory
{
	BalloonOverlayEffect create();
}
