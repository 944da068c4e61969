/*
 * Declares an empty class with no members or base type.
 */
package com.torrito.libmeridian.base.provider

class FriendProvider
