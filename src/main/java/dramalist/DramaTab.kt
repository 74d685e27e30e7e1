package dramalist

/** The drama list's tabs, each logged under its own name when a card is played. */
enum class DramaTab {
    DISCOVER,
    NEW,
    POPULAR,
    CATEGORY,
}
