/*
 * Declares how a SlideshowScreen is built from one Category and a SlideshowListener.
 */
package com.sybeno.tkl.ui.slideshow;

import com.sybeno.tkl.service.api.domain.Category;

public interface SlideshowScreenFactory
{
	public SlideshowScreen create(
		Category category,
		SlideshowListener slideshowResultsHandler);
}
