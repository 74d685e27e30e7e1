// Stand-in for XXPermissions' Permission constants (com.github.getActivity:XXPermissions is served
// only by JitPack, which this build cannot reach): the permission names the app asks for.
package com.hjq.permissions

object Permission {
    /** All-files access (a special permission from API 30, the storage pair before it). */
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
}
