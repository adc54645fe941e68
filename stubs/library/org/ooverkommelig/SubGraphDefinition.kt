// Stand-in for ooverkommelig: a group of definitions, which may hold other groups.
package org.ooverkommelig

@Suppress("UNUSED_PARAMETER")
abstract class SubGraphDefinition(objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration()) {
    /**
     * Sub-graphs and eager definitions, in the order they were declared.
     */
    private val eagerParts = ArrayList<Any>()

    fun <S : SubGraphDefinition> add(subGraph: S): S {
        eagerParts.add(subGraph)
        return subGraph
    }

    internal fun addEager(definition: Definition) {
        eagerParts.add(definition)
    }

    internal fun createEagerObjects() {
        eagerParts.forEach {
            when (it) {
                is SubGraphDefinition -> it.createEagerObjects()
                is Definition -> it.get()
            }
        }
    }
}
