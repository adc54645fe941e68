// Stand-in for ooverkommelig: a definition whose object is created once, on the first request.
package org.ooverkommelig

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class Once<T>(private val create: () -> T) : Definition {
    private val wires = ArrayList<(T) -> Unit>()
    private var isEager = false
    private var value: T? = null
    private var isStored = false
    @Volatile
    private var isReady = false

    /**
     * Runs after the object is created, before other threads get it. A request for this definition
     * made while wiring gets the object already.
     */
    fun wire(wire: (T) -> Unit): Once<T> {
        wires.add(wire)
        return this
    }

    /**
     * Creates the object when the object graph is made.
     */
    fun eager(): Once<T> {
        isEager = true
        return this
    }

    operator fun provideDelegate(thisRef: SubGraphDefinition, property: KProperty<*>): ReadOnlyProperty<SubGraphDefinition, Definition> {
        if (isEager) {
            thisRef.addEager(this)
        }
        return ReadOnlyProperty { _, _ -> this }
    }

    override fun get(): Any? {
        if (!isReady) {
            synchronized(this) {
                if (!isStored) {
                    val created = create()
                    value = created
                    isStored = true
                    wires.forEach { it(created) }
                    isReady = true
                }
            }
        }
        return value
    }
}
