/*
 * Reports whether the resources for a given theme name have already been downloaded.
 */
package com.sybeno.tkl.service.api.sound;

import com.sybeno.tkl.data.formats.ThemeName;

public interface HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService {

    boolean haveResourcesBeenDownloaded(ThemeName themeName);

}
