package playerui

/** A row of the player's settings sheet; the tap changes the player through [sheet]. */
open class ConfirmHolder(val sheet: SettingsSheet)
