/*
 * Builds title airplanes, with the caller choosing only the single-airplane flag.
 */
package com.sybeno.tkl.ui.category.components;

public interface AppTitleAirplaneFactory {
    AppTitleAirplane create(boolean isOnlyAirplane);
}
