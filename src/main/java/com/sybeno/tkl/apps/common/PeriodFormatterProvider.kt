/*
 * Supplies the subscription detail formatter, built on the native language repository from
 * Provided, as a SubscribeDetailFormatter.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.localisation.SubscribeDetailFormatter
import org.ooverkommelig.req

internal class PeriodFormatterProvider(
        private val provided: AppsCommonApplicationSgd.Provided
) : () -> SubscribeDetailFormatter {
    override fun invoke() =
            SubscribeDetailFormatter(req(provided.nativeLanguageRepository()))
}
