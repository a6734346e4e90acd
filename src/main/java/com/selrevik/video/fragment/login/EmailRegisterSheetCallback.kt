/*
 * Dismisses the email register sheet dialog once its bottom sheet reaches the hidden state;
 * sliding does nothing.
 */
package com.selrevik.video.fragment.login

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the sheet once it is hidden. */
class EmailRegisterSheetCallback(private val dialog: EmailRegisterSheetDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Other states, such as dragging or collapsed, leave the dialog open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
