/*
 * Contract for building a MemoryGameScreen from one MemoryGameScreenParameters value.
 */
package com.sybeno.tkl.ui.memory

interface MemoryGameScreenFactory {
    fun create(parameters: MemoryGameScreenParameters): MemoryGameScreen
}
