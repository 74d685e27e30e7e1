package billing

/** The kind of product a billing query asks about. */
enum class SkuType(val value: String) {
    INAPP("inapp"),
    SUBS("subs"),
}
