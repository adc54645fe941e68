/*
 * Defines the term set names as compile-time string constants and gathers every known set name in
 * ALL_TERM_SET_NAMES. JvmName makes the Java facade class TermSetKt rather than the default
 * TermSetKtKt, so Java code reaches these values as TermSetKt members.
 */
@file:JvmName("TermSetKt")

package com.sybeno.tkl.termset.api

const val THEME_ALPHABET = "alphabet"
const val THEME_ANIMALS = "animals"
const val THEME_BE_ILL = "be-ill"
const val THEME_CANDY = "candy"
const val THEME_CHRISTMAS = "christmas"
const val THEME_CITY = "city"
const val THEME_CRAFTING = "crafting"
const val THEME_DAYS = "days"
const val THEME_FAIRY_TALES = "fairy-tales"
const val THEME_FIRE_BRIGADE = "fire-brigade"
const val THEME_GARDEN = "garden"
const val THEME_HOLIDAY = "holiday"
const val THEME_MONTHS = "months"
const val THEME_MOVE = "move"
const val THEME_NUMBERS = "numbers"
const val THEME_NUMBERS_10_100 = "numbers-10-100"
const val THEME_PARTY = "party"
const val THEME_PROFESSIONS = "professions"
const val THEME_READING = "reading"
const val THEME_SENSES = "senses"
const val THEME_SHOPPING = "shopping"
const val THEME_TONES_NL = "tones_nl"
const val THEME_TONES_NL_2 = "tones_nl_2"
const val THEME_TOYS = "toys"
const val THEME_WHERE_AM_I = "where-am-i"

/**
 * Holds 46 names: all 25 THEME_ constants and 21 plain literals, among them "weather", which
 * TermSet also lists for natural ordering. Because arrayOf returns a mutable array, val fixes only
 * the reference, and elements can still be replaced.
 */
val ALL_TERM_SET_NAMES = arrayOf(THEME_NUMBERS, THEME_NUMBERS_10_100, THEME_ALPHABET, THEME_TONES_NL, THEME_TONES_NL_2, THEME_READING, "farm", "clothing", "colors", "transportation", "shapes", "playground", "food-and-drinks", "zoo", "body", "home", "music", "sports", "school", "weather", "emotions", "washing-and-peeing", "people", "fruit", "beach", "traffic", "forest", THEME_PARTY, THEME_BE_ILL, THEME_WHERE_AM_I, THEME_PROFESSIONS, THEME_FAIRY_TALES, THEME_ANIMALS, THEME_CHRISTMAS, THEME_CITY, THEME_GARDEN, THEME_SENSES, THEME_MOVE, THEME_CRAFTING, THEME_HOLIDAY, THEME_SHOPPING, THEME_DAYS, THEME_MONTHS, THEME_FIRE_BRIGADE, THEME_TOYS, THEME_CANDY)
