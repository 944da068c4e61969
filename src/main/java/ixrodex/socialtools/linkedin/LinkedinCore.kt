package ixrodex.socialtools.linkedin

/**
 * Log tag used by the token interceptor.
 */
const val TAG = "Linkedin SDK"
