package com.sybeno.tkl.service.api.statistics.data

interface GameStatistics<T> {

    /**
     * The record type is given by the implementation, for example a TermTestResultRecord.
     */
    var record: T
}
