/*
 * Supplies an OpenThemeDeeplinkCommandImpl from the module, given a CategoryFinder, a
 * GameSelectionWorkflow and a CategorySelectionUiFlow. The factory stores the module and three
 * providers, resolves all three on each get, and passes them through the static
 * openThemeDeeplinkCommandImpl helper, which throws if the module returns null.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.game.GameSelectionWorkflow;
import com.sybeno.tkl.ui.launch.OpenThemeDeeplinkCommandImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding key is the concrete OpenThemeDeeplinkCommandImpl class rather than an interface, so
 * an injection point has to request that class to receive what this factory supplies.
 */
public final class AppsCommonApplicationModule_OpenThemeDeeplinkCommandImplFactory implements Factory<OpenThemeDeeplinkCommandImpl> {
  private final AppsCommonApplicationModule module;

  private final Provider<CategoryFinder> categoryFinderProvider;

  private final Provider<GameSelectionWorkflow> gameSelectionWorkflowProvider;

  private final Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider;

  public AppsCommonApplicationModule_OpenThemeDeeplinkCommandImplFactory(
      AppsCommonApplicationModule module, Provider<CategoryFinder> categoryFinderProvider,
      Provider<GameSelectionWorkflow> gameSelectionWorkflowProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider) {
    this.module = module;
    this.categoryFinderProvider = categoryFinderProvider;
    this.gameSelectionWorkflowProvider = gameSelectionWorkflowProvider;
    this.categorySelectionUiFlowProvider = categorySelectionUiFlowProvider;
  }

  @Override
  public OpenThemeDeeplinkCommandImpl get() {
    // Resolution order is category finder, game selection workflow, then category selection flow,
    // each once per call.
    return openThemeDeeplinkCommandImpl(module, categoryFinderProvider.get(), gameSelectionWorkflowProvider.get(), categorySelectionUiFlowProvider.get());
  }

  public static AppsCommonApplicationModule_OpenThemeDeeplinkCommandImplFactory create(
      AppsCommonApplicationModule module, Provider<CategoryFinder> categoryFinderProvider,
      Provider<GameSelectionWorkflow> gameSelectionWorkflowProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider) {
    return new AppsCommonApplicationModule_OpenThemeDeeplinkCommandImplFactory(module, categoryFinderProvider, gameSelectionWorkflowProvider, categorySelectionUiFlowProvider);
  }

  public static OpenThemeDeeplinkCommandImpl openThemeDeeplinkCommandImpl(
      AppsCommonApplicationModule instance, CategoryFinder categoryFinder,
      GameSelectionWorkflow gameSelectionWorkflow,
      CategorySelectionUiFlow categorySelectionUiFlow) {
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.openThemeDeeplinkCommandImpl(categoryFinder, gameSelectionWorkflow, categorySelectionUiFlow));
  }
}
