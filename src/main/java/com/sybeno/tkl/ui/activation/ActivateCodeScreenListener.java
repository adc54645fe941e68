/*
 * Callbacks from the activation-code screen: a close request, and activation of an entered code
 * with a callback for the outcome.
 */
package com.sybeno.tkl.ui.activation;

import com.sybeno.tkl.service.api.activation.CodeActivationManager;

public interface ActivateCodeScreenListener {
    void requestClose();

    void requestActivate(String activationCode, CodeActivationManager.ActivationCallback activationCallback);
}
