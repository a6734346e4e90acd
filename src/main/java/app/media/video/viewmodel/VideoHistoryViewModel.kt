/*
 * An empty view model for the watch-history screen, holding no state.
 */
package app.media.video.viewmodel

import androidx.lifecycle.ViewModel

class VideoHistoryViewModel : ViewModel()
