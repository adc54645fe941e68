// Stand-in for gdx-dialogs: makes new dialogs of a given kind.
package de.tomgrill.gdxdialogs.core

class GDXDialogs {
    fun <T> newDialog(dialogType: Class<T>): T = dialogType.getDeclaredConstructor().newInstance()
}
