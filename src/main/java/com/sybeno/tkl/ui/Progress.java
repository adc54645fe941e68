package com.sybeno.tkl.ui;

/**
 * The state of a step-by-step loading process.
 */
public enum Progress {
    FINISHED,
    WORK_TO_BE_DONE
}
