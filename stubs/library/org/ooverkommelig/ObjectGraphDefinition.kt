// Stand-in for ooverkommelig: the top group of definitions, from which an object graph is made.
package org.ooverkommelig

abstract class ObjectGraphDefinition(objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration()) :
    SubGraphDefinition(objectGraphConfiguration) {

    /**
     * Making the graph creates the objects of the eager definitions of this definition and of all
     * its sub-graphs.
     */
    abstract inner class DefinitionObjectGraph {
        init {
            createEagerObjects()
        }
    }
}
