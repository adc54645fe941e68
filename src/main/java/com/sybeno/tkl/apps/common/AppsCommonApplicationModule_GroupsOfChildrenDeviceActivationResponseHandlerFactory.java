/*
 * Supplies a GroupsOfChildrenDeviceActivationResponseHandler to the Dagger graph by calling the
 * module's groupsOfChildrenDeviceActivationResponseHandler with a ChildRepository. Each get()
 * resolves the repository provider and then delegates to the static method, which rejects a null
 * result with NullPointerException. Nothing is cached between calls.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.activation.GroupsOfChildrenDeviceActivationResponseHandler;
import com.sybeno.tkl.service.api.child.ChildRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_GroupsOfChildrenDeviceActivationResponseHandlerFactory implements Factory<GroupsOfChildrenDeviceActivationResponseHandler> {
  private final AppsCommonApplicationModule module;

  private final Provider<ChildRepository> childRepositoryProvider;

  public AppsCommonApplicationModule_GroupsOfChildrenDeviceActivationResponseHandlerFactory(
      AppsCommonApplicationModule module, Provider<ChildRepository> childRepositoryProvider) {
    this.module = module;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GroupsOfChildrenDeviceActivationResponseHandler get() {
    // The repository is fetched at call time, not at construction, so the factory can exist before
    // the repository binding has produced a value.
    return groupsOfChildrenDeviceActivationResponseHandler(module, childRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_GroupsOfChildrenDeviceActivationResponseHandlerFactory create(
      AppsCommonApplicationModule module, Provider<ChildRepository> childRepositoryProvider) {
    // Same as the constructor: stores the arguments without checking them.
    return new AppsCommonApplicationModule_GroupsOfChildrenDeviceActivationResponseHandlerFactory(module, childRepositoryProvider);
  }

  public static GroupsOfChildrenDeviceActivationResponseHandler groupsOfChildrenDeviceActivationResponseHandler(
      AppsCommonApplicationModule instance, ChildRepository childRepository) {
    return Preconditions.checkNotNullFromProvides(instance.groupsOfChildrenDeviceActivationResponseHandler(childRepository));
  }
}
