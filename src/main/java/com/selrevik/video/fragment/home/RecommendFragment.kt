/*
 * Shows the home screen's channel tabs. It fetches the channel list through ChannelViewModel on
 * the IO dispatcher and receives the outcome on a LiveData created for each load, switching the
 * binding's page state between loading, error and content. On success the companion helper puts a
 * recommend tab first, builds the pager adapter and the indicator navigator from that same list,
 * and stores the list in the fragment. The stored list is kept across recreation in the
 * saved-state bundle and supplies the channel id that the filter button passes to FilterActivity.
 */
package com.selrevik.video.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.FragmentRecommendBinding
import app.video.core.ui.navigator.ChannelNavigatorAdapter
import app.adapter.recommend.ChannelPagerAdapter
import app.result.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import app.coroutine.AppDispatchers
import app.video.core.viewmodel.home.ChannelViewModel
import app.common.lib.base.core.ext.util.isEmpty
import app.common.lib.base.core.ext.util.showError
import framework.toast.showToast
import com.selrevik.video.FSApplication
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.activity.filter.FilterActivity
import com.selrevik.video.http.response.home.ChannelListResponse
import com.selrevik.video.model.Channel
import com.selrevik.video.view.Page
import kotlinx.coroutines.launch
import lib.indicator.view.pager.MagicIndicatorOnPageChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.selrevik.video.ifun.R

class RecommendFragment : FSBaseFragment() {

    /**
     * Null until a load succeeds or state is restored; once set by setupPager it already holds the
     * recommend tab at index 0, so its indices match the pager's pages.
     */
    private var channels: ArrayList<Channel>? = null

    lateinit var binding: FragmentRecommendBinding

    private val viewModel: ChannelViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the list written under STATE_CHANNELS by onSaveInstanceState, which may
            // itself be null if no load had succeeded.
            channels = savedInstanceState.getParcelableArrayList(STATE_CHANNELS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList(STATE_CHANNELS, channels)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recommend, container, false)
        return binding
    }

    override fun initViews() {
        binding.apply {
            etSearch.setOnClickListener(RecommendFragmentClick)
            llFilter.setOnClickListener {
                // Sends -1 when no channels are known; otherwise sends the id of the tab now
                // showing, so page 0 gives the recommend tab's id 0.
                val channelId = if (isEmpty(channels)) {
                    -1
                } else {
                    channels!![viewPager.currentItem].channelId
                }
                val intent = Intent()
                intent.setClass(FSApplication.getApp(), FilterActivity::class.java)
                // The activity is started from the application context rather than an activity,
                // which requires a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("channelId", channelId)
                FSApplication.getApp().startActivity(intent)
            }
            // Retry reruns the whole load, which sets the loading state again.
            loadingView.setOnRetryListener { loadChannels() }
        }
        loadChannels()
    }

    // 加载频道信息
    private fun loadChannels() {
        binding.page = Page.LOADING
        // A new LiveData on every call, so each retry registers its own observer and receives only
        // its own result.
        val liveData = MutableLiveData<Result>()
        viewModel.viewModelScope.launch(AppDispatchers.io) {
            viewModel.fetchChannelList(liveData)
        }
        liveData.observe(this) { result ->
            when (result) {
                is Success<*> -> {
                    // Copied into a mutable ArrayList because setupPager inserts the recommend tab
                    // into it.
                    val list = ArrayList((result.data as ChannelListResponse).list)
                    setupPager(this@RecommendFragment, list)
                }

                is Error -> {
                    showError(result.error)
                    binding.page = Page.ERROR
                }

                is Failure -> {
                    showToast(R.string.fbk_failure)
                    binding.page = Page.ERROR
                }
            }
        }
    }

    private companion object {
        private const val STATE_CHANNELS = "channels"

        // 在最前面插入“推荐”频道，并绑定 ViewPager 与指示器
        private fun setupPager(fragment : RecommendFragment,channels: ArrayList<Channel>) {
            channels.add(0, Channel(0, fragment.getString(R.string.home_tab_recommend)))
            val pageAdapter = ChannelPagerAdapter(fragment.childFragmentManager, channels)
            // Keeps up to five pages on each side of the current one alive instead of recreating
            // them.
            fragment.binding.viewPager.offscreenPageLimit = 5
            fragment.binding.viewPager.adapter = pageAdapter
            // Forwards the pager's scroll and selection events to the indicator so the tabs follow
            // swipes.
            val onPageChangeListener = MagicIndicatorOnPageChangeListener(fragment.binding.magicIndicator)
            fragment.binding.viewPager.addOnPageChangeListener(onPageChangeListener)
            val commonNavigator = CommonNavigator(fragment.requireContext()).apply {
                adapter = ChannelNavigatorAdapter(fragment, channels)
            }
            fragment.binding.magicIndicator.navigator = commonNavigator
            fragment.binding.page = Page.CONTENT
            // Saved last, after the recommend tab was inserted, so the filter button's index
            // lookup matches the pages.
            fragment.channels = channels
        }
    }
}
