/*
 * Declares only callback interfaces, for enrolling a device, fetching credentials and rights,
 * searching for a device, gaining access and cloud unlock. Each interface has success and error
 * callbacks, and device search and cloud unlock add further outcomes. The class has no other
 * members.
 */
package com.norvevik.mobileaccesscore;

@SuppressWarnings("unused")
public final class TitaniumAllegionService {

    public interface EnrollDeviceResultListener {
        void onSuccess(String deviceOpal);

        void onError();
    }

    public interface FetchCredentialResultListener {
        void onSuccess(String credentialAuthorizationOpal, String betaCredentialData);

        void onError();
    }

    public interface FetchRightsResultListener {
        void onSuccess();

        void onError();
    }

    public interface DeviceSearchListener {
        void onDeviceFound();

        void onDeviceNotFound();

        void onError();
    }

    public interface GainAccessRequestListener {
        void onSuccess();

        void onError();
    }

    public interface CloudUnlockRequestListener {
        void onSuccess();

        void onError();

        void onTimeout();

        void onAuthorizationError();
    }
}
