/*
 * Provides startup dependencies to an Android launcher. The launcher activity is handed out under
 * three types: the libGDX Application, AndroidApplication and the launcher class itself. The
 * tracking service, the launch operation holder and the usage duration come back exactly as they
 * were passed to the constructor.
 */
package com.sybeno.tkl.androidcommon.common.di.startup

import android.widget.RelativeLayout
import com.badlogic.gdx.Application
import com.badlogic.gdx.backends.android.AndroidApplication
import com.sybeno.tkl.androidcommon.common.AbstractAndroidLauncherActivity
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.standard.library.Holder
import com.sybeno.tkl.standard.library.SingletonUpdatableHolder
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.applink.BackLinkInfo
import com.sybeno.tkl.ui.launch.LaunchOperation

class AndroidStartupModule(
    private val androidLauncherActivity: AbstractAndroidLauncherActivity,
    private val layout: RelativeLayout,
    private val trackingService: TrackingService,
    private val launchOperation: UpdatableHolder<LaunchOperation>,
    private val appUsageDuration: AppUsageDuration
) {
    fun backLinkInfo(): Holder<BackLinkInfo?> {
        // Each call builds a new holder, so two callers never share one BackLinkInfo state. The
        // first value is created with false and two nulls.
        return SingletonUpdatableHolder(BackLinkInfo(false, null, null))
    }

    fun application(): Application {
        // The same activity object serves as the Application because it is an AndroidApplication
        // subtype.
        return androidLauncherActivity
    }

    fun androidApplication(): AndroidApplication {
        return androidLauncherActivity
    }

    fun appUsageDuration(): AppUsageDuration {
        return appUsageDuration
    }

    fun androidLauncher(): AbstractAndroidLauncherActivity {
        return androidLauncherActivity
    }

    fun trackingService(): TrackingService {
        return trackingService
    }

    fun launchOperation(): UpdatableHolder<LaunchOperation> {
        return launchOperation
    }
}
