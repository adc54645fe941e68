package com.sybeno.tkl.ui.commons.effects;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.sound.SoundPlayer;

/**
 * Each effect is new, so it counts the popups that show at the moment it is created.
 */
public class BalloonOverlayEffectFactoryImpl implements BalloonOverlayEffectFactory
{
	private final ResourceProvider resourceProvider;
	private final SoundPlayer soundPlayer;
	private final PopupStack popupStack;

	public BalloonOverlayEffectFactoryImpl(ResourceProvider resourceProvider, SoundPlayer soundPlayer, PopupStack popupStack)
	{
		this.resourceProvider = resourceProvider;
		this.soundPlayer = soundPlayer;
		this.popupStack = popupStack;
	}

	@Override
	public BalloonOverlayEffect create()
	{
		return new BalloonOverlayEffectImpl(resourceProvider, soundPlayer, popupStack);
	}
}
