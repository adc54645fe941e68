/*
 * These extension helpers store and read strings, ints, longs and string lists in
 * java.util.Properties, keyed by a Kotlin property's name, optionally followed by a dot and a
 * suffix. The numeric and list helpers go through the string ones, so a required read throws
 * IllegalArgumentException when the key is absent.
 */
package com.sybeno.tkl.service.api.testresult

import java.util.Properties
import kotlin.reflect.KProperty

/**
 * For a property named score and suffix 2, the key is score.2.
 */
private fun KProperty<*>.getSuffixedPropertyName(suffix: String): String =
    "$name.$suffix"

fun Properties.writeString(property: KProperty<*>, value: String) {
  setProperty(property.name, value)
}

fun Properties.writeString(
    property: KProperty<*>,
    suffix: String,
    value: String
) {
  setProperty(property.getSuffixedPropertyName(suffix), value)
}

fun Properties.readString(propertyName: String): String =
    requireNotNull(getProperty(propertyName)) { "No property found for: $propertyName" }

fun Properties.readString(property: KProperty<*>): String =
    readString(property.name)

fun Properties.readString(property: KProperty<*>, suffix: String): String =
    readString(property.getSuffixedPropertyName(suffix))

fun Properties.readOptionalString(propertyName: String) =
    getProperty(propertyName)

/**
 * A stored value that is not a valid number makes toInt throw NumberFormatException.
 */
fun Properties.readInt(property: KProperty<*>): Int =
    readString(property).toInt()

fun Properties.writeInt(property: KProperty<*>, value: Int) {
  writeString(property, value.toString())
}

fun Properties.writeLong(property: KProperty<*>, value: Long) {
  writeString(property, value.toString())
}

fun Properties.writeLong(property: KProperty<*>, suffix: String, value: Long) {
  writeString(property, suffix, value.toString())
}

fun Properties.readLong(property: KProperty<*>): Long =
    readString(property).toLong()

fun Properties.readLong(property: KProperty<*>, suffix: String): Long =
    readString(property, suffix).toLong()

fun Properties.writeStringList(
    property: KProperty<*>,
    values: Collection<Any?>
) {
  writeString(property, values.joinToString(","))
}

fun Properties.readStringList(property: KProperty<*>): List<String> {
  val value = readString(property)
  // An empty stored value yields an empty list, since splitting it would give one empty string.
  return if (value.isEmpty()) emptyList() else value.split(',')
}
