package com.sybeno.tkl.ui.launch

/**
 * The app was opened from the notification that asks for a rating.
 */
class AskForRatingLaunchOperation : LaunchOperation
