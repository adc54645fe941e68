// Stand-in for ooverkommelig: the configuration of an object graph (the tree sets nothing in it).
package org.ooverkommelig

class ObjectGraphConfiguration
