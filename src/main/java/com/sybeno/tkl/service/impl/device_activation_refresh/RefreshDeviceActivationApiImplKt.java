/*
 * Maps a v3 activation-status response into the listener's ActivatedDeviceInformation. The
 * package-visible overload takes the licensee name and both maps as the getters return them. It
 * converts each group through the group overload, which converts each child through the child
 * overload. Group and child order is preserved, and the device id comes from the caller rather
 * than the response.
 */
package com.sybeno.tkl.service.impl.device_activation_refresh;

import com.sybeno.tkl.clientserver.customerportal.activation_status.v3.DeviceActivationStatusV3Response;
import com.sybeno.tkl.service.activation.DeviceActivationEventListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class RefreshDeviceActivationApiImplKt {
   private static final DeviceActivationEventListener.Child convertToDomain(DeviceActivationStatusV3Response.Child child) {
      return new DeviceActivationEventListener.Child(child.getDisplayName(), child.getUsername(), child.getIconName());
   }

   private static final DeviceActivationEventListener.Group convertToDomain(DeviceActivationStatusV3Response.Group group) {
      String name = group.getName();
      Iterable children = (Iterable)group.getChildren();
      // collectionSizeOrDefault presizes the list to the source size when the source is a
      // Collection, and falls back to a capacity of 10 otherwise.
      Collection convertedChildren = new ArrayList(CollectionsKt.collectionSizeOrDefault(children, 10));
      Iterator iterator = children.iterator();

      while(iterator.hasNext()) {
         DeviceActivationStatusV3Response.Child child = (DeviceActivationStatusV3Response.Child)iterator.next();
         convertedChildren.add(convertToDomain(child));
      }

      return new DeviceActivationEventListener.Group(name, (List)convertedChildren);
   }

   static final DeviceActivationEventListener.ActivatedDeviceInformation convertToDomain(DeviceActivationStatusV3Response response, String deviceId) {
      String licenseeName = response.getName();
      Map themesEnabled = response.getThemesEnabled();
      Map disabledTerms = response.getDisabledTerms();
      Iterable groups = (Iterable)response.getGroups();
      Collection convertedGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
      Iterator iterator = groups.iterator();

      while(iterator.hasNext()) {
         DeviceActivationStatusV3Response.Group group = (DeviceActivationStatusV3Response.Group)iterator.next();
         convertedGroups.add(convertToDomain(group));
      }

      // Argument order differs from the read order: the maps and groups come first, then the
      // caller's device id, and the licensee name comes last.
      return new DeviceActivationEventListener.ActivatedDeviceInformation(themesEnabled, disabledTerms, (List)convertedGroups, deviceId, licenseeName);
   }
}
