/*
 * Builds a ChildSelectionScreen for a chosen group and links its callbacks to the factory
 * listener. Screen data is taken from the preferences and the child repository at the time it is
 * built. A refresh checks the stored activation code again through codeActivationManager. If the
 * code is valid, it looks up the group by name and gives the screen fresh data. A missing code, a
 * failed or invalid check, or a group that is gone cancels the screen instead.
 */
package com.sybeno.tkl.ui.child

import com.sybeno.tkl.service.activation.DeviceActivationEventListener
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class ChildSelectionScreenFactoryImpl(
    private val configuration: TklBaseScreenConfiguration,
    private val childButtonFactory: ChildButtonFactory,
    private val statusBarFactory: ChildAndGroupSelectionStatusBarFactory,
    val codeActivationManager: CodeActivationManager,
    val preferencesRepository: PreferencesRepository,
    val childRepository: ChildRepository
) : ChildSelectionScreenFactory {
    /**
     * A null device name is shown as "-". The counts cover all groups: groups with 3 and 4
     * children give 7 children and 2 groups.
     */
    private fun createScreenData(children: ChildRepository.GroupOfChildren) = ChildSelectionScreen.ScreenData(children, preferencesRepository.deviceName ?: "-", childRepository.groupsOfChildren.sumOf { it.children.size }, childRepository.groupsOfChildren.size )

    override fun create(selectedGroup: ChildRepository.GroupOfChildren, factoryListener: ChildSelectionScreenFactory.Listener): ChildSelectionScreen {

        return ChildSelectionScreen(
            configuration,
            childButtonFactory,
            statusBarFactory,
            createScreenData(selectedGroup),
            object: ChildSelectionScreen.Listener {
                override fun cancel() {
                    factoryListener.cancel()
                }

                override fun requestRefresh(listener: ChildSelectionScreen.Listener.RequestRefreshCallback) {
                    requestRefreshData(listener)
                }

                private fun requestRefreshData(callback: ChildSelectionScreen.Listener.RequestRefreshCallback) {
                    val code = preferencesRepository.portalActivationCode
                    // Without a stored activation code no refresh can run, so the screen is
                    // cancelled.
                    if(code == null) {
                        factoryListener.cancel()
                        return
                    }
                    // The outcome arrives through the callback, and only the valid-code branch may
                    // update the screen.
                    codeActivationManager.checkActivationAndRefreshActiveThemes(
                        code,
                        object : CodeActivationManager.ActivationCallback {
                            override fun activationCodeValidationFailed() {
                                factoryListener.cancel()
                            }

                            override fun verifiedThatActivationCodeIsInvalidOrCodeNoLongerValid() {
                                factoryListener.cancel()
                            }

                            override fun verifiedThatActivationCodeIsValid(activatedDeviceInformation: DeviceActivationEventListener.ActivatedDeviceInformation) {
                                // The group is looked up by name in the repository's current list,
                                // after the activation check has run.
                                val correspondingGroup = childRepository.groupsOfChildren.find { it.name == selectedGroup.name }
                                // If no group with that name remains, the screen is cancelled
                                // rather than updated.
                                if(correspondingGroup == null) factoryListener.cancel()
                                else callback.dataUpdated(createScreenData(correspondingGroup))
                            }
                        }
                    )
                }

                override fun select(child: ChildRepository.Child) {
                    factoryListener.select(child)
                }

            }
        )
    }
}
