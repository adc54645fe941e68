/*
 * Records one child action as the time it happened plus the five values that are bundled into an
 * ActionIdentifier, which ActivePeriod compares to decide whether actions belong together.
 */
package com.sybeno.tkl.service.child_activity

import com.sybeno.tkl.data.formats.FlatGameType

internal class Action(
        val timestampInMillis: Long,
        type: FlatGameType,
        categoryName: String,
        nativeLanguageCode: String,
        learningLanguageCode: String,
        childUsername: String) {

    val identifier: ActionIdentifier = ActionIdentifier(
            type,
            categoryName,
            nativeLanguageCode,
            learningLanguageCode,
            childUsername)
}
