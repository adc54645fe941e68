/*
 * Assembles the TklBaseScreenConfiguration binding, which screen factories in this package take as
 * input, from eleven collaborators spanning rendering, input, assets, UI widgets, tracking and
 * navigation. Each get() resolves all eleven providers in declaration order and passes them to
 * AppsCommonApplicationModule.tklBaseScreenConfiguration. No configuration is kept between calls,
 * so any sharing of instances comes from how the providers and the module are bound. The static
 * helper rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.standard.library.Holder;
import com.sybeno.tkl.ui.applink.BackLinkInfo;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TklBaseScreenConfigurationFactory implements Factory<TklBaseScreenConfiguration> {
  private final AppsCommonApplicationModule module;

  private final Provider<Viewport> contentViewportProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * A SpriteBatch is libGDX's batched 2D renderer; it is passed along as resolved, and this class
   * never begins or ends it.
   */
  private final Provider<SpriteBatch> spriteBatchProvider;

  private final Provider<PopupStack> popupStackProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * An InputMultiplexer fans input events out to several processors; this class only resolves it
   * and does not register anything on it.
   */
  private final Provider<InputMultiplexer> inputProvider;

  private final Provider<LabelFactory> labelFactoryProvider;

  private final Provider<ButtonFactory> buttonFactoryProvider;

  /**
   * Resolved to the Holder wrapper, not to a BackLinkInfo, so this class never reads or requires
   * the wrapped value itself.
   */
  private final Provider<Holder<BackLinkInfo>> backLinkInfoProvider;

  private final Provider<ParentalGate> parentalGateProvider;

  public AppsCommonApplicationModule_TklBaseScreenConfigurationFactory(AppsCommonApplicationModule module, Provider<Viewport> contentViewportProvider, Provider<TrackingService> trackingServiceProvider, Provider<SpriteBatch> spriteBatchProvider, Provider<PopupStack> popupStackProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<InputMultiplexer> inputProvider, Provider<LabelFactory> labelFactoryProvider, Provider<ButtonFactory> buttonFactoryProvider, Provider<Holder<BackLinkInfo>> backLinkInfoProvider, Provider<ParentalGate> parentalGateProvider) {
    this.module = module;
    this.contentViewportProvider = contentViewportProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.spriteBatchProvider = spriteBatchProvider;
    this.popupStackProvider = popupStackProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.resourceProvider = resourceProvider;
    this.inputProvider = inputProvider;
    this.labelFactoryProvider = labelFactoryProvider;
    this.buttonFactoryProvider = buttonFactoryProvider;
    this.backLinkInfoProvider = backLinkInfoProvider;
    this.parentalGateProvider = parentalGateProvider;
  }

  @Override
  public TklBaseScreenConfiguration get() {
    // Arguments are evaluated left to right, so the viewport is resolved first and the parental
    // gate last; if one provider throws, those after it are never asked and the module is not
    // called.
    return tklBaseScreenConfiguration(module, contentViewportProvider.get(), trackingServiceProvider.get(), spriteBatchProvider.get(), popupStackProvider.get(), resourceManagerProvider.get(), resourceProvider.get(), inputProvider.get(), labelFactoryProvider.get(), buttonFactoryProvider.get(), backLinkInfoProvider.get(), parentalGateProvider.get());
  }

  /**
   * Builds the factory without resolving any provider, so it can be wired before the eleven
   * dependencies can be produced.
   */
  public static AppsCommonApplicationModule_TklBaseScreenConfigurationFactory create(AppsCommonApplicationModule module, Provider<Viewport> contentViewportProvider, Provider<TrackingService> trackingServiceProvider, Provider<SpriteBatch> spriteBatchProvider, Provider<PopupStack> popupStackProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<InputMultiplexer> inputProvider, Provider<LabelFactory> labelFactoryProvider, Provider<ButtonFactory> buttonFactoryProvider, Provider<Holder<BackLinkInfo>> backLinkInfoProvider, Provider<ParentalGate> parentalGateProvider) {
    return new AppsCommonApplicationModule_TklBaseScreenConfigurationFactory(module, contentViewportProvider, trackingServiceProvider, spriteBatchProvider, popupStackProvider, resourceManagerProvider, resourceProvider, inputProvider, labelFactoryProvider, buttonFactoryProvider, backLinkInfoProvider, parentalGateProvider);
  }

  /**
   * Takes the resolved values directly; throws NullPointerException if the module returns null.
   */
  public static TklBaseScreenConfiguration tklBaseScreenConfiguration(AppsCommonApplicationModule module, Viewport contentViewport, TrackingService trackingService, SpriteBatch spriteBatch, PopupStack popupStack, ResourceManager resourceManager, ResourceProvider resourceProvider, InputMultiplexer input, LabelFactory labelFactory, ButtonFactory buttonFactory, Holder<BackLinkInfo> backLinkInfo, ParentalGate parentalGate) {
    return Preconditions.checkNotNullFromProvides(module.tklBaseScreenConfiguration(contentViewport, trackingService, spriteBatch, popupStack, resourceManager, resourceProvider, input, labelFactory, buttonFactory, backLinkInfo, parentalGate));
  }
}
