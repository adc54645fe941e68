/*
 * Builds a NagScreenControllerImpl on each invoke call. It resolves the screen display from
 * Provided and, through req, the paid-content repository and both screen factories from sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.finish.nag.NagScreenControllerImpl
import org.ooverkommelig.req

internal class NagScreenControllerProvider(
        private val provided: AppsCommonApplicationSgd.Provided,
        private val sgd: AppsCommonApplicationSgd
) : () -> NagScreenControllerImpl {
    override fun invoke() =
            NagScreenControllerImpl(req(provided.screenDisplay()),
                    req(sgd.isPaidContentAvailableRepository),
                    req(sgd.purchaseCategoryScreenFactory),
                    req(sgd.upgradeToProNagScreenFactory))
}
