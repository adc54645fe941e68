/*
 * Reads Boolean switches from system properties named tkl.<key>, defaulting to false.
 */
@file:JvmName("DevelopmentSgdKt")

package com.sybeno.tkl.apps.common.di

fun getBoolean(key: String, defaultValue: String? = "false") = getTklProperty(key, defaultValue).toBoolean()

private fun getTklProperty(key: String, defaultValue: String?) = System.getProperty("tkl.$key", defaultValue)
