/*
 * Builds ChildGroupSelectionScreen with a ScreenData snapshot taken from the repositories and an
 * inner listener that passes screen events on to the FactoryListener. On refresh, the listener
 * reads the stored portal activation code and cancels if there is none. Otherwise it asks
 * CodeActivationManager to check activation and refresh themes. A valid result rebuilds the
 * snapshot and hands it to the screen's callback, and either failure result cancels. The listener
 * is an inner class so it can use the factory's repositories, manager and createScreenData.
 */
package com.sybeno.tkl.ui.child

import com.sybeno.tkl.service.activation.DeviceActivationEventListener
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class ChildGroupSelectionScreenFactoryImpl(
        private val childAndGroupSelectionStatusBarFactory: ChildAndGroupSelectionStatusBarFactory,
        private val childRepository: ChildRepository,
        private val configuration: TklBaseScreenConfiguration,
        val codeActivationManager: CodeActivationManager,
        val preferencesRepository: PreferencesRepository
) : ChildGroupSelectionScreenFactory {
    /**
     * Each call creates a new screen with a fresh snapshot and a new listener wrapping the given
     * factoryListener.
     */
    override fun create(factoryListener: ChildGroupSelectionScreenFactory.FactoryListener): ChildGroupSelectionScreen {
        return ChildGroupSelectionScreen(
                childRepository,
                configuration,
                createScreenData(),
                childAndGroupSelectionStatusBarFactory,
                SelectionScreenListener(factoryListener)
        )
    }

    inner class SelectionScreenListener(private val factoryListener: ChildGroupSelectionScreenFactory.FactoryListener) :
            ChildGroupSelectionScreen.Listener {

        private fun requestRefreshData(callback: ChildGroupSelectionScreen.Listener.RequestRefreshCallback) {
            val portalActivationCode = preferencesRepository.portalActivationCode
            // Without a stored activation code there is nothing to check, so the flow is cancelled
            // and the refresh callback is not invoked.
            if (portalActivationCode == null) {
                factoryListener.cancel()
                return
            }

            val activationCallback = object : CodeActivationManager.ActivationCallback {
                override fun activationCodeValidationFailed() {
                    factoryListener.cancel()
                }

                override fun verifiedThatActivationCodeIsInvalidOrCodeNoLongerValid() {
                    factoryListener.cancel()
                }

                // The snapshot is re-read from the repositories after a successful check, so it
                // reflects any data updated during the check.
                override fun verifiedThatActivationCodeIsValid(activatedDeviceInformation: DeviceActivationEventListener.ActivatedDeviceInformation) {
                    callback.dataUpdated(createScreenData())
                }
            }
            codeActivationManager.checkActivationAndRefreshActiveThemes(portalActivationCode, activationCallback)
        }

        /**
         * cancel and selectGroup forward straight to the factory listener.
         */
        override fun cancel() {
            factoryListener.cancel()
        }

        override fun requestRefresh(callback: ChildGroupSelectionScreen.Listener.RequestRefreshCallback) {
            requestRefreshData(callback)
        }

        override fun selectGroup(group: ChildRepository.GroupOfChildren) {
            factoryListener.selectGroup(group)
        }
    }

    /**
     * A missing device name becomes "-", the same placeholder the status bar shows before any
     * value is set.
     */
    internal fun createScreenData(): ChildGroupSelectionScreen.ScreenData {
        return ChildGroupSelectionScreen.ScreenData(
                childRepository.groupsOfChildren,
                preferencesRepository.deviceName ?: "-"
        )
    }
}
