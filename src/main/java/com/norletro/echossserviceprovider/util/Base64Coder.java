package com.norletro.echossserviceprovider.util;

import java.nio.charset.Charset;

import android.util.Base64;

/**
 * Base64 for the Basic authorization header.
 */
public final class Base64Coder {

	private Base64Coder() {
	}

	/**
	 * The UTF-8 bytes of s in Base64, on one line.
	 */
	public static String encodeString(final String s) {
		return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
