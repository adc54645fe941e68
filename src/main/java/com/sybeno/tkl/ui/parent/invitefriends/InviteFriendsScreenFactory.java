/*
 * Creates the invite-friends screen and reports its close button to a listener.
 */
package com.sybeno.tkl.ui.parent.invitefriends;

public interface InviteFriendsScreenFactory {
    InviteFriendsScreen create(Listener listener);

    interface Listener {
        void onCloseClicked();
    }
}
