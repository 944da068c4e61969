/*
 * ifNull replaces null with the block's result; isNull runs its block only for null.
 */
package com.v6.utils.extFun

inline fun <T> T?.ifNull(block: (T?) -> T): T =
    if (this == null) {
        block(this)
    } else {
        this
    }

inline fun <T> T?.isNull(block: () -> Unit) = if (this == null) {
    block()
} else {
}
