package app.api.model

/**
 * The user's rights inside UserPowerResponse. No caller reads or sets its keys yet, so it has no fields.
 */
class UserPowerInfo
