/*
 * Builds VariousParentContentsScreen instances from ten dependencies that are fixed at
 * construction. The about, opinion and sorry content factories, the app store rate screen factory
 * and the screen display are handed to each screen unchanged. This factory builds no content
 * itself. It only wires the screen and sets which content the screen starts with.
 */
package com.sybeno.tkl.ui.parent.various;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

/**
 * Each create call builds a new screen, labelled in the native language current at that moment,
 * and initializes it with the listener and the first content.
 */
public class VariousParentContentsScreenFactoryImpl implements VariousParentContentsScreenFactory
{
	private final TklBaseScreenConfiguration tklBaseScreenConfiguration;
	private final NativeLanguageRepository nativeLanguageRepository;
	/**
	 * Fixed for each factory, so every screen it builds shows or hides the adults menu the same
	 * way.
	 */
	private final boolean mustShowAdultsMenu;
	private final AdultsMenuFactory adultsMenuFactory;
	/**
	 * The same logo resource name goes to every screen.
	 */
	private final String appLogoResourceName;
	private final ScreenDisplay screenDisplay;
	private final AppStoreRateScreenFactory appStoreRateScreenFactory;
	private final AboutContentFactory aboutContentFactory;
	private final OpinionContentFactory opinionContentFactory;
	private final SorryContentFactory sorryContentFactory;

	public VariousParentContentsScreenFactoryImpl(TklBaseScreenConfiguration tklBaseScreenConfiguration, NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu, AdultsMenuFactory adultsMenuFactory, String appLogoResourceName, ScreenDisplay screenDisplay, AppStoreRateScreenFactory appStoreRateScreenFactory, AboutContentFactory aboutContentFactory, OpinionContentFactory opinionContentFactory, SorryContentFactory sorryContentFactory)
	{
		this.tklBaseScreenConfiguration = tklBaseScreenConfiguration;
		this.nativeLanguageRepository = nativeLanguageRepository;
		this.mustShowAdultsMenu = mustShowAdultsMenu;
		this.adultsMenuFactory = adultsMenuFactory;
		this.appLogoResourceName = appLogoResourceName;
		this.screenDisplay = screenDisplay;
		this.appStoreRateScreenFactory = appStoreRateScreenFactory;
		this.aboutContentFactory = aboutContentFactory;
		this.opinionContentFactory = opinionContentFactory;
		this.sorryContentFactory = sorryContentFactory;
	}

	@Override
	public VariousParentContentsScreen create(VariousParentContentsScreen.Listener listener, ParentContentType initialContentType)
	{
		// The bundle is read on each call. A call made after the native language changes gives a
		// screen in the new language, while screens built earlier keep the bundle they received.
		VariousParentContentsScreen screen = new VariousParentContentsScreen(tklBaseScreenConfiguration, nativeLanguageRepository.getBundle(), mustShowAdultsMenu, adultsMenuFactory, appLogoResourceName, screenDisplay, appStoreRateScreenFactory, aboutContentFactory, opinionContentFactory, sorryContentFactory);
		// The initial content type is applied here rather than in the constructor, so the returned
		// screen already holds its listener and its first content.
		screen.initialize(listener, initialContentType);
		return screen;
	}
}
