/*
 * Footer for a paged list. The paging library gives it the current append load state, and it binds
 * that state as a LoadingState into the footer layout, whose retry button calls the supplied
 * listener.
 */
package com.selrevik.video.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FooterPagingBinding
import com.selrevik.video.ifun.R

class CommonFooterAdapter(private val retryListener: () -> Unit) :
    LoadStateAdapter<CommonFooterAdapter.FooterViewHolder>() {

    override fun onBindViewHolder(
        holder: FooterViewHolder,
        loadState: LoadState
    ) {
        (DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? FooterPagingBinding)?.run {
            // A view without a FooterPagingBinding is left unbound.
            setState(
                when (loadState) {
                    is LoadState.NotLoading -> if (loadState.endOfPaginationReached) LoadingState.NO_MORE else LoadingState.CONTENT
                    is LoadState.Loading -> LoadingState.LOADING
                    is LoadState.Error -> LoadingState.ERROR
                }
            )
            footerRetryView.setOnClickListener {
                retryListener()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        FooterViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.footer_paging, parent, false
            ).root
        )

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // The base shows an item only for Loading and Error. Adding endOfPaginationReached keeps
        // the footer shown once the list is fully loaded, so NO_MORE appears.
        return super.displayLoadStateAsItem(loadState) || loadState.endOfPaginationReached
    }


    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * States the footer layout binds to. CONTENT is chosen for a NotLoading state that has not
     * reached the end.
     */
    enum class LoadingState {
        CONTENT,
        NO_MORE,
        LOADING,
        ERROR
    }

}
