/*
 * One show's detail screen: onCreate reads the show id, wires the video surface, play list, star
 * and view-model observers, then starts the view model's load on a fresh start. The companion's
 * bindShowItem and onPlaysChanged take the loaded detail and plays; onPlaysChanged plays the first
 * play when none is current. play makes a new FSMediaPlayer for each play and attaches it to the
 * surface now or when the surface is created. The lazy controller switches full screen and
 * rotation, and releaseVideo frees the player before each new play and on destroy.
 */
package com.selrevik.video.activity.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.adapter.play.PlayAdapter
import app.binding.TitledRecyclerBase
import app.binding.VideoDetailBindingBase
import app.player.FavoriteCheckObserver
import app.player.FavoriteObserver
import app.player.PlayDetailObserver
import app.player.PlayListObserver
import app.player.PlayerErrorListener
import app.player.UnfavoriteObserver
import app.ui.dialog.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.ifun.R
import com.selrevik.video.model.PlayItem
import com.selrevik.video.model.ShowItem
import com.selrevik.video.module.video.FSMediaPlayer
import com.selrevik.video.module.video.controller.BaseVideoController
import com.selrevik.video.module.video.controller.PlayDetailVideoController
import tv.danmaku.ijk.media.player.IMediaPlayer

/** One show: its detail, its plays, the chosen play in the player, and the favourite star. */
class PlayerDetailActivity : FSBaseActivity() {
    /** True while the show is a favourite, so the star removes it. */
    var isNeedRefresh = false
    /**
     * Inflated on first access, which happens in onCreate when the padding is set.
     */
    val binding: VideoDetailBindingBase by lazy { inflateBinding(R.layout.activity_player_detail) }
    private val viewModel: PlayerDetailViewModel by viewModels()
    /**
     * Created on the first star click and reused after that.
     */
    val loadingDialog by lazy { LoadingDialog(this) }
    private val playAdapter = PlayAdapter()
    /**
     * Built on the first play, which also adds it over the video frame; full-screen requests go to
     * setFullScreen.
     */
    private val controller by lazy {
        PlayDetailVideoController(this).also {
            binding.flVideo.addView(it)
            it.mediaController = BaseVideoController.MediaController { full -> setFullScreen(full) }
            // Landscape turns to portrait; any other orientation, unspecified included, turns to
            // landscape.
            it.rotateScreenListener = {
                requestedOrientation = if (requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) SCREEN_ORIENTATION_PORTRAIT
                else SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }
    /**
     * At most one player at a time; play releases the old one before assigning a new one.
     */
    private var mediaPlayer: FSMediaPlayer? = null
    /**
     * Empty when the intent carries no id; only onCreate sets it.
     */
    var showIdCode = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showIdCode = intent.getStringExtra("showIdCode").orEmpty()
        // Top padding keeps the content below the status bar; setFullScreen takes it away in full
        // screen.
        binding.root.setPadding(0, statusBarHeight, 0, 0)
        // The surface can appear before or after a player exists, so both sides attach: here on
        // creation, and play when the surface is already valid.
        binding.svVideo.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Detaches the player from the surface that is going away.
                mediaPlayer?.setDisplay(null)
            }
        })
        playAdapter.onItemClick = { play(it) }
        binding.rvPlays.adapter = playAdapter
        binding.tvAllPlays.setOnClickListener { showPlayList() }
        binding.ivStar.setOnClickListener {
            loadingDialog.show()
            // isNeedRefresh picks the call: true removes the favourite, false adds it; the loading
            // dialog is shown before either request starts.
            if (isNeedRefresh) viewModel.unfavorite(showIdCode) else viewModel.favorite(showIdCode)
        }
        viewModel.detail.observe(this, PlayDetailObserver(this))
        viewModel.plays.observe(this, PlayListObserver(this))
        viewModel.favoriteCheck.observe(this, FavoriteCheckObserver(this))
        viewModel.favorite.observe(this, FavoriteObserver(this))
        viewModel.unfavorite.observe(this, UnfavoriteObserver(this))
        // Only on a fresh start; after a recreation the view model's LiveData still holds the
        // answers and replays them to the new observers.
        if (savedInstanceState == null) viewModel.load(showIdCode)
    }

    /** Marks [item] as the playing one and plays it; playback starting records the history. */
    private fun play(item: PlayItem) {
        // The previous player is freed first so two never play at once.
        releaseVideo()
        playAdapter.currentPlayId = item.playIdCode
        // A full refresh redraws the highlight on both the old and the new current play.
        playAdapter.notifyDataSetChanged()
        val player = FSMediaPlayer(item.url)
        mediaPlayer = player
        player.errorCallback = PlayerErrorListener(this)
        // History is recorded with this play's id whenever this player reports it is prepared.
        player.onPreparedListeners.add(IMediaPlayer.OnPreparedListener {
            viewModel.recordHistory(showIdCode, item.playIdCode)
        })
        // Attaches now only if the surface already exists; otherwise surfaceCreated does it.
        binding.svVideo.holder.takeIf { it.surface?.isValid == true }?.let { player.setDisplay(it) }
        // The controller is given the player before it is asked to play.
        controller.mediaPlayer = player
        controller.onPlayRequested()
        controller.onPlayClicked()
    }

    /** Full screen turns to landscape and lets the video fill the window; answers [fullScreen]. */
    private fun setFullScreen(fullScreen: Boolean): Boolean {
        // Full screen: landscape, no top padding, the frame at MATCH_PARENT and its siblings gone;
        // leaving restores portrait, the status-bar padding and the player_video_height dimension.
        requestedOrientation = if (fullScreen) SCREEN_ORIENTATION_LANDSCAPE else SCREEN_ORIENTATION_PORTRAIT
        binding.root.setPadding(0, if (fullScreen) 0 else statusBarHeight, 0, 0)
        binding.flVideo.updateLayoutParams { height = if (fullScreen) MATCH_PARENT else resources.getDimensionPixelSize(R.dimen.player_video_height) }
        (binding.flVideo.parent as ViewGroup).children.filter { it != binding.flVideo }.forEach { it.isGone = fullScreen }
        // Answers the state just applied.
        return fullScreen
    }

    /** All plays as a sheet; choosing one plays it. */
    private fun showPlayList() {
        val dialog = BottomSheetDialog(this)
        // Inflated with no parent; the dialog supplies the container in setContentView.
        val sheet = DataBindingUtil.inflate<TitledRecyclerBase>(layoutInflater, R.layout.dialog_play_list, null, false)
        // A separate adapter copies the current id and list, so the sheet highlights the playing
        // item without touching the page's own adapter.
        sheet.recyclerView.adapter = PlayAdapter().apply {
            currentPlayId = playAdapter.currentPlayId
            // Choosing plays the item in the page's player, then closes the sheet.
            onItemClick = {
                play(it)
                dialog.dismiss()
            }
            submitList(playAdapter.currentList)
        }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    /** Stops and frees the video being played, if any. */
    fun releaseVideo() {
        // Cleared after release, so later pause or release calls on it are skipped.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the player is released in onDestroy or when another play starts.
        mediaPlayer?.pause()
    }

    override fun onDestroy() {
        releaseVideo()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, showIdCode: String) {
            val intent = Intent(context, PlayerDetailActivity::class.java).putExtra("showIdCode", showIdCode)
            // A context that is not an activity, such as the application, needs a new task to
            // start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun bindShowItem(activity: PlayerDetailActivity, entity: ShowItem) = with(activity.binding) {
            tvTitle.text = entity.showTitle
            // Blank or null fields are dropped, e.g. score 8.5, a blank year, region X and the
            // rest blank show "8.5 / X".
            tvInfo.text = listOf(entity.score, entity.year, entity.regionName, entity.langName, entity.typeName)
                .filterNot { it.isNullOrBlank() }.joinToString(" / ")
            tvDetail.text = entity.intro
        }

        /** Lists the plays and, when none plays yet, plays the first. */
        fun onPlaysChanged(activity: PlayerDetailActivity, list: List<PlayItem>) {
            activity.playAdapter.submitList(list)
            // Plays automatically only while no play is current, so a later list leaves the chosen
            // play alone; an empty list plays nothing.
            if (activity.playAdapter.currentPlayId.isEmpty()) list.firstOrNull()?.let { activity.play(it) }
        }
    }
}
