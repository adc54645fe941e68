package com.sybeno.tkl.standard.library

/**
 * Standard interface to hold an item and it can be updated after instantiation
 */
@Suppress("UnnecessaryInterfaceMemberModifier")
public interface UpdatableHolder<THeld>: Holder<THeld> {

    /**
     * Retrieves the held item.
     */
    override fun get(): THeld

    /**
     * Replaces the held instance
     *
     * @param held instance to hold. The value may be nullable
     */
    fun set(held: THeld?)
}
