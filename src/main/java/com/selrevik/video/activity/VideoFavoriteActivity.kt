/*
 * Shows a paged two-column grid of items loaded by loadDataTask, with a load-state footer.
 * loadData sets up the grid, footer, load-state listener and pull-to-refresh on its first call
 * only. On every call it then cancels the previous load and launches loadDataTask on the io
 * dispatcher. Pull-to-refresh calls loadData again, so each refresh reloads the list. The page
 * shown (loading, error, empty or content) follows the adapter's refresh load state.
 */
package com.selrevik.video.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.ifun.R
import com.selrevik.video.view.Page
import com.selrevik.video.view.adapter.CommonFooterAdapter
import app.coroutine.AppDispatchers
import com.selrevik.video.view.adapter.GridSpacingDecoration as SpacingItemDecoration
import app.media.video.viewmodel.VideoFavoriteViewModel
import app.binding.FavoriteListBindingBase
import app.search.ui.SearchAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoFavoriteActivity : FSBaseActivity() {
    private val binding: FavoriteListBindingBase by lazy {
        inflateBinding(R.layout.activity_video_favorite)
    }

    private val viewModel: VideoFavoriteViewModel by viewModels()

    val contentAdapter = SearchAdapter()

    /**
     * The running load coroutine, cancelled before each new load starts.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts on the empty page until the first load state arrives.
        binding.page = Page.EMPTY
        binding.ivBack.setOnClickListener {
            finish()
        }

        loadData()
    }

    private fun loadData() {
        // This guard limits setup to the first call; later refreshes skip straight to the new
        // load.
        if (binding.recyclerView.layoutManager == null) {
            val lm = GridLayoutManager(this, 2)
            // The footer takes a whole row
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val footer = contentAdapter.itemCount
                    // With 6 items, positions 0 to 5 fill one column each and the footer at
                    // position 6 spans both.
                    return if (position == footer) {
                        lm.spanCount
                    } else {
                        1
                    }
                }
            }
            binding.recyclerView.layoutManager = lm
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(2, 40, true))
            val adapter = contentAdapter.withLoadStateFooter(CommonFooterAdapter(favoriteFooterRetry))
            binding.recyclerView.adapter = adapter

            contentAdapter.addLoadStateListener {
                when (it.refresh) {
                    is LoadState.NotLoading -> {
                        // A finished load with zero items shows the empty page; with three items
                        // it shows the content page.
                        binding.page = if (contentAdapter.itemCount == 0) Page.EMPTY else Page.CONTENT
                        // Only a pull-to-refresh scrolls back to the top; other loads keep the
                        // position.
                        if (binding.refreshLayout.isRefreshing) {
                            binding.recyclerView.scrollToPosition(0)
                        }
                        binding.refreshLayout.isRefreshing = false
                    }
                    is LoadState.Loading -> {
                        binding.page = Page.LOADING
                    }
                    is LoadState.Error -> {
                        binding.page = Page.ERROR
                    }
                }
            }
            contentAdapter.itemClickListener = favoriteItemClick

            binding.refreshLayout.setOnRefreshListener {
                loadData()
            }
        }

        // There is no check for a repeated request: every call, including each pull-to-refresh,
        // cancels the running load and starts a new one.
        loadJob?.cancel()
        // Runs in lifecycleScope on the io dispatcher, so the load is cancelled when the activity
        // is destroyed.
        loadJob = lifecycleScope.launch(AppDispatchers.io) {
            loadDataTask(this@VideoFavoriteActivity)
        }
    }
}
