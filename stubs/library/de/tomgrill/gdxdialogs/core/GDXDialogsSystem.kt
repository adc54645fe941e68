// Stand-in for gdx-dialogs: installs the dialogs of the platform (here the stand-in text prompt).
package de.tomgrill.gdxdialogs.core

object GDXDialogsSystem {
    @JvmStatic
    fun install(): GDXDialogs = GDXDialogs()
}
