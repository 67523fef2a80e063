/*
 * Decides whether a runtime permission counts as permanently denied, and holds the Campaign model
 * that Gson fills from the JSON keys url and expirationDate.
 */
package app.campaign.model

import android.app.Activity
import com.google.gson.annotations.SerializedName

object PermissionHelper {

    fun isPermissionPermanentlyDenied(activity: Activity, permission: String): Boolean {
        // Returns false while PermissionSupport reports unavailable; otherwise true whenever the
        // activity says no rationale should be shown.
        return if (PermissionSupport.isUnavailable()) {
            false
        } else !activity.shouldShowRequestPermissionRationale(permission)
    }

    data class Campaign(
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("expirationDate")
        var expirationDate: Long? = null
    )
}
