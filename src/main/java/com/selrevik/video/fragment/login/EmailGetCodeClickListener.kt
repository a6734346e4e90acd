package com.selrevik.video.fragment.login

import android.view.View

/** The login sheet's register button: opens the register sheet in its place. */
class EmailGetCodeClickListener(private val dialog: EmailLoginSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        EmailRegisterSheetDialog(dialog.context).show()
    }
}
