/*
 * Drives PermissionHelper under Robolectric to check when a permission is reported as permanently
 * denied, on and below API 23.
 */
package app.campaign.model

import android.app.Activity
import android.os.Build
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    @Test
    fun deniedWithoutRationaleFromSdk23() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only "a" shows a rationale, so "a" is not permanently denied, while "b", with no
        // rationale, is.
        Shadows.shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale("a", true)
        assertFalse(PermissionHelper.isPermissionPermanentlyDenied(activity, "a"))
        assertTrue(PermissionHelper.isPermissionPermanentlyDenied(activity, "b"))

        // With SDK_INT forced to 22, before runtime permissions, the same "b" that was permanently
        // denied above must no longer be reported that way.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 22)
        assertFalse(PermissionHelper.isPermissionPermanentlyDenied(activity, "b"))
    }
}
