package com.sybeno.tkl.ui.commons.popups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sybeno.tkl.ui.assets.ResourceProvider;

/**
 * A popup whose content is placed in the window as it is, without a scroll pane.
 */
abstract public class NonscrollingContentPopupWindow extends PopupWindow
{
	protected NonscrollingContentPopupWindow(ResourceProvider resourceProvider)
	{
		super(resourceProvider);
	}

	@Override
	protected void createContentPane(Actor content)
	{
		windowTable.add(content).pad(100f).expand().fill();
	}
}
