// Stand-in for the listener of Huawei's install-referrer library (com.huawei.hms:ads-installreferrer),
// which only Huawei's own repository serves. Branch's Huawei referrer store implements it; the JVM
// verifier loads it when Branch reads that store's timestamps (ART does not), so Branch's session
// start fails without it. Only the listener is here: Branch asks for Huawei's referrer only when
// InstallReferrerClient exists, so on this stand-in it keeps to the Google Play referrer.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
