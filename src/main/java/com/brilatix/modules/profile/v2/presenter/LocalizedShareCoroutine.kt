/*
 * Runs the profile sharing flow as two nested callbacks on the presenter. Localized strings are
 * fetched first, and referral tracking runs inside that callback. Only inside the tracking
 * callback are the Branch object, link properties and sheet style built and handed to the router.
 * The flow depends on the presenter exposing localizationProvider, context and router.
 */
package com.brilatix.modules.profile.v2.presenter

import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.BuildConfig
import com.brilatix.R
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle

// Loads the localized share strings, then builds the Branch referral link and opens the share sheet
class LocalizedShareCoroutine(private val presenter: ProfileV2Presenter, private val refereeUuid: String) {
  fun share() {
    presenter.localizationProvider.getValues(
      listOf("Check_out_the", "app_for", "nav_left_Share")
    ) { localizedStrings ->
      presenter.trackReferralLink {
        // The canonical identifier comes from a string resource with refereeUuid passed in. The
        // same uuid is also stored in the custom metadata, so each referee gets a distinct link
        // object.
        val universalObject = BranchUniversalObject()
          .setCanonicalIdentifier(`$InternalALPlugin`.getStringNoDefaultValue(presenter.context, R.string.branch_universal_object_identifier, refereeUuid))
          .setContentMetadata(ContentMetadata()
            .addCustomMetadata("referee_uuid", refereeUuid)
            .addCustomMetadata("feature", "sharing")
            .addCustomMetadata("campaign", "app sharing")
          )

        // The escaped dollar keeps $android_url as a literal key. Its value is the Play Store
        // page, with BuildConfig.APPLICATION_ID put in place of %s.
        val linkProperties = LinkProperties()
          .setFeature(`$InternalALPlugin`.getStringNoDefaultValue(presenter.context, R.string.branch_link_properties_feature))
          .setChannel(`$InternalALPlugin`.getStringNoDefaultValue(presenter.context, R.string.branch_link_properties_channel))
          .addControlParameter("\$android_url", String.format("https://play.google.com/store/apps/details?id=%s", BuildConfig.APPLICATION_ID))

        // The sharing title comes from the localized map fetched at the outer callback, so it
        // follows the app's current language.
        val shareSheetStyle = ShareSheetStyle(presenter.context, "", "")
          .setAsFullWidthStyle(true)
          .setSharingTitle(localizedStrings["nav_left_Share"])

        presenter.router.showBranchShareSheet(universalObject, linkProperties, shareSheetStyle)
      }
    }
  }
}
