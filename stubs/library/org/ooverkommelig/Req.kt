// Stand-in for ooverkommelig: req, which gives the object of a definition.
package org.ooverkommelig

/**
 * The object of the definition, as the type the caller expects.
 */
@Suppress("UNCHECKED_CAST")
fun <T> req(definition: Definition): T = definition.get() as T
