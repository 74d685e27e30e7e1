package app.paths

/** The file name helpers of util.PathUtils, for the Java files that import them from here. */
object PathUtils {
    @JvmStatic
    fun getExtension(name: String?): String = util.PathUtils.getExtension(name)

    @JvmStatic
    fun iconRes(name: String?): Int = util.PathUtils.iconRes(name)
}
