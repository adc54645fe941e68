/*
 * Builds the notifications airplane, needing no arguments from the caller.
 */
package com.sybeno.tkl.ui.category.components;

public interface NotificationsAirplaneFactory {
    NotificationsAirplane create();
}
