/*
 * Confirm dialog fragment that shows a message with a confirm button and an optional cancel
 * button. Each button runs its callback and then closes the dialog. Text and callbacks live only
 * in fields set by the constructors, not in arguments. The no-argument constructor used on restore
 * therefore marks the instance uninitialized, and onCreate dismisses it. Button colors are read at
 * construction from the app context supplied by ContextProvider.
 */
package com.selrevik.video.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import lib.ui.kit.ContextProvider
import com.selrevik.video.ifun.R
import com.selrevik.video.util.CommonUtils

class ConfirmDialog : DialogFragment {
    private val message: String
    private val confirmText: String
    private val cancelText: String

    private val confirmCallback: () -> Unit
    private val cancelCallback: () -> Unit

    @ColorInt
    private var confirmColor: Int

    @ColorInt
    private var cancelColor: Int

    private var initialized: Boolean = false

    /**
     * Resolves both strings from resources at construction and passes empty cancel text. As a
     * result, the cancel button is hidden and the cancel callback does nothing.
     */
    constructor(
        @StringRes messageResId: Int,
        @StringRes confirmResId: Int,
        confirmCallback: () -> Unit
    ) : this(
        ContextProvider.contextGetter().getString(messageResId),
        ContextProvider.contextGetter().getString(confirmResId),
        "",
        confirmCallback, {}
    )

    constructor(
        message: String,
        confirmText: String,
        cancelText: String,
        confirmCallback: () -> Unit
    )
            : this(message, confirmText, cancelText, confirmCallback, {})

    constructor(
        message: String,
        confirmText: String,
        cancelText: String,
        confirmCallback: () -> Unit,
        cancelCallback: () -> Unit
    ) : super() {
        this.message = message
        this.confirmText = confirmText
        this.cancelText = cancelText
        this.confirmCallback = confirmCallback
        this.cancelCallback = cancelCallback

        // getColor on Context needs API 23. Older versions use the Resources call, which takes no
        // theme.
        confirmColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextProvider.contextGetter().getColor(R.color.colorAccent)
        } else {
            ContextProvider.contextGetter().resources.getColor(R.color.colorAccent)
        }
        cancelColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextProvider.contextGetter().getColor(R.color.textSecond)
        } else {
            ContextProvider.contextGetter().resources.getColor(R.color.textSecond)
        }
        // Only this constructor sets the flag to true. The no-argument constructor calls it and
        // then sets the flag back to false.
        initialized = true
    }

    /**
     * The fragment manager's constructor when it restores the dialog: message and callbacks are
     * gone, so the restored dialog closes itself.
     */
    constructor() : this("", "", "", {}, {}) {
        initialized = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!initialized) {
            // Closes a restored instance that holds only empty text and no-op callbacks.
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(requireContext(), R.layout.dialog_confirm, null)
        // These lookups throw if dialog_confirm lacks any of the three ids.
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)!!
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)!!
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tvMsg.setText(message)
        tvConfirm.text = confirmText
        // When cancelText is blank, the cancel button is hidden. Its color is still set below
        // but not seen.
        if (CommonUtils.isBlank(cancelText)) {
            tvCancel.visibility = View.GONE
        } else {
            tvCancel.text = cancelText
        }

        tvConfirm.setTextColor(confirmColor)
        tvCancel.setTextColor(cancelColor)

        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        // Only these clicks run the callbacks, and each callback runs before the dialog closes.
        tvConfirm.setOnClickListener {
            confirmCallback()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            cancelCallback()
            dialog.dismiss()
        }
        return dialog
    }

}
