package camera

/** Answers requests for a surface (a preview's surface provider). */
fun interface SurfaceCallback {
    fun onSurfaceRequested(request: SurfaceRequestInfo)
}
