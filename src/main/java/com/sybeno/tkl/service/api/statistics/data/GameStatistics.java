package com.sybeno.tkl.service.api.statistics.data;

public interface GameStatistics {

    /**
     * Record is an untyped Object; callers must know and cast its type.
     */
    Object getRecord();

    void setRecord(Object record);
}
