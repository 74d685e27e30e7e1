package app.drama

/** A native-ad row between the drama rows; [placement] is the ad scene it loads. */
class DramaAdItem(@JvmField val placement: String)
