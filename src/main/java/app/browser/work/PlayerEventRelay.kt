/*
 * Relays each player callback it overrides to the helper's optional playerListener, first updating
 * state shared through PlayHelper. A change in playing state starts or cancels the progress
 * runnable posted on playerView. Errors set needsPrepare and then either prepare again without a
 * saved position or save the position and show the controls. Timeline changes apply a pending seek
 * or saved position and any deferred pause. Track changes re-apply the preferred audio language
 * after the listener has been told.
 */
package app.browser.work

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import locale.LanguageUtil

/**
 * Keeps no state of its own; every read and write goes through helper, whose player field is used
 * for seeks, pauses and track selection.
 */
class PlayerEventRelay(val helper:PlayHelper):Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if(isPlaying) {
            // Schedules the first progress tick 200 ms after playback starts; when playback stops
            // the pending tick is removed and updateProgress runs once, so the shown position
            // matches where playback stopped.
            helper.playerView.postDelayed(helper.progressRunnable,200)
        } else {
            helper.playerView.removeCallbacks(helper.progressRunnable)
            helper.updateProgress()
        }
        helper.playerListener?.onIsPlayingChanged(isPlaying)
    }
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        helper.playerListener?.onVideoSizeChanged(videoSize)
    }
    override fun onRepeatModeChanged(repeatMode: Int) {
        helper.playerListener?.onRepeatModeChanged(repeatMode)
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
        helper.playerListener?.onPlaybackStateChanged(playbackState)
    }
    override fun onEvents(player: Player, events: Player.Events) {
        val ev=sequence {
            for (i in 0 until events.size()) {
                yield(events.get(i))
            }
        }.toList()
        // a batch holding only event 3
        if (ev.size==1&&ev.contains(3)) {
        }
        helper.playerListener?.onEvents(player, events)
    }
    override fun onPlayerError(error: PlaybackException) {
        helper.needsPrepare = true
        var isBehindLiveWindow = false
        // Only source errors are inspected, and the whole cause chain is walked, so a
        // BehindLiveWindowException wrapped inside other exceptions still counts.
        if (error is ExoPlaybackException && error.type == ExoPlaybackException.TYPE_SOURCE) {
            var cause = error.cause
            while (cause != null) {
                if (cause is BehindLiveWindowException) {
                    isBehindLiveWindow = true
                    break
                }
                cause = cause.cause
            }
        }
        // A fall behind the live window drops the saved position before preparing again, so there
        // is no seek back to a point outside the window; other errors keep the position for a
        // later prepare and show the controls.
        if (isBehindLiveWindow) {
            helper.resetSavedPosition()
            helper.preparePlayer()
        } else {
            helper.savePosition()
            helper.playerView.showController()
        }
        error.toString()
        helper.playerListener?.onPlayerError(error)
    }
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        val isAudioOnly = helper.isAudioOnly()
        helper.playerListener?.onMediaMetadataChanged(mediaMetadata)
    }
    override fun onMetadata(metadata: Metadata) {
        val isAudioOnly = helper.isAudioOnly()
        helper.playerListener?.onMetadata(metadata)
    }
    override fun onLoadingChanged(isLoading: Boolean) {
        helper.playerListener?.onLoadingChanged(isLoading)
    }
    override fun onRenderedFirstFrame() {
        helper.updateProgress()
        helper.playerListener?.onRenderedFirstFrame()
    }
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Stored on helper so other helper code can read the latest value without asking the
        // player.
        helper.playWhenReady = playWhenReady
        helper.playerListener?.onPlayWhenReadyChanged(playWhenReady, reason)
    }
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        mediaItem.toString()
        helper.playerListener?.onMediaItemTransition(mediaItem, reason)
    }
   override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            val duration = helper.player?.duration
            // Restoring needs a saved position or a pending seek, plus a duration that is non-null
            // and not the -9223372036854775807 marker used for savedPosition too.
            val shouldRestore = (helper.savedPosition != -9223372036854775807L || helper.pendingSeekTime != null) && duration != null && duration != -9223372036854775807L
            if (shouldRestore) {
                // pendingSeekTime takes priority over savedPosition: with pending 5000 and saved
                // 9000 the target is 5000.
                val seekTime = helper.pendingSeekTime ?: if (helper.savedPosition != -9223372036854775807L) helper.savedPosition else null
                if (seekTime != null) {
                    helper.pendingSeekTime = null
                }
                // Targets within 200 ms of the end are skipped: with duration 60000, 59700 is
                // sought, but 59900 is not, since 60100 is not below 60000.
                if (seekTime != null && seekTime + 200 < duration!!) {
                    helper.player?.seekTo(seekTime)
                }
                // A pause asked for while the position waited to be restored (pauseOrDefer) is
                // applied now, even if the seek above was skipped.
                if (helper.restorePending) {
                    helper.player?.pause()
                }
                // Cleared whether or not the seek ran, so a later timeline change does not restore
                // the same position again.
                helper.resetSavedPosition()
            }
            
            // Progress is refreshed only once the duration is known.
            if (duration != null && duration != -9223372036854775807L) {
                helper.updateProgress()
            }
            helper.playerListener?.onTimelineChanged(timeline, reason)
       }
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // While needsPrepare is set, every position jump is saved so a later prepare can resume
        // from it.
        if (helper.needsPrepare) {
            helper.savePosition()
        }
        helper.playerListener?.onPositionDiscontinuity(oldPosition,newPosition,reason)
    }
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        error.toString()
        helper.playerListener?.onPlayerErrorChanged(error)
   }
    override fun onTracksChanged(tracks: Tracks) {
        tracks.toString()
        helper.playerListener?.onTracksChanged(tracks)
        // Runs after the listener is notified, on every tracks change; the cast requires the
        // player's parameters to be DefaultTrackSelector.Parameters.
        helper.player?.let { exo->
            val params = exo.trackSelectionParameters as DefaultTrackSelector.Parameters
            exo.trackSelectionParameters = params.buildUpon().setPreferredAudioLanguage(LanguageUtil.preferredLanguage()).build()
        }
      }
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        playbackParameters.toString()
        helper.playerListener?.onPlaybackParametersChanged(playbackParameters)
    }
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        sequence {
            for (i in 0 until availableCommands.size()) {
                yield(availableCommands.get(i))
            }
        }.joinToString()
        helper.playerListener?.onAvailableCommandsChanged(availableCommands)
    }
}
