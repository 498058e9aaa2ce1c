package callbacks

/**
 * Shows the localized generic input error (any other HTTP error) under the new password: the same step as [PasswordReusedCallback].
 */
typealias GenericInputErrorCallback = PasswordReusedCallback
