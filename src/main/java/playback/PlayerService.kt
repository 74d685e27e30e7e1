package playback

import playeroptions.PlayerOptions

/** A player whose track options can be read and replaced. */
interface PlayerService {
    fun getOptions(): PlayerOptions

    fun setOptions(options: PlayerOptions)
}
