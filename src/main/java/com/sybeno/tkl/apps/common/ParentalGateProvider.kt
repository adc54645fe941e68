/*
 * Chooses the ParentalGate when invoked. If Provided reports protection enabled, it returns a
 * PopupParentalGate built from the popup stack, the sgd popup factory and the resource manager;
 * otherwise it returns a DisabledParentalGate.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parentalgate.DisabledParentalGate
import com.sybeno.tkl.ui.parentalgate.ParentalGate
import com.sybeno.tkl.ui.parentalgate.PopupParentalGate
import org.ooverkommelig.req

internal class ParentalGateProvider(
        private val provided: AppsCommonApplicationSgd.Provided,
        private val sgd: AppsCommonApplicationSgd
) : () -> ParentalGate {
    override fun invoke(): ParentalGate =
            (if (req(provided.isParentalGateProtectionEnabled())) {
                PopupParentalGate(req(provided.popupStack()),
                                  req(sgd.parentalGatePopupFactory),
                                  req(provided.resourceManager()))
            } else {
                DisabledParentalGate()
            })
}
