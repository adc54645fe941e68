/*
 * Contract for building an UpgradeToProNagScreen bound to one result listener.
 */
package com.sybeno.tkl.ui.upgradetopronag;

public interface UpgradeToProNagScreenFactory {
    UpgradeToProNagScreen create(UpgradeToProNagScreen.ResultListener resultListener);
}
