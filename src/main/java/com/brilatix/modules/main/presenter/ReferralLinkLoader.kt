/*
 * Builds and shows a share sheet for a referral link tied to one referee UUID. The three localized
 * strings are fetched first. The link objects are then built inside the presenter's
 * referral-tracking callback and handed to the router.
 */
package com.brilatix.modules.main.presenter

import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle

class ReferralLinkLoader(
    private val presenter: MainPresenter,
    private val refereeUuid: String
) {

    suspend operator fun invoke() {
        presenter.localizationProvider.getValues(
            listOf(
                "Check_out_the",
                "app_for",
                "nav_left_Share_Link"
            )
        ) { localizedStrings ->
            presenter.trackReferralLink {
                // The canonical identifier comes from a string resource formatted with the referee
                // UUID, and the metadata records referee, feature and campaign.
                val branchUniversalObject = BranchUniversalObject()
                    .setCanonicalIdentifier(`$InternalALPlugin`.getStringNoDefaultValue(presenter.context, R.string.branch_universal_object_identifier, refereeUuid))
                    .setContentMetadata(
                        ContentMetadata()
                            .addCustomMetadata("referee_uuid", refereeUuid)
                            .addCustomMetadata("feature", "sharing")
                            .addCustomMetadata("campaign", "app sharing")
                    )
                // Feature and channel come from string resources, and the $android_url control
                // parameter points the Android link at a store listing URL.
                val linkProperties = LinkProperties()
                    .setFeature(`$InternalALPlugin`.getStringNoDefaultValue(presenter.context, R.string.branch_link_properties_feature))
                    .setChannel(`$InternalALPlugin`.getStringNoDefaultValue(presenter.context, R.string.branch_link_properties_channel))
                    .addControlParameter("\$android_url",
                        "https://play.google.com/store/apps/details?id=%s".format("com.example.buildingapp"))
                // Empty strings fill the style's two text arguments, and the sharing title is the
                // localized share-link label.
                val shareSheetStyle = ShareSheetStyle(presenter.context, "", "")
                    .setAsFullWidthStyle(true)
                    .setSharingTitle(localizedStrings["nav_left_Share_Link"])

                presenter.router.showBranchShareSheet(branchUniversalObject, linkProperties, shareSheetStyle)
            }
        }
    }
}
