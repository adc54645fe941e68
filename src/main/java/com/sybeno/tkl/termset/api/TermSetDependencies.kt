/*
 * Returns a fixed list of Class objects. The list covers the term set model types, the collection
 * interfaces and implementations they hold, String, and both the boxed and primitive forms of the
 * number, char, boolean and void types. The object keeps no state and builds a new list on each
 * call.
 */
package com.sybeno.tkl.termset.api

import java.util.Arrays
import java.util.Collections

object TermSetDependencies {

    /**
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries. In Kotlin,
     * Double::class.java, Short::class.java and similar give primitive classes, while the
     * java.lang forms give the boxed ones, so most types appear in both forms.
     */
    fun termSetDependencies(): Collection<Class<*>> {

        // Classes that make up term sets and their contents.
        return Arrays.asList<Class<*>>(

                Collections.emptyList<Any>().javaClass,
                LocalizedTerm::class.java,
                LocalizedTermSetMetadata::class.java,
                Term::class.java,
                TermSet::class.java,
                TsLanguage::class.java,

                Collection::class.java,
                HashMap::class.java,
                LinkedHashMap::class.java,
                Map::class.java,
                LinkedHashSet::class.java,
                Set::class.java,

                String::class.java,

                Double::class.java,
                java.lang.Float::class.java,
                java.lang.Short::class.java,
                Char::class.java,
                Void::class.java,
                Short::class.java,

                ArrayList::class.java,

                java.lang.Integer::class.java,
                java.lang.Byte::class.java,
                Int::class.java,
                Boolean::class.java,
                Float::class.java,
                Long::class.java,
                java.lang.Boolean::class.java,
                Void.TYPE,
                java.lang.Character::class.java,
                java.lang.Long::class.java,
                Byte::class.java,
                java.lang.Double::class.java)
    }
}
