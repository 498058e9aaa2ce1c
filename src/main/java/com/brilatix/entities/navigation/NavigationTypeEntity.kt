/*
 * Lists the kinds a command's type may take; @Parcelize lets the enum itself be written to a
 * Parcel.
 */
package com.brilatix.entities.navigation

import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import android.os.Parcelable

@Parcelize
enum class NavigationTypeEntity : Parcelable, Serializable {
	NATIVE_SCREEN,
	NATIVE_LINK,
	WEBVIEW,
	EXTERNAL_DEEPLINK,
	SAML
}
