/*
 * Static integer identifier for the XML resource named app_store.
 */
package com.sybeno.teachkidslanguage.androidcommon.tklfree;

public abstract class R$xml
{
    public static int app_store = 2131623936;
}
