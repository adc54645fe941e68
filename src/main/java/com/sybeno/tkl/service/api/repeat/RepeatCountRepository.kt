package com.sybeno.tkl.service.api.repeat

/**
 * Holds one RepeatCount value, read and set through repeatCount.
 */
interface RepeatCountRepository {

    var repeatCount: RepeatCount

}
