package configinterop

/** The remote-config component as other components (crash reports' rollouts) reach it. */
interface ConfigInterop
