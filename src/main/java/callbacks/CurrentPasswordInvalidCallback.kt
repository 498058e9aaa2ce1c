package callbacks

/**
 * Shows the localized "current password not valid" text (HTTP 406) under the new password: the same step as [PasswordReusedCallback].
 */
typealias CurrentPasswordInvalidCallback = PasswordReusedCallback
