// Stand-in for ooverkommelig: a definition of an object that exists already.
package org.ooverkommelig

class ConstantDefinition<T>(private val value: T) : Definition {
    override fun get(): Any? = value
}
