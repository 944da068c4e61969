/*
 * Gson fills access_token from the token endpoint's JSON field of the same name.
 */
package ixrodex.socialtools.linkedin

data class Token(val access_token: String)
