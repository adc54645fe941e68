/*
 * Exposes the String returned by PortalModule.portalIdentifier to the dependency graph, either
 * through get on a factory made by create or directly through the static proxy, and both paths
 * throw NullPointerException if the module returns null.
 */
package com.sybeno.tkl.apps.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PortalModule_PortalIdentifierFactory implements Factory<String> {
  private final PortalModule module;

  public PortalModule_PortalIdentifierFactory(PortalModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNullFromProvides(module.portalIdentifier());
  }

  public static PortalModule_PortalIdentifierFactory create(PortalModule module) {
    return new PortalModule_PortalIdentifierFactory(module);
  }

  /** Proxies {@link PortalModule#portalIdentifier}. */
  public static String portalIdentifier(PortalModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.portalIdentifier());
  }
}
