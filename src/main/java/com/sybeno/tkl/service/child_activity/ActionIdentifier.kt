package com.sybeno.tkl.service.child_activity

import com.sybeno.tkl.data.formats.FlatGameType

/**
 * Being a data class, two identifiers are equal only when all five fields match, which
 * ActivePeriod relies on.
 */
internal data class ActionIdentifier(
        val type: FlatGameType,
        val categoryName: String,
        val nativeLanguageCode: String,
        val learningLanguageCode: String,
        val childUsername: String)
