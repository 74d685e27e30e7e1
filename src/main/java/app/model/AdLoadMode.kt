package app.model

/** The full-screen window mode the SDK starts with (imported by AdSdkGlobals). */
enum class AdLoadMode {
    WINDOW_OPT_OUT_EDGE_TO_EDGE_ENFORCEMENT
}
