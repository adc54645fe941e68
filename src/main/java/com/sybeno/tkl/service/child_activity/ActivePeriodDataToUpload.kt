/*
 * Holds one period's data in the form FileActivePeriodStore serializes with libGDX Json; the
 * private fields exist only to be written out, hence the unused suppressions.
 */
package com.sybeno.tkl.service.child_activity

import com.sybeno.tkl.data.formats.FlatGameType
import java.util.UUID

internal class ActivePeriodDataToUpload(action: Action) {
    /**
     * A random UUID per instance, used as the file name key, so saving the same period again
     * replaces its earlier file rather than adding one.
     */
    val id: String
        get() = field

    @get:Suppress("unused")
    private val startTimestampInMillis: Long = action.timestampInMillis
    /**
     * The only mutable field; ActivePeriod advances it on each matching action and on finish.
     */
    var lastActionTimestampInMillis: Long = action.timestampInMillis

    @get:Suppress("unused")
    private val type: FlatGameType = action.identifier.type

    @get:Suppress("unused")
    private val categoryName: String = action.identifier.categoryName

    @get:Suppress("unused")
    private val nativeLanguageCode: String = action.identifier.nativeLanguageCode

    @get:Suppress("unused")
    private val learningLanguageCode: String = action.identifier.learningLanguageCode

    @get:Suppress("unused")
    private val childUsername: String = action.identifier.childUsername

    init {
        id = UUID.randomUUID().toString()
    }
}
