/*
 * Runs the flow for picking the active child. It starts by counting the repository's groups: with
 * exactly one group it goes straight to that group's child screen, and with any other count it
 * shows group selection first. Each step replaces the displayed screen and stores a closer in
 * screenCloserHolder, so closing the screen from outside acts like cancelling that step. Picking a
 * child makes it the repository's active child and then notifies the listener. Cancelling the
 * child step returns to the start unless there is only one group.
 */
package com.sybeno.tkl.ui.child

import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.screen.ScreenDisplay

class ChildSelectionFlowImpl(
    val groupSelectionScreenFactory: ChildGroupSelectionScreenFactory,
    val childSelectionScreenFactory: ChildSelectionScreenFactory,
    val screenDisplay: ScreenDisplay,
    val childRepository: ChildRepository,
    val screenCloserHolder: UpdatableHolder<Runnable>,
) : ChildSelectionFlow {

    override fun startChildSelection(listener: ChildSelectionFlow.Listener) {
        // Each call makes a new Worker bound to this listener, so one flow's callbacks reach only
        // its own listener.
        Worker(listener).startFlow()
    }

    inner class Worker(val listener: ChildSelectionFlow.Listener) {
        fun startFlow() {
            val groupsOfChildren = childRepository.groupsOfChildren
            // Zero groups also take the else branch and show group selection.
            if(groupsOfChildren.size == 1) {
                startChildSelectionStep(groupsOfChildren.first())
            } else {
                startGroupSelectionStep()
            }
        }

        fun startGroupSelectionStep() {
            screenDisplay.switchToNewScreen(
                groupSelectionScreenFactory.create(
                    object : ChildGroupSelectionScreenFactory.FactoryListener {
                        override fun selectGroup(group: ChildRepository.GroupOfChildren) {
                            startChildSelectionStep(group)
                        }

                        override fun cancel() {
                            listener.cancel()
                        }
                    }
                )
            )
            // The closer is replaced after every screen switch. On the group step, closing ends
            // the whole flow through listener.cancel.
            screenCloserHolder.set(Runnable {
                listener.cancel()
            })
        }

        fun startChildSelectionStep(group: ChildRepository.GroupOfChildren) {
            screenDisplay.switchToNewScreen(
                childSelectionScreenFactory.create(
                    group,
                    object : ChildSelectionScreenFactory.Listener {
                        override fun select(child: ChildRepository.Child) {
                            // The child is made active before completedFlow runs, so the listener
                            // already sees it as the active child.
                            childRepository.activeChild = child
                            listener.completedFlow(child, group)
                        }

                        override fun cancel() {
                            onStopChildSelectionFlow()
                        }

                    }
                )
            )
            screenCloserHolder.set(Runnable {
                onStopChildSelectionFlow()
            })
        }

        fun onStopChildSelectionFlow() {
            // The group count is read again when the step is cancelled. With one group, going back
            // would reopen the same child screen, so the flow ends. Otherwise startFlow decides
            // the first step again.
            if(childRepository.groupsOfChildren.size == 1) {
                listener.cancel()
            } else {
                startFlow()
            }
        }
    }

}
