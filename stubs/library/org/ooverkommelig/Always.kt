// Stand-in for ooverkommelig: a definition whose object is created anew on each request.
package org.ooverkommelig

import kotlin.reflect.KProperty

class Always<T>(private val create: () -> T) : Definition {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Definition = this

    override fun get(): Any? = create()
}
