/*
 * Creates an activation-code screen from a background image file name and a listener for its
 * requests.
 */
package com.sybeno.tkl.ui.activation;

public interface ActivateCodeScreenFactory {
    ActivateCodeScreen create(String backgroundImageFileName, ActivateCodeScreenListener listener);
}
