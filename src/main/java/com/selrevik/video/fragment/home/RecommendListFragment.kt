/*
 * Shows a paged list of shows for one channel. The channel comes from the constructor or, after
 * recreation, from the saved-state bundle, since the no-argument constructor only supplies a
 * placeholder. Loading is handed to ChannelViewModel.fetchResources on the IO dispatcher together
 * with the binding and adapter. Refresh and retry request page 1, while reaching the end of the
 * list requests the page after viewModel.page, guarded by its hasMore and loading flags. Tapping a
 * show opens PlayerDetailActivity with its code.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.recommend.RecommendAdapter
import app.binding.FragmentRecommendListBinding
import app.coroutine.AppDispatchers
import app.video.core.viewmodel.home.ChannelViewModel
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.model.Channel
import com.selrevik.video.model.ShowItem
import com.selrevik.video.view.Page
import com.selrevik.video.view.adapter.CommonFooterAdapter
import com.selrevik.video.ifun.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecommendListFragment(channel: Channel) : FSBaseFragment() {
    private lateinit var binding: FragmentRecommendListBinding
    private var channel: Channel = channel
    private val viewModel: ChannelViewModel by viewModels()

    /**
     * Placeholder channel with id -1 and an empty name, used when the fragment is created without
     * arguments.
     */
    constructor() : this(Channel(-1, ""))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            // Replaces the placeholder with the channel saved by onSaveInstanceState; the !!
            // expects that entry to be present.
            channel = savedInstanceState.getParcelable(STATE_CHANNEL)!!
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(STATE_CHANNEL, channel)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_list, container, false)
        return binding
    }

    override fun initViews() {
        binding.recyclerView.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The footer's retry action runs the same guarded next-page load as scrolling.
            adapter = this@RecommendListFragment.adapter.withFooter(CommonFooterAdapter(footerRetry))
            setHasFixedSize(true)
        }
        adapter.setOnLoadMore(loadMoreListener)
        binding.stateLayout.setOnRetryListener { requestResources() }
        binding.swipeRefresh.setOnRefreshListener { requestResources() }
        requestResources()
        binding.page = Page.LOADING
        adapter.onShowClick = onShowClickListener
    }


    // 取消上一次请求后重新拉取当前频道的数据
    private fun requestResources() {
        // Only the latest request is kept running; cancellation takes effect at the old job's
        // suspension points.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(AppDispatchers.io) {
            viewModel.fetchResources(binding, channel, 1, adapter)
        }
    }

    /**
     * Holds whichever load was started last, first page or next page, so requestResources can
     * cancel it.
     */
    private var loadJob: Job? = null
    private val adapter = RecommendAdapter()

    // Loads the page after the last one shown, unless one is loading or the service has no more.
    private val loadMoreListener: () -> Unit = {
        if (viewModel.hasMore && !viewModel.loading) {
            // Set before launching so that repeated end-of-list callbacks start no second load
            // while this one runs.
            viewModel.loading = true
            loadJob = lifecycleScope.launch(AppDispatchers.io) {
                viewModel.fetchResources(binding, channel, viewModel.page + 1, adapter)
            }
        }
    }
    /**
     * Goes through the same guard, so a footer retry does nothing while a load runs or when
     * hasMore is false.
     */
    private val footerRetry = { loadMoreListener() }
    private val onShowClickListener: (ShowItem) -> Unit = { PlayerDetailActivity.start(requireContext(), it.showIdCode) }

    private companion object {
        private const val STATE_CHANNEL = "channel"
    }
}
