/*
 * Holds one shared compile-time string constant, inlined wherever it is referenced.
 */
package com.sybeno.tkl.termset.api

object ToBeTranslated {
    const val TEXT_TO_BE_TRANSLATED = "TRAN"
}
