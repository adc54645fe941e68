/*
 * Gives a hash string for the sound files of one language and theme.
 */
package com.sybeno.tkl.service.api.sound;

import com.sybeno.tkl.data.formats.ThemeName;
import com.sybeno.tkl.service.api.domain.Language;

public interface LanguageTermSetSoundFilesHashService {

    String getHash(Language language, ThemeName themeName);

}
