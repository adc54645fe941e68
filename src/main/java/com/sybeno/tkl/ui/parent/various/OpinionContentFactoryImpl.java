/*
 * Keeps the native language repository, the resource provider and the logo resource name, and
 * passes them to every OpinionContent it creates.
 */
package com.sybeno.tkl.ui.parent.various;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;

/**
 * Each create call returns a new OpinionContent, in the native language current at that moment,
 * with initialize already run.
 */
public class OpinionContentFactoryImpl implements OpinionContentFactory
{
	private NativeLanguageRepository nativeLanguageRepository;
	private ResourceProvider resourceProvider;
	/**
	 * The same logo resource name goes to every content this factory builds.
	 */
	private String appLogoResourceName;

	public OpinionContentFactoryImpl(NativeLanguageRepository nativeLanguageRepository, ResourceProvider resourceProvider, String appLogoResourceName)
	{
		this.nativeLanguageRepository = nativeLanguageRepository;
		this.resourceProvider = resourceProvider;
		this.appLogoResourceName = appLogoResourceName;
	}

	@Override
	public OpinionContent create(OpinionContent.Listener listener)
	{
		// Only the bundle is fetched on each call. The resource provider and logo name are passed
		// unchanged to every content.
		OpinionContent content = new OpinionContent(nativeLanguageRepository.getBundle(), resourceProvider, appLogoResourceName);
		content.initialize(listener);
		return content;
	}
}
