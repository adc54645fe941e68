package com.sybeno.tkl.service.api.repeat;

/**
 * Holds one RepeatCount value, read with get and set with set.
 */
public interface RepeatCountRepository {

    public RepeatCount getRepeatCount();

    public void setRepeatCount(RepeatCount newRepeatCount);

}
