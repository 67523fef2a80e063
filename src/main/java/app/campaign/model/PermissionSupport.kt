/*
 * Reports whether the running Android version is older than the runtime permission model.
 */
package app.campaign.model

import android.os.Build

object PermissionSupport {

    // No runtime permissions below Android 6.0.
    fun isUnavailable(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
}
