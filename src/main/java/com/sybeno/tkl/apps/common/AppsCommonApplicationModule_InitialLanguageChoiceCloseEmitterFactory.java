/*
 * Supplies an InitialLearningAndInstructionLanguageCloseEmitter to the Dagger graph from the
 * module's initialLanguageChoiceCloseEmitter method. That method takes no dependencies, so the
 * factory holds only the module. Each get() calls the module again through the static method,
 * which throws NullPointerException if the module returns null.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.first_launch.InitialLearningAndInstructionLanguageCloseEmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsCommonApplicationModule_InitialLanguageChoiceCloseEmitterFactory implements Factory<InitialLearningAndInstructionLanguageCloseEmitter> {
  private final AppsCommonApplicationModule module;

  public AppsCommonApplicationModule_InitialLanguageChoiceCloseEmitterFactory(
      AppsCommonApplicationModule module) {
    this.module = module;
  }

  @Override
  public InitialLearningAndInstructionLanguageCloseEmitter get() {
    // No caching happens here; whether consumers share one emitter depends on the module method or
    // on scoping applied outside this class.
    return initialLanguageChoiceCloseEmitter(module);
  }

  public static AppsCommonApplicationModule_InitialLanguageChoiceCloseEmitterFactory create(
      AppsCommonApplicationModule module) {
    return new AppsCommonApplicationModule_InitialLanguageChoiceCloseEmitterFactory(module);
  }

  public static InitialLearningAndInstructionLanguageCloseEmitter initialLanguageChoiceCloseEmitter(
      AppsCommonApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.initialLanguageChoiceCloseEmitter());
  }
}
