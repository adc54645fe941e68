/*
 * Static integer identifiers for the app name, channel description and flavor strings.
 */
package com.sybeno.teachkidslanguage.androidcommon.tklfree;

public abstract class R$string
{
    public static int app_name = 2131427367;
    public static int channel_description = 2131427368;
    public static int flavor = 2131427415;
}
