/*
 * Turns StorageStats.load() entries 0, 1 and 2 (APK, cache and system bytes) and the free bytes
 * into fractions of the total. Each fraction is floored at 0.01, and the used segment is whatever
 * remains. It appends used, cache, APK and system, but not free.
 */
package app.clean

import app.browser.work.StorageStats

/** Computes the ring segment ratios from the storage stats into [ratios]. */
class StorageRatioCalc(
    private val total: Long,
    private val free: Long,
    private val ratios: ArrayList<Float>,
) {

    suspend fun run(): Boolean {

        val stats = StorageStats.load()

        var ratioApk = stats[0].toFloat() / total
        if (ratioApk < 0.01f) ratioApk = 0.01f
        var ratioCache = stats[1].toFloat() / total
        if (ratioCache < 0.01f) ratioCache = 0.01f
        var ratioSys = stats[2].toFloat() / total
        if (ratioSys < 0.01f) ratioSys = 0.01f
        var ratioFree = free.toFloat() / total
        if (ratioFree < 0.01f) ratioFree = 0.01f

        // Example: with a total of 100, free 40, APK 0, cache 5 and system 10, the APK ratio rises
        // to 0.01, so used = 1 - 0.4 - 0.01 - 0.05 - 0.1 = 0.44.
        var ratioUsed = 1f - ratioFree - ratioApk - ratioCache - ratioSys
        ratios.add(ratioUsed)
        ratios.add(ratioCache)
        ratios.add(ratioApk)
        return ratios.add(ratioSys)
    }

}
