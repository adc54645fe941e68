// Stand-in for ooverkommelig: a definition, which gives the object it stands for on request.
package org.ooverkommelig

interface Definition {
    fun get(): Any?
}

/**
 * The object of this definition, as the type the caller expects.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Definition.req(): T = get() as T
