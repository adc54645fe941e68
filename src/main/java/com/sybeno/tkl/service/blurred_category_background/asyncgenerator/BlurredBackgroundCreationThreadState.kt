/*
 * Lifecycle of the background blur worker, as tracked by its generator.
 */
package com.sybeno.tkl.service.blurred_category_background.asyncgenerator

enum class BlurredBackgroundCreationThreadState {
  NOT_CREATED,
  RUNNING,
  STOPPED,
}
