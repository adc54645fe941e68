package com.sybeno.tkl.standard.library

/**
 * Covariant: a Holder<Int> can be passed where Holder<Number> is expected.
 */
@Suppress("UnnecessaryInterfaceMemberModifier")
public interface Holder<out THeld> {

    /**
     * Retrieves the held item.
     */
    fun get(): THeld
}
