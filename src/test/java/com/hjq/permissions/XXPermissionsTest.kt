package com.hjq.permissions

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XXPermissionsTest {

    @Test
    fun aRuntimeRequestAsksTheSystemAndReportsTheAnswer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertFalse(XXPermissions.isGranted(app, Manifest.permission.CAMERA))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val granted = ArrayList<String>()
        var all = false
        XXPermissions.with(activity).permission(Manifest.permission.CAMERA).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                granted += permissions
                all = allGranted
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        // The system dialog was asked for; the user allows it.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Manifest.permission.CAMERA), granted)
        assertTrue(all)
        assertTrue(XXPermissions.isGranted(activity, Manifest.permission.CAMERA))
    }
}
