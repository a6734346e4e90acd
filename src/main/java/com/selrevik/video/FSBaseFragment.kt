/*
 * Abstract fragment base that builds its view from the binding that a subclass supplies in
 * createBinding and then calls initViews(). It keeps the root view in contentView, and when
 * isViewCreated is true it returns that view instead of inflating again.
 */
package com.selrevik.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.selrevik.video.ifun.R

import lib.app.core.BaseFragment
import lib.ui.kit.ContextProvider
import lib.ui.kit.util.NavigationBarUtils
import lib.ui.kit.util.StatusBarUtils

abstract class FSBaseFragment : BaseFragment() {
    /**
     * Reading this before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    /**
     * requireActivity() throws if the fragment is not attached, so this must first be read while
     * the fragment is attached.
     */
    val statusBarHeight by lazy { StatusBarUtils.getStatusBarHeight(requireActivity()) }
    private val titleBarHeight =
        ContextProvider.contextGetter().resources.getDimensionPixelSize(R.dimen.title_bar_height)
    private val navigationBarHeight by lazy { NavigationBarUtils.getNavigationBarHeight(activity) }

    var isViewCreated = false;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initViews() runs only after a new inflation, never when the stored contentView is
        // reused.
        if (!isViewCreated) {
            contentView = createBinding(inflater, container, savedInstanceState).root
            initViews()
        }
        return contentView
    }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding

    abstract fun initViews()

    override fun onDestroyView() {
        // Reset here so the next onCreateView builds a fresh view instead of returning the
        // destroyed one.
        isViewCreated = false
        super.onDestroyView()
    }
}
