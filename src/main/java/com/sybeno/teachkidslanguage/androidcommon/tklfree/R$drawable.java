/*
 * Static integer identifier for the drawable named system_icon.
 */
package com.sybeno.teachkidslanguage.androidcommon.tklfree;

public abstract class R$drawable
{
    public static int system_icon = 2131099798;
}
