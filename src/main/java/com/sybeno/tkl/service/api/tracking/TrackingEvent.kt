/*
 * Builds immutable tracking events through a Builder whose setters return the builder for
 * chaining. build() hands the builder to the private constructor. The constructor throws
 * IllegalStateException if no action was set, or if the action has isLabelRequired and no label
 * was set.
 */
package com.sybeno.tkl.service.api.tracking

import java.util.Locale

class TrackingEvent private constructor(builder: Builder) {
    val action: Action = builder.action ?: throw IllegalStateException("Required value was null.")

    val label: String? = if (action.isLabelRequired) {
        builder.label ?: throw IllegalStateException("Required value was null.")
    } else builder.label

    class Builder {
        internal var action: Action? = null
            private set
        internal var label: String? = null
            private set
        private var screenViewReference: ScreenViewReference? = null

        fun action(value: Action): Builder {
            action = value
            return this
        }

        fun build(): TrackingEvent {
            return TrackingEvent(this)
        }

        fun label(value: TrackingLabel): Builder {
            // A TrackingLabel's name is lowercased with Locale.ROOT, so UserRating.EXCELLENT
            // becomes "excellent".
            label = value.getName().lowercase(Locale.ROOT)
            return this
        }

        fun label(label: String?): Builder {
            this.label = label
            return this
        }

        fun screenViewReference(value: ScreenViewReference): Builder {
            screenViewReference = value
            return this
        }
    }

    companion object {
        fun newBuilder(): TrackingEvent.Builder {
            return Builder()
        }
    }
}
