package com.brilatix.modules.splash.presenter

/**
 * Terms explicitly declined route to the empty-token path; true or unknown terms go on to segment
 * info and then the callback.
 */
class TermsAcceptanceGate(
    private val segmentData: SplashPresenter.SegmentData,
    private val presenter: SplashPresenter,
    private val manualBuildingSwitch: Boolean,
    private val onContinue: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val userDidAcceptTerms = segmentData.userInfoEntity?.termsAccepted

        // if the user did not accept terms, handle it like a missing token
        if (userDidAcceptTerms == false) {
            presenter.onEmptyToken()
            // otherwise load the segment info and continue with the callback
        } else {
            presenter.getSegmentInfo(segmentData, manualBuildingSwitch)
            onContinue.invoke()
        }
    }
}
