/*
 * Declares an empty NotificationAdapter class with no members yet.
 */
package com.v6.ui.notification.notification

class NotificationAdapter
