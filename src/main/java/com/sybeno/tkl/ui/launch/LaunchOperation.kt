package com.sybeno.tkl.ui.launch

/**
 * Something the app was asked to do when it was launched, for example through a deep link or a
 * notification.
 */
interface LaunchOperation
