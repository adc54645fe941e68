/*
 * Keeps the value in memory only; set replaces it and null is allowed.
 */
package com.sybeno.tkl.standard.library

class SingletonUpdatableHolder<THeld : Any?>(private var held: THeld?): UpdatableHolder<THeld?> {
    override fun get(): THeld? = held

    override fun set(held: THeld?) {
        this.held = held
    }
}
