/*
 * Extensions that add a labelled button and click lambda to an AlertDialog.Builder, each returning
 * the builder so calls chain. The preset variants take their label from a string resource, while
 * onPositive, onNegative and onNeutral take it as an argument. Each handler runs the lambda first,
 * then cancels the dialog.
 */
package com.v6.utils.extFun

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import com.ixrodex.aws.R

/**
 * Description:扩展AlertDialog
 */
inline fun AlertDialog.Builder.onYes(crossinline onClick: () -> Unit): AlertDialog.Builder {
    return setPositiveButton(context.getString(R.string.btn_dialog_positive)) { d, _ ->
        onClick()
        d.cancel()
    }
}

/**
 * onNo, onNoThank and onCancel all fill the single negative-button slot, so only the last one
 * called on a builder takes effect.
 */
inline fun AlertDialog.Builder.onNo(crossinline onClick: () -> Unit = {}): AlertDialog.Builder {
    return setNegativeButton(context.getString(R.string.btn_dialog_negative)) { d, _ ->
        onClick()
        d.cancel()
    }
}

inline fun AlertDialog.Builder.onNoThank(crossinline onClick: () -> Unit = {}): AlertDialog.Builder {
    return setNegativeButton(context.getString(R.string.btn_dialog_no_thank)) { d, _ ->
        onClick()
        d.cancel()
    }
}

inline fun AlertDialog.Builder.onOK(crossinline onClick: (() -> Unit) = {}): AlertDialog.Builder {
    return setPositiveButton(context.getString(R.string.btn_dialog_ok)) { d, _ ->
        onClick()
        d.cancel()
    }
}

inline fun AlertDialog.Builder.onCancel(crossinline onClick: () -> Unit = {}): AlertDialog.Builder {
    return setNegativeButton(context.getString(R.string.btn_dialog_cancel)) { d, _ ->
        onClick()
        d.cancel()
    }
}

inline fun AlertDialog.Builder.onPositive(
    button: String,
    crossinline onClick: () -> Unit = {}
): AlertDialog.Builder = setPositiveButton(button) { d, _ ->
    onClick()
    d.cancel()
}

inline fun AlertDialog.Builder.onNegative(
    button: String,
    crossinline onClick: () -> Unit = {}
): AlertDialog.Builder = setNegativeButton(button) { d, _ ->
    onClick()
    d.cancel()
}

inline fun AlertDialog.Builder.onNeutral(
    button: String,
    autoCancel: Boolean = true,
    crossinline onClick: (dialog: DialogInterface) -> Unit = { _ -> }
): AlertDialog.Builder = setNeutralButton(button) { dialog, _ ->
    onClick(dialog)
    // With autoCancel false the dialog stays open, and the lambda gets the dialog so it can close
    // it itself.
    if (autoCancel) {
        dialog.cancel()
    }
}
