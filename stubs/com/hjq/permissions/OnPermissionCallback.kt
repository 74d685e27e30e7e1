// Stand-in for XXPermissions' result callback (the library is served only by JitPack): told which
// of the asked permissions were granted and which were denied.
package com.hjq.permissions

interface OnPermissionCallback {
    /** [permissions] were granted; [allGranted] is true when nothing asked for was denied. */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** [permissions] were denied; [doNotAskAgain] when the system will no longer ask for them. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}
