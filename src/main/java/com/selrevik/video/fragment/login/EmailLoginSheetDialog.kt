/*
 * Presents the email login form as a bottom sheet dialog. Construction styles the window, installs
 * the layout, sets the sheet's peek height and drag behavior, and hands this dialog to the
 * listeners of the login and register buttons. show() then stretches the sheet container to full
 * height, and dismiss() also closes the loading dialog.
 */
package com.selrevik.video.fragment.login

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.DialogEmailLoginBinding
import com.selrevik.video.ifun.R
import com.selrevik.video.ui.state.SheetState
import app.ui.dialog.LoadingDialog
import app.login.EmailLoginClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

open class EmailLoginSheetDialog(context: Context) : BottomSheetDialog(context) {
    val binding by lazy {
        DataBindingUtil.inflate<DialogEmailLoginBinding>(
            layoutInflater,
            R.layout.dialog_email_login,
            null,
            false
        )
    }
    lateinit var mDialogBehavior: BottomSheetBehavior<*>
    val sheetState = SheetState()
    val loadingDialog = LoadingDialog(context)
    init {
        try {
            window?.apply {
                // Window features must be requested before content is set, so this runs ahead of
                // setContentView.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawableResource(R.color.transparent)
                setWindowAnimations(R.style.BottomSheetDialogAnimations)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setContentView(binding.root)
        // The parent is the sheet container that the base class wraps the content in during
        // setContentView, so this lookup must follow that call.
        mDialogBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        val bottomSheet: View? = delegate.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(this.context.resources.getColor(android.R.color.transparent))

        val heightPixels = this.context?.resources?.displayMetrics?.heightPixels
        // Peek height is the screen height minus a third of it, using integer division: 2400 px
        // gives 2400 - 800 = 1600, and a missing context gives 0.
        mDialogBehavior.setPeekHeight(if (heightPixels != null) heightPixels - (heightPixels / 3) else 0)
        mDialogBehavior.isHideable = false
        mDialogBehavior.addBottomSheetCallback(EmailLoginSheetCallback(this))

        binding.tvLogin.setOnClickListener(EmailLoginClickListener(this))
        binding.tvRegister.setOnClickListener(EmailGetCodeClickListener(this))
        binding.editEmail.requestFocus()
    }

    override fun dismiss() {
        super.dismiss()
        // Closes the loading dialog too, so it cannot outlive the sheet.
        loadingDialog.dismiss()
    }

    override fun show() {
        super.show()
        // The container exists only after super.show() has run, and the !! throws if the layout
        // lacks it.
        val design =
            findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val params = design.layoutParams
        // Full height lets the expanded sheet fill the window.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        design.layoutParams = params
        mDialogBehavior.setState(BottomSheetBehavior.STATE_SETTLING)
        try {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawableResource(R.color.transparent)
                setWindowAnimations(R.style.BottomSheetDialogAnimations)
            }
        } catch (e: Exception) {
            // Failures while restyling the window are ignored here.
        }
    }
}
