package callbacks

/**
 * Shows the localized "new password not valid" text (HTTP 422) under the new password: the same step as [PasswordReusedCallback].
 */
typealias NewPasswordInvalidCallback = PasswordReusedCallback
