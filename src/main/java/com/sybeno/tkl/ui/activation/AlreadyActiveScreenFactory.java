/*
 * Creates an already-active screen from a background image file name and a listener for its close
 * request.
 */
package com.sybeno.tkl.ui.activation;

public interface AlreadyActiveScreenFactory {
    AlreadyActiveScreen create(String backgroundImageFilename, AlreadyActiveScreenListener listener);
}
