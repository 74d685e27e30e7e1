package location

import android.content.Context

/**
 * The location check on devices with Play services. Play services' location settings client is
 * not part of this build, so the answer comes from the system check as well.
 */
class GmsLocationProvider(context: Context) : SystemLocationProvider(context)
