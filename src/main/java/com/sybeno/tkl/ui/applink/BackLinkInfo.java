/*
 * Immutable description of an optional link back to another app: a flag, the action run when the
 * link is clicked, and the app name.
 */
package com.sybeno.tkl.ui.applink;

public class BackLinkInfo {

    public final boolean hasBackLink;
    public final Runnable clickBackLink;
    public final String appName;

    public BackLinkInfo(boolean hasBackLink, Runnable clickBackLink, String appName) {
        this.hasBackLink = hasBackLink;
        this.clickBackLink = clickBackLink;
        this.appName = appName;
        // Only a present back link requires the runnable and the name; with hasBackLink false,
        // both may be null.
        if (hasBackLink) {
            if (clickBackLink == null) {
                throw new IllegalArgumentException("clickBackLink");
            }
            if (appName == null) {
                throw new IllegalArgumentException("appName");
            }
        }
    }

    @Override
    public String toString() {
        // The runnable is left out of the text.
        return "BackLinkInfo{" +
                "hasBackLink=" + hasBackLink +
                ", appName='" + appName + '\'' +
                '}';
    }
}
