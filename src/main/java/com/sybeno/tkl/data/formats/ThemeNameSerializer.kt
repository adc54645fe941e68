/*
 * Stores a ThemeName as a bare string: serialize writes its name, and deserialize wraps the
 * decoded string back into a ThemeName.
 */
package com.sybeno.tkl.data.formats

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ThemeNameSerializer : KSerializer<ThemeName> {
    /**
     * Declared as a primitive string kind, so formats write the value as a plain string rather
     * than as an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("tkl.ThemeName", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): ThemeName {
        return ThemeName(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ThemeName) {
        encoder.encodeString(value.name)
    }
}
