/*
 * Creates the device name persister on the preferences repository from Provided. Before returning
 * it, it registers the persister as a listener on the code activation manager resolved from sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.activation.CodeActivationManagerImpl
import com.sybeno.tkl.service.impl.device_name.PersistDeviceNameOnDeviceActivationRefresh
import org.ooverkommelig.req

internal class PersistDeviceNameOnDeviceActivationRefreshProvider(
        private val provided: AppsCommonApplicationSgd.Provided,
        private val sgd: AppsCommonApplicationSgd
) : () -> PersistDeviceNameOnDeviceActivationRefresh {
    override fun invoke(): PersistDeviceNameOnDeviceActivationRefresh {
        val persister = PersistDeviceNameOnDeviceActivationRefresh(req(provided.preferencesRepository()))

        // Notified whenever the code activation manager refreshes the device activation.
        req<CodeActivationManagerImpl>(sgd.codeActivationManager).also {
            // Registration happens before the return, so the persister is already listening when
            // the caller receives it; each invoke call registers its own new instance.
            it.addListener(persister)
        }
        return persister
    }
}
