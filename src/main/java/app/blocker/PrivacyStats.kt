/*
 * Holds blocked ad and tracker counts plus preformatted data and time savings.
 */
package app.blocker

data class PrivacyStats(
    val adsBlocked: Long,
    val trackersBlocked: Long,
    val dataSaved: String,
    val timeSaved: String
)
