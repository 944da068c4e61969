package com.cyrozo.ixrodex.ui

/**
 * Intent extra keys; reads and writes must share these names.
 */
private const val KEY_FILE_TYPE = "KEY_FILE_TYPE"

private const val KEY_TITLE = "KEY_TITLE"

private const val KEY_RAW_HTML = "KEY_RAW_HTML"

private const val KEY_LINK = "KEY_LINK"

/**
 * Result codes returned to callers; keep both values distinct.
 */
const val CODE_SURVEY_DONE = 1000

const val CODE_FOR_RESULT = 1001
