/*
 * Single callback through which the already-active screen asks to be closed.
 */
package com.sybeno.tkl.ui.activation;

public interface AlreadyActiveScreenListener {
    void requestClose();
}
