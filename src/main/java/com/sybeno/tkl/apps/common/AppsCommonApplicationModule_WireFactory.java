/*
 * Produces a WiredMainObjectGraph by handing a MainObjectGraph and seven collaborators to
 * AppsCommonApplicationModule.wire. The collaborators are a screen display configurator, a list of
 * screen switch listeners, a LoadingScreenFactoryImpl, a sequential sound player, a libGDX
 * Viewport, and an adult menu item provider with its listener. The factory stores only the module
 * and providers. Each get() resolves all eight in parameter order, then runs wire once with them,
 * and does not cache the result. The static wire method is the single route into the module and
 * rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;
import com.sybeno.tkl.ui.di.main.MainObjectGraph;
import com.sybeno.tkl.ui.di.main.WiredMainObjectGraph;
import com.sybeno.tkl.ui.loading.LoadingScreenFactoryImpl;
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProvider;
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProviderListener;
import com.sybeno.tkl.ui.screen.ScreenDisplayConfigurator;
import com.sybeno.tkl.ui.screen.ScreenSwitchListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_WireFactory implements Factory<WiredMainObjectGraph> {
 private final AppsCommonApplicationModule module;

 private final Provider<MainObjectGraph> graphProvider;

 private final Provider<ScreenDisplayConfigurator> screenDisplayConfiguratorProvider;

 /**
  * The listeners arrive as one List object that this factory neither copies nor checks, so an
  * empty or null list reaches wire as the provider returned it.
  */
 private final Provider<List<ScreenSwitchListener>> screenSwitchListenersProvider;

 /**
  * Typed as the concrete LoadingScreenFactoryImpl, so Dagger needs a binding keyed on that class;
  * a binding for an interface it implements would not satisfy this provider.
  */
 private final Provider<LoadingScreenFactoryImpl> loadingScreenFactoryProvider;

 private final Provider<SequentialSoundPlayer> soundPlayerProvider;

 private final Provider<Viewport> viewportProvider;

 /**
  * Despite its name, this field holds a Dagger Provider of AdultMenuItemProvider, not the item
  * provider itself; get() calls it to obtain one.
  */
 private final Provider<AdultMenuItemProvider> adultsMenuItemProvider;

 private final Provider<AdultMenuItemProviderListener> adultMenuItemProviderListenerProvider;

 public AppsCommonApplicationModule_WireFactory(AppsCommonApplicationModule module,
     Provider<MainObjectGraph> graphProvider,
     Provider<ScreenDisplayConfigurator> screenDisplayConfiguratorProvider,
     Provider<List<ScreenSwitchListener>> screenSwitchListenersProvider,
     Provider<LoadingScreenFactoryImpl> loadingScreenFactoryProvider,
     Provider<SequentialSoundPlayer> soundPlayerProvider, Provider<Viewport> viewportProvider,
     Provider<AdultMenuItemProvider> adultsMenuItemProvider,
     Provider<AdultMenuItemProviderListener> adultMenuItemProviderListenerProvider) {
  this.module = module;
  this.graphProvider = graphProvider;
  this.screenDisplayConfiguratorProvider = screenDisplayConfiguratorProvider;
  this.screenSwitchListenersProvider = screenSwitchListenersProvider;
  this.loadingScreenFactoryProvider = loadingScreenFactoryProvider;
  this.soundPlayerProvider = soundPlayerProvider;
  this.viewportProvider = viewportProvider;
  this.adultsMenuItemProvider = adultsMenuItemProvider;
  this.adultMenuItemProviderListenerProvider = adultMenuItemProviderListenerProvider;
 }

 @Override
 public WiredMainObjectGraph get() {
  // The graph is resolved first and the adult menu listener last, as Java evaluates arguments left
  // to right; wire runs only once all eight values are in hand.
  return wire(module, graphProvider.get(), screenDisplayConfiguratorProvider.get(), screenSwitchListenersProvider.get(), loadingScreenFactoryProvider.get(), soundPlayerProvider.get(), viewportProvider.get(), adultsMenuItemProvider.get(), adultMenuItemProviderListenerProvider.get());
 }

 public static AppsCommonApplicationModule_WireFactory create(AppsCommonApplicationModule module,
     Provider<MainObjectGraph> graphProvider,
     Provider<ScreenDisplayConfigurator> screenDisplayConfiguratorProvider,
     Provider<List<ScreenSwitchListener>> screenSwitchListenersProvider,
     Provider<LoadingScreenFactoryImpl> loadingScreenFactoryProvider,
     Provider<SequentialSoundPlayer> soundPlayerProvider, Provider<Viewport> viewportProvider,
     Provider<AdultMenuItemProvider> adultsMenuItemProvider,
     Provider<AdultMenuItemProviderListener> adultMenuItemProviderListenerProvider) {
  return new AppsCommonApplicationModule_WireFactory(module, graphProvider, screenDisplayConfiguratorProvider, screenSwitchListenersProvider, loadingScreenFactoryProvider, soundPlayerProvider, viewportProvider, adultsMenuItemProvider, adultMenuItemProviderListenerProvider);
 }

 public static WiredMainObjectGraph wire(AppsCommonApplicationModule instance,
     MainObjectGraph graph, ScreenDisplayConfigurator screenDisplayConfigurator,
     List<ScreenSwitchListener> screenSwitchListeners, LoadingScreenFactoryImpl loadingScreenFactory,
     SequentialSoundPlayer soundPlayer, Viewport viewport,
     AdultMenuItemProvider adultsMenuItemProvider,
     AdultMenuItemProviderListener adultMenuItemProviderListener) {
  // A null wired graph from the module throws NullPointerException here, so get() never returns
  // null.
  return Preconditions.checkNotNullFromProvides(instance.wire(graph, screenDisplayConfigurator, screenSwitchListeners, loadingScreenFactory, soundPlayer, viewport, adultsMenuItemProvider, adultMenuItemProviderListener));
 }
}
