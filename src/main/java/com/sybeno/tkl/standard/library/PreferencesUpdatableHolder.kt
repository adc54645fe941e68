/*
 * Base for holders backed by one preferences key: every get reads through the subclass, and every
 * set writes through the subclass and then flushes to storage.
 */
package com.sybeno.tkl.standard.library

import com.badlogic.gdx.Preferences

abstract class PreferencesUpdatableHolder<THeld>(
        protected val preferences: Preferences,
        protected val defaultValue: THeld?
) : UpdatableHolder<THeld?> {

    override fun get(): THeld? = retrieveFromPreference()
    protected abstract fun retrieveFromPreference(): THeld?

    override fun set(held: THeld?) = storeInPreference(held)

    protected abstract fun updateInPreference(value: THeld?)

    // ensures that if default value is provided it is saved in the preferences
    private fun storeInPreference(value: THeld?) = updateInPreference(value valueOrDefault defaultValue).also { preferences.flush() }

    /**
     * set(null) therefore stores the default, and null reaches updateInPreference only when the
     * default itself is null.
     */
    private infix fun THeld?.valueOrDefault(defaultValue: THeld?) = this ?: defaultValue
}
