/*
 * Presents the email registration form as a bottom sheet set up like the login sheet, plus a
 * countdown that locks the get-code button. The get-code and register buttons hand this dialog to
 * their listeners. startCountdown reads the countdown field and reschedules itself on the
 * main-thread handler once per second until the field reaches zero or the dialog stops showing.
 */
package com.selrevik.video.fragment.login

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.DialogEmailRegisterBinding
import com.selrevik.video.ifun.R
import com.selrevik.video.ui.state.SheetState
import app.ui.dialog.LoadingDialog
import app.login.EmailRegisterClickListener
import app.login.EmailVCodeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

open class EmailRegisterSheetDialog(context: Context) : BottomSheetDialog(context) {
    val binding by lazy {
        DataBindingUtil.inflate<DialogEmailRegisterBinding>(
            layoutInflater,
            R.layout.dialog_email_register,
            null,
            false
        )
    }
    lateinit var mDialogBehavior: BottomSheetBehavior<*>
    val sheetState = SheetState()
    val loadingDialog = LoadingDialog(context)

    /**
     * Remaining countdown seconds; each scheduled tick decrements it, and zero means the button is
     * idle.
     */
    var countdown = 0
    val handler = Handler(Looper.getMainLooper())
    val countdownSeconds = 60

    init {
        try {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawableResource(R.color.transparent)
                setWindowAnimations(R.style.BottomSheetDialogAnimations)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setContentView(binding.root)
        // Must follow setContentView, since the parent is the container the base class wraps the
        // content in.
        mDialogBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        val bottomSheet: View? = delegate.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(this.context.resources.getColor(android.R.color.transparent))

        val heightPixels = this.context?.resources?.displayMetrics?.heightPixels
        // Peek height is the screen height minus a third of it, using integer division: 1000 px
        // gives 1000 - 333 = 667.
        mDialogBehavior.setPeekHeight(if (heightPixels != null) heightPixels - (heightPixels / 3) else 0)
        mDialogBehavior.isHideable = false
        mDialogBehavior.addBottomSheetCallback(EmailRegisterSheetCallback(this))

        binding.tvGetCode.setOnClickListener(EmailVCodeClickListener(this))
        binding.tvRegister.setOnClickListener(EmailRegisterClickListener(this))
        binding.editEmail.requestFocus()
    }

    override fun dismiss() {
        super.dismiss()
        loadingDialog.dismiss()
    }


    fun startCountdown(seconds: Int) {
        // A tick that fires after the dialog is hidden stops here, ending the chain without
        // touching the button.
        if (!isShowing) return
        // The zero check reads the field, not the argument, so starting with countdown at 0 only
        // restores the enabled get-code label.
        if (countdown == 0) {
            binding.tvGetCode.text = context.getString(R.string.login_get_code)
            binding.tvGetCode.isEnabled = true
            return
        }
        // Trace with countdown 3: shows 3s, then 2s and 1s a second apart, and the third tick
        // finds 0 and re-enables the button.
        binding.tvGetCode.text = "${seconds}s"
        binding.tvGetCode.isEnabled = false
        handler.postDelayed({
            countdown--
            startCountdown(countdown)
        }, 1000)
    }

    override fun show() {
        super.show()
        val design =
            findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // The container exists only after super.show(), and MATCH_PARENT lets the sheet fill the
        // window.
        val params = design.layoutParams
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
