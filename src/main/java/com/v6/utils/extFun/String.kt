/*
 * Validation and hashing helpers on String. The phone, URL and IP checks use the Android Patterns
 * matchers, e-mail uses its own regex, and getMD5 returns a hex digest. Each check must match the
 * whole string through matches(), not just a substring.
 */
package com.v6.utils.extFun

import android.util.Patterns
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern

val String.isPhoneNumber: Boolean
    get() {
        return Patterns.PHONE.matcher(this).matches()
    }

val String.isEmail: Boolean
    get() {
        // The pattern is compiled again on every read. The domain must be either a bracketed
        // dotted quad or dot-separated labels ending in two or more letters.
        val EMAIL_ADDRESS = Pattern.compile(
            "^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$"
        )
        return EMAIL_ADDRESS.matcher(this).matches()
    }


val String.isUrl: Boolean
    get() {
        return Patterns.WEB_URL.matcher(this).matches()
    }

val String.isIPAddress: Boolean
    get() {
        return Patterns.IP_ADDRESS.matcher(this).matches()
    }



fun String.getMD5(): String {
    try {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(toByteArray())
        val messageDigest = digest.digest()
        // Signum 1 makes the digest read as a positive number, so toString(16) gives lowercase hex
        // with no sign. Leading zero digits are dropped, so the result can be shorter than 32
        // characters.
        val number = BigInteger(1, messageDigest)
        return number.toString(16)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // This is reached only when hashing threw, and the caller then gets an empty string.
    return ""
}
