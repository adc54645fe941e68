/*
 * Builds the workflow that runs when a game finishes. It combines the externally provided popup
 * stack with the nag screen controller and the finished-popup factory defined on the sgd graph.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.finish.FixedJavaGameFinishWorkflow

import org.ooverkommelig.req

internal class GameFinishWorkflowProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> FixedJavaGameFinishWorkflow {
    /**
     * Arguments are positional, so their order must match the FixedJavaGameFinishWorkflow
     * constructor.
     */
    override operator fun invoke(): FixedJavaGameFinishWorkflow = FixedJavaGameFinishWorkflow(
        req(provided.popupStack()),
        req(sgd.nagScreenController),
        req(sgd.gameFinishedPopupWindowFactory)
    )
}
