/*
 * Declares a generic interface over a parameter and result type, with no members.
 */
package com.sybeno.tkl.standard.library.functions

interface Function<TParameter, TResult>
