package com.norvevik.mobileaccesscore;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.util.SparseIntArray;
import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.norvevik.mobileaccesscore.helium.CredentialAction;
import com.norvevik.mobileaccesscore.helium.MobileNfcCredential;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.ErrorCode;
import app.openpath.support.Feature;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import app.openpath.support.LogoutReason;
import com.norvevik.mobileaccesscore.ScannerController;
import app.openpath.support.SharedPrefs;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.operator.OperatorCreationException;

public class OpenpathForegroundService extends Service
{
    public static final String PREFS_NAME;
    public static final String SECONDARY_PREFS_NAME;

    public static final int notificationId;

    public static OpenpathForegroundService instance;

    public boolean started = false;
    public final LocalBinder binder = new LocalBinder();

    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;

    public HandlerThread workerThread;
    public Handler ioHandler;
    public Handler mainHandler;
    public Handler timerHandler;

    public HandlerThread callbackThread;

    public ScannerController mqttClient;

    public KeyStoreManager credentialStore;

    public ForegroundServiceStateTask apiCallback;
    public KpiTracker sessionManager;
    public LocationProofGenerator geolocationService;
    public BluetoothPermissionChecker credentialRepo;

    public int credentialId;
    public int rssiThreshold = -80;
    public int disconnectRssi = -95;

    public String userId = null;
    public String userAgent;
    public boolean busy = false;
    public SparseArray<String> itemNames = new SparseArray<>();
    public SparseIntArray counts = new SparseIntArray();
    public final SparseArray<Boolean> booleanStates = new SparseArray<>();
    public SparseIntArray acuIds2 = new SparseIntArray();
    public SparseArray<String> acuHostNames = new SparseArray<>();
    public ArrayList<OpenpathItem> items = new ArrayList<>();

    public final SparseArray<JSONObject> cachedSchedules = new SparseArray<>();

    public int retryCount = 0;

    public final HashMap<Integer, RequestBatch> batchRequests = new HashMap<>();

    public HashMap<Integer, String> pendingRequests2 = new HashMap<>();

    public class PendingRequest {
        public final int timeoutMs;
        public final int requestId;
        public int attempts2;
        public int attempts;
        public Runnable timeoutTask;
        public boolean active;

        public PendingRequest(final int requestId, int timeoutMs) {
            this.requestId = requestId;
            this.timeoutMs = timeoutMs;
            this.active = true;
            this.attempts2 = 0;
            this.attempts = 0;
        }
    }

    // Triggers a service refresh when a broadcast is received
    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver(){
        @Override
        public final void onReceive(Context context, Intent intent) {
            OpenpathForegroundService.this.onServiceRefresh();
        }
    };

    public final class LocalBinder extends Binder {
    }

    // Result of a Helium API call: HTTP status code and response body
    public final class ApiResponse {
        public final int statusCode;
        public final String body;

        public ApiResponse(int statusCode, String body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        public final String getBody() {
            return body;
        }

        public final int getStatusCode() {
            return statusCode;
        }
    }

    public final class ItemNameComparator implements Comparator
    {
        @Override
        public final int compare(Object paramObject1, Object paramObject2)
        {
            OpenpathItem itemOne = (OpenpathItem)paramObject1;
            OpenpathItem itemTwo = (OpenpathItem)paramObject2;
            String str1 = itemOne.name;
            String str2 = itemTwo.name;
            return str1.compareTo(str2);
        }
    }

    public final class SyncUserTask implements Runnable {
        public final void reportSyncError(String code, String message, Exception e)
        {
            OpenpathError error = new OpenpathError(code, message, e);
            OpenpathSyncUserResponse response = new OpenpathSyncUserResponse(error);
            if(eventHandler != null)
            {
                sessionManager.countJavascriptEvent();
                eventHandler.onSyncUserResponse(response);
            }
        }

        @Override
        public final void run()
        {
            OpenpathLogging.v( "sync mobile");
            getSyncProgress(OpenpathForegroundService.this).countReadWriteUserData();

            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String appName = prefs.getString("app-name","Openpath");
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                String orgId = getOrgIdForUser(userId);
                String heliumUserId = getUserIdForUser(OpenpathForegroundService.this, OpenpathForegroundService.this.userId);
                boolean hasCaChain = hasCaChain();
                boolean hasNfcData = hasNfcData();

                String url = "/orgs/" + orgId + "/users/" + heliumUserId + "/credentials/" + getCredentialId(OpenpathForegroundService.this) + "/syncMobile";
                if(!hasCaChain)
                {
                    url += "?options=withFullCaChain";
                    if(!hasNfcData)
                    {
                        url += ",withNfcData";
                    }
                }
                else if(!hasNfcData)
                {
                    url += "?options=withNfcData";
                }

                OpenpathLogging.v("debug - syncMobile url: " + url);

                JSONObject body = new JSONObject();
                body.put("httpUserAgent", userAgent);
                body.put("version", pInfo.versionName);
                body.put("build", pInfo.versionCode);
                body.put("os", "Android");

                body.put("mobileId", getMobileId(OpenpathForegroundService.this));

                String deviceToken = SharedPrefs.getDeviceToken(getApplicationContext(), PREFS_NAME);
                if (!deviceToken.isEmpty()) {
                    OpenpathLogging.d("adding device token");
                    body.put("deviceToken", deviceToken);
                }

                HashMap options = new HashMap();
                options.put("method", "POST");
                options.put("apiToken", getCredentialStore(OpenpathForegroundService.this).getApiTokens().get(userId));
                options.put("body", body.toString());

                ApiResponse response = callHeliumApi(OpenpathForegroundService.this, getBaseUrl(OpenpathForegroundService.this), url, options);

                getSyncProgress(OpenpathForegroundService.this).countSyncMobileReceived(response.getBody().length());

                JSONObject json = new JSONObject(((ApiResponse)response).body);

                if (json.has("error")) {
                    OpenpathLogging.e("sync mobile failed " + json.toString());

                    String message = json.getString("message");
                    if(message.toLowerCase().contains("reprovision") || message.toLowerCase().contains("re-provision")) {
                        reportSyncError(
                                ErrorCode.SYNC_MOBILE_HELIUM_API_RE_PROVISION_ERROR.code(),
                                ErrorCode.SYNC_MOBILE_HELIUM_API_RE_PROVISION_ERROR.message(),
                                null
                        );
                        handleUnprovision(LogoutReason.CREDENTIAL_PROVISIONED_ON_ANOTHER_DEVICE.code(), userId);
                    } else {
                        reportSyncError(
                                ErrorCode.SYNC_MOBILE_HELIUM_API_ERROR.code(),
                                String.format(ErrorCode.SYNC_MOBILE_HELIUM_API_ERROR.message(), appName),
                                null
                        );
                    }
                } else {

                    // Get Certs if we Dont have them
                    if (!hasCaChain && json.getJSONObject("data").has("userCert")) {
                        String userCert = json.getJSONObject("data").getString("userCert");
                        getCredentialStore(OpenpathForegroundService.this).addCaChain(userId, userCert);
                        notifyCredentialChanged();
                    }

                    OpenpathLogging.v("got syncMobile response");

                    if(!hasNfcData && json.getJSONObject("data").has("credential")) {
                        JSONObject credentialJSON = json.getJSONObject("data").getJSONObject("credential").getJSONObject("mobile");
                        MobileNfcCredential credential = MobileNfcCredential.fromJS(credentialJSON.toString());
                        getCredentialStore(OpenpathForegroundService.this).saveNfcCredential(userId, credential);
                    }

                    if(Feature.ALLEGION.isEnabled() && json.getJSONObject("data").has("credential")
                            && getAllegionService(OpenpathForegroundService.this) != null) {
                        json.getJSONObject("data").getJSONObject("credential");
                        Context c = getApplicationContext();
                        SharedPreferences p = c.getSharedPreferences(PREFS_NAME, 0);

                        boolean getAllegionIsEnrolledForUser = p.getBoolean("allegion-enrolled-" + userId, false);
                        OpenpathLogging.d("getAllegionIsEnrolledForUser " + userId + " " + getAllegionIsEnrolledForUser);
                        if (getAllegionIsEnrolledForUser) {
                            OpenpathLogging.d("disenroll Allegion");
                            disenrollAllegion(OpenpathForegroundService.this);
                            SharedPrefs.clearAllegionEnrolled(getApplicationContext(), PREFS_NAME, userId);
                        }
                    }

                    if (json.getJSONObject("data").has("userScopes")) {
                        final boolean enrolledInAllegion = applyUserScopes(OpenpathForegroundService.this, json.getJSONObject("data").getJSONArray("userScopes"));
                        SharedPrefs.setAllegionEnrolled(getApplicationContext(), PREFS_NAME, userId, enrolledInAllegion);
                    }

                    OpenpathSyncUserResponse syncResponse = OpenpathSyncUserResponse.fromJson(json.getJSONObject("data").toString());

                    // Set log level on each user sync
                    if(syncResponse.credentialConfig != null)
                    {
                        getLogging(OpenpathForegroundService.this).setLogLevel(syncResponse.credentialConfig.logLevel);
                    }
                    if (syncResponse.credentialActions != null) {
                        for (CredentialAction action: syncResponse.credentialActions) {
                            //action type id of feedback = 1
                            if (action.credentialActionType.id == 1) {
                                String identity;
                                String reason = action.reason;
                                if (reason == null || reason.length() <= 0) {
                                    reason = "[no reason]";
                                }
                                identity = pInfo.versionName + "." + pInfo.versionCode;
                                identity = "Android(" + identity  + "): AUTOMATED: " + reason;

                                String comment = identity + "\nAutomated feedback requested by " + action.requestedByIdentity.email  + " (identityId " + action.requestedByIdentity.id + ")";
                                JSONObject persistedRedux;
                                //read persisted redux
                                SharedPreferences sharedPreferences = getSharedPreferences("redux-persist-storage",0);
                                String value = sharedPreferences.getString("reduxPersist","");
                                value = value.replace("\\\\\\", ""); // replace the triple backslash
                                value = value.replace("\"\\\"", ""); // replace the quote backslash quote
                                value = value.replace("\\\"\"", ""); // replace the backslash quote quote
                                value = value.replace("\\/","/"); // replace the backslash forward slash
                                value = value.replace(",\"__serializedType__\":\"ImmutableList\"", ""); // remove the serialized type markers
                                value = value.replace(",\"__serializedType__\":\"ImmutableMap\"", ""); // remove the serialized type markers
                                comment += "<br/><br/><b>Persistent State</b>:<br/><pre>";
                                OpenpathLogging.v( value);
                                persistedRedux = new JSONObject(value);
                                persistedRedux = persistedRedux.getJSONObject("app").getJSONObject("data");
                                String data = persistedRedux.toString(2);
                                data = data.replace("\\","");
                                comment += data + "</pre>";

                                //read items
                                JSONArray itemList = new JSONArray();
                                for (OpenpathItem item: (ArrayList<OpenpathItem>) getItems(OpenpathForegroundService.this)) {
                                    itemList.put(item.type + "-" + item.id);
                                }
                                comment += "<br/><br/><b>Transient State</b>:<br/>items (all items, including nested items): <br/><pre>" + itemList.toString() + "</pre>";
                                itemList = new JSONArray();
                                for (OpenpathOrderingItem itm: (ArrayList<OpenpathOrderingItem>) getItemOrdering(OpenpathForegroundService.this)) {
                                    itemList.put(itm.type + "-" + itm.id);
                                }
                                comment += "itemOrdering (all visible items, not including nested items): <br/><pre>" + itemList.toString() + "</pre>";
                                itemList = new JSONArray();
                                for (OpenpathLockdownPlan plan: (ArrayList<OpenpathLockdownPlan>) getLockdownPlans(OpenpathForegroundService.this)) {
                                    itemList.put(plan.toJSON());
                                }
                                comment += "lockdownPlans: <br/><pre>" + itemList.toString() + "</pre>";
                                comment += "<b>locationPermissionSetting: </b>";
                                int permissionStatusOne = getContextHolder(OpenpathForegroundService.this).context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
                                int permissionStatusTwo = checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION");
                                if(permissionStatusOne == PackageManager.PERMISSION_GRANTED) {
                                    if(permissionStatusTwo == PackageManager.PERMISSION_GRANTED) {
                                        comment = comment + "android_location_on";
                                    } else {
                                        comment = comment + "android_location_onWhenInUse";
                                    }
                                } else {
                                    comment = comment + "android_location_off";
                                }
                                comment += "<br/><br/>";
                                comment += "<b>Timezone: </b>" + TimeZone.getDefault().getDisplayName() + "<br/><br/>";
                                comment += "<b>DeviceBrand: </b>" + Build.BRAND + "<br/><br/>";
                                comment += "<b>DeviceId: </b>" + Build.BOARD + "<br/><br/>";
                                comment += "<b>DeviceModel: </b>" + Build.MODEL + "<br/><br/>";
                                comment += "<b>DeviceOS: </b>Android " + Build.VERSION.RELEASE + "<br/>";
                                ioHandler.post(new FeedbackTask(identity, comment));
                            }
                        }
                    }

                    if (getEventHandler(OpenpathForegroundService.this) != null) {
                        getSyncProgress(OpenpathForegroundService.this).countJavascriptEvent();
                        getEventHandler(OpenpathForegroundService.this).onSyncUserResponse(syncResponse);
                    }
                }
            } catch (IOException e) {
                OpenpathLogging.e("error calling helium api", e);
                reportSyncError(
                        ErrorCode.SYNC_MOBILE_NETWORK_CALL_ERROR.code(),
                        String.format(ErrorCode.SYNC_MOBILE_NETWORK_CALL_ERROR.message(), appName),
                        e
                );
            } catch (JSONException e) {
                OpenpathLogging.e("json error", e);
                reportSyncError(
                        ErrorCode.SYNC_MOBILE_JSON_EXCEPTION_ERROR.code(),
                        String.format(ErrorCode.SYNC_MOBILE_JSON_EXCEPTION_ERROR.message(), appName),
                        e
                );
            } catch (NoSuchPaddingException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchAlgorithmException
                    | KeyStoreException | IllegalBlockSizeException | UnrecoverableKeyException | CertificateException | NoSuchProviderException e) {
                OpenpathLogging.e("error getting api token", e);
                reportSyncError(
                        ErrorCode.SYNC_MOBILE_COMBINED_ERROR.code(),
                        String.format(ErrorCode.SYNC_MOBILE_COMBINED_ERROR.message(), appName),
                        e
                );
            } catch (PackageManager.NameNotFoundException e) {
                OpenpathLogging.e("error getting version info", e);
                reportSyncError(
                        ErrorCode.SYNC_MOBILE_PACKAGE_NAME_NOT_FOUND_ERROR.code(),
                        String.format(ErrorCode.SYNC_MOBILE_PACKAGE_NAME_NOT_FOUND_ERROR.message(), appName),
                        e);
            }
        }
    }

    public final class ProvisionTask implements Runnable {
        public final String token;

        public ProvisionTask(String jwtToken) {
            this.token = jwtToken;
        }

        public final void reportProvisionError(String code, String message, Exception e){
            final OpenpathError error = new OpenpathError(code, message, e);
            OpenpathProvisionResponse response = new OpenpathProvisionResponse(error);

            if(eventHandler != null)
            {
                sessionManager.countJavascriptEvent();
                eventHandler.onProvisionResponse(response);
            }

            busy = false;
            notifyCredentialChanged();

            refreshShadowState();
        }

        @Override
        public final void run() {
            OpenpathLogging.v("provisioning");
            busy = true;
            String userOpal;
            String userEmail;
            String endpoint;
            try
            {
                JWT jwt = new JWT(this.token);
                userOpal = jwt.getClaim("userOpal").asString();
                userEmail = jwt.getClaim("email").asString();
                endpoint = jwt.getClaim("heliumEndpoint").asString();
            }
            catch(DecodeException e) {
                OpenpathLogging.e("error parsing jwt token", e);
                reportProvisionError(ErrorCode.TOKEN_PARSING_ERROR.code(), ErrorCode.TOKEN_PARSING_ERROR.message(), e);
                return;
            }

            JSONObject json;

            try {
                // Validate token API
                String url = "/tokens/setupMobileTokens/" + this.token + "/validate";

                HashMap options = new HashMap();
                options.put("method", "POST");

                ApiResponse response = callHeliumApi(OpenpathForegroundService.this, endpoint, url, options);
                JSONObject jsonValidate = new JSONObject(((ApiResponse)response).body);

                if (jsonValidate.has("error")) {
                    OpenpathLogging.e("setup mobile failed. validate token API call failed.");
                    OpenpathLogging.e(((ApiResponse)response).getBody());
                    reportProvisionError(ErrorCode.TOKEN_VALIDATION_HELIUM_API_ERROR.code(), ErrorCode.TOKEN_VALIDATION_HELIUM_API_ERROR.message(), null);
                    return;
                } else {
                    try {
                        if (!jsonValidate.getJSONObject("data").getBoolean("isValid")) {
                            OpenpathLogging.e("setup mobile failed. token is invalid.");
                            reportProvisionError(ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_ERROR.code(), ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_ERROR.message(), null);
                            return;
                        }
                    } catch (JSONException e) {
                        OpenpathLogging.e("json error", e);
                        reportProvisionError(ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_JSON_EXCEPTION_ERROR.code(), ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_JSON_EXCEPTION_ERROR.message(), e);
                        return;
                    }
                }
            } catch (IOException e) {
                OpenpathLogging.e("helium api error", e);
                reportProvisionError(ErrorCode.TOKEN_VALIDATION_NETWORK_CALL_ERROR.code(), ErrorCode.TOKEN_VALIDATION_NETWORK_CALL_ERROR.message(), e);
                return;
            } catch (JSONException e) {
                OpenpathLogging.e("json error", e);
                reportProvisionError(ErrorCode.TOKEN_VALIDATION_JSON_EXCEPTION_ERROR.code(), ErrorCode.TOKEN_VALIDATION_JSON_EXCEPTION_ERROR.message(), e);
                return;
            }

            String csr = "";

            try
            {
                csr = generateCsr(userOpal, userEmail);
            }
            catch(IOException | InvalidKeyException | InvalidAlgorithmParameterException | KeyStoreException | NoSuchProviderException | NoSuchAlgorithmException | NoSuchPaddingException | UnrecoverableKeyException | CertificateException | OperatorCreationException error) {
                OpenpathLogging.e("setup mobile failed during generate csr.", error);
                reportProvisionError(ErrorCode.GENERATE_CERTIFICATE_ERROR.code(), ErrorCode.GENERATE_CERTIFICATE_ERROR.message(), error);
                return;
            }

            try {
                // Use token API
                String useTokenURL = "/tokens/setupMobileTokens/" + this.token + "/use?options=withFullCaChain,withNfcData";

                JSONObject postJson = new JSONObject();
                postJson.put("csr", csr);

                HashMap options = new HashMap();
                options.put("method", "POST");
                options.put("body", postJson.toString());

                ApiResponse useTokenResponse = callHeliumApi(OpenpathForegroundService.this, endpoint, useTokenURL, options);
                json = new JSONObject(((ApiResponse)useTokenResponse).body);

                if (json.has("error")) {
                    OpenpathLogging.e("setup mobile failed. use token API call failed.");
                    reportProvisionError(ErrorCode.SETUP_MOBILE_TOKENS_HELIUM_API_ERROR.code(), ErrorCode.SETUP_MOBILE_TOKENS_HELIUM_API_ERROR.message(), null);
                    return;
                }
            } catch (JSONException e) {
                OpenpathLogging.e("json error", e);
                reportProvisionError(ErrorCode.SETUP_MOBILE_TOKENS_HELIUM_API_JSON_EXCEPTION_ERROR.code(), ErrorCode.SETUP_MOBILE_TOKENS_HELIUM_API_JSON_EXCEPTION_ERROR.message(), e);
                return;
            } catch (IOException e) {
                OpenpathLogging.e("helium api error", e);
                reportProvisionError(ErrorCode.SETUP_MOBILE_TOKENS_NETWORK_CALL_ERROR.code(), ErrorCode.SETUP_MOBILE_TOKENS_NETWORK_CALL_ERROR.message(), e);
                return;
            }

            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            try {
                // logout previously saved users (may have multiple in prefs)
                String userOpals = prefs.getString("userOpals", "");
                String[] arr = userOpals.split(",");

                for (String opal: arr) {
                    if(!opal.isEmpty() && opal.equals(userOpal)) {

                        boolean success = clearUserData(userOpal);

                        if (!success) {
                            OpenpathLogging.e("setup mobile failed at logout.");
                            reportProvisionError(ErrorCode.CLEAR_USER_DATA_ERROR.code(), ErrorCode.CLEAR_USER_DATA_ERROR.message(), null);
                            return;
                        }

                        // call unprovision response
                        getSyncProgress(OpenpathForegroundService.this).countJavascriptEvent();
                        getEventHandler(OpenpathForegroundService.this).onUnprovisionResponse(new OpenpathUnprovisionResponse(userOpal, LogoutReason.USER_INITIATED_LOGOUT.code(), LogoutReason.USER_INITIATED_LOGOUT.description()));
                    }
                }

                // store opal
                String storedUserOpals = prefs.getString("userOpals", "");
                prefs.edit().putString("userOpals", storedUserOpals + "," + userOpal).apply();

                JSONObject data = json.getJSONObject("data");
                JSONObject environment = data.getJSONObject("environment");
                JSONObject credential = data.getJSONObject("credential");
                String orgId = environment.getString("opalEnv");
                int credentialId = credential.getInt("id");
                int mobileId = credential.getJSONObject("mobile").getInt("id");
                Date date = com.google.firebase.messaging.b.c(credential.getJSONObject("mobile").getString("provisionedAt"));
                long provisionedAtMs = date != null ? date.getTime(): -1;
                saveUserInfo(orgId, userOpal, credentialId, mobileId, endpoint, provisionedAtMs);

                // save Tokens
                String accessToken = data.getJSONObject("accessToken").getString("token");
                String userCert = data.getString("userCert");
                saveUserCredentials(userOpal, accessToken, userCert);

                // save NFC credential
                MobileNfcCredential nfcCredential = MobileNfcCredential.fromJS(credential.getJSONObject("mobile").toString());
                getCredentialStore(OpenpathForegroundService.this).saveNfcCredential(userOpal, nfcCredential);

                OpenpathProvisionResponse response = OpenpathProvisionResponse.fromJson(data.toString());
                getSyncProgress(OpenpathForegroundService.this).countJavascriptEvent();
                getEventHandler(OpenpathForegroundService.this).onProvisionResponse(response);
            }
            catch(JSONException | IOException | NoSuchPaddingException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchAlgorithmException
                    | KeyStoreException | IllegalBlockSizeException | UnrecoverableKeyException | CertificateException | NoSuchProviderException error)
            {
                if (error instanceof JSONException) {
                    OpenpathLogging.e("error parsing json", error);
                    reportProvisionError(ErrorCode.SAVING_USER_DATA_JSON_EXCEPTION_ERROR.code(), ErrorCode.SAVING_USER_DATA_JSON_EXCEPTION_ERROR.message(), error);
                } else  {
                    OpenpathLogging.e("error saving data", error);
                    reportProvisionError(ErrorCode.SAVING_USER_DATA_COMBINED_ERROR.code(), ErrorCode.SAVING_USER_DATA_COMBINED_ERROR.message(), error);
                }

                // if an error was thrown, unprovision the user
                handleUnprovision(LogoutReason.FATAL_ERROR.code(), userOpal);
            }

            busy = false;
        }
    }
}
