// Stand-in for Play Core's AppUpdateInfo: what the store says about an update for this app.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /** No flow of either type is allowed without an available update. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
