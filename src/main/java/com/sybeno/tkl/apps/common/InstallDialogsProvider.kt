/*
 * Installs the libGDX dialogs system by calling GDXDialogsSystem.install each time it is invoked,
 * and returns the resulting GDXDialogs handle.
 */
package com.sybeno.tkl.apps.common

import de.tomgrill.gdxdialogs.core.GDXDialogs
import de.tomgrill.gdxdialogs.core.GDXDialogsSystem

internal object InstallDialogsProvider : () -> GDXDialogs {
    override operator fun invoke(): GDXDialogs = GDXDialogsSystem.install()
}
