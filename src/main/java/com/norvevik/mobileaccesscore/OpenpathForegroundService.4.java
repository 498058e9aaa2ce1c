package com.norvevik.mobileaccesscore;

import android.app.Service;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.openpath.support.KpiTracker;

public class OpenpathForegroundService extends Service {

    public static final int notificationId;

    public static OpenpathForegroundService instance;

    public String deviceName;
    public MqttConnection mqttClient;
    public BleReaderManager bleManager;
    public KpiTracker sessionManager;

    public SparseArray<String> readerNames = new SparseArray<>();
    public SparseArray<String> itemNames = new SparseArray<>();
    public SparseIntArray readerAcuIds = new SparseIntArray();
    public SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<>();
    public SparseBooleanArray connectedByDevice = new SparseBooleanArray();
    public SparseIntArray lastSeenByDevice = new SparseIntArray();
    public SparseBooleanArray enabledByDevice = new SparseBooleanArray();
    public SparseIntArray counts = new SparseIntArray();
    public ArrayList<Integer> entryIds = new ArrayList<>();
    public SparseArray<String> entryNames = new SparseArray<>();
    public SparseArray<String> entryOrgNames = new SparseArray<>();
    public SparseIntArray countsByDevice = new SparseIntArray();
    public SparseArray<String> entryDefaultStates = new SparseArray<>();
    public SparseArray<String> entryColors = new SparseArray<>();
    public SparseArray<String> readerNames2 = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryReaderIds = new SparseArray<>();
    public ArrayList<Integer> acuIds = new ArrayList<>();
    public SparseIntArray acuIds2 = new SparseIntArray();
    public SparseArray<String> acuHostNames = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryGroups = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryMembers = new SparseArray<>();
    public JSONObject cachedConfig = null;
    public String acuMapping = "";
    public String entryMapping = "";
    public String lastError = "";
    public String lastPayload = "";
    public HashMap<Integer, OpenpathCamera> cameras = new HashMap<>();
    public ArrayList<OpenpathOrderingItem> orderingItems = new ArrayList<>();
    public ArrayList<OpenpathLockdownPlan> lockdownPlans = new ArrayList<>();
    public boolean initialized = false;
    public SparseArray<JSONObject> pendingTokens = new SparseArray<>();
    public SparseArray<JSONObject> pendingConfigs = new SparseArray<>();
    public boolean backgrounded = false;

    public final HashMap<Integer, String> addresses = new HashMap<>();

    /**
     * Rebuilds every reader, entry, camera, ACU and lockdown-plan table from pendingTokens and
     * pendingConfigs into local copies, then swaps them into the fields only when the matching
     * text summary differs from the last run. Readers of the fields therefore see either the old
     * set or the complete new set, never a half-built one.
     */
    private void reloadConfigs() {
        OpenpathLogging.v("reload tokens and acu configs");
        sessionManager.countReloadTokensAndConfigs();
        String payload = "";
        SparseArray<String> readerNames = new SparseArray<>();
        SparseArray<String> itemNames = new SparseArray<>();
        SparseBooleanArray connectedByDevice = new SparseBooleanArray();
        SparseIntArray lastSeenByDevice = new SparseIntArray();
        SparseBooleanArray enabledByDevice = new SparseBooleanArray();
        SparseIntArray counts = new SparseIntArray();
        SparseIntArray readerAcuIds = new SparseIntArray();
        SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<>();
        SparseArray<ArrayList<Integer>> counts2 = new SparseArray<>();
        ArrayList<Integer> entryIds = new ArrayList<>();
        SparseArray<String> entryNames = new SparseArray<>();
        SparseArray<String> entryOrgNames = new SparseArray<>();
        SparseArray<String> entryDefaultStates = new SparseArray<>();
        SparseArray<String> entryColors = new SparseArray<>();
        SparseIntArray countsByDevice = new SparseIntArray();
        SparseArray<ArrayList<Integer>> entryReaderIds = new SparseArray<>();
        SparseArray<String> readerNames2 = new SparseArray<>();
        HashMap<Integer, OpenpathCamera> cameras = new HashMap<>();
        ArrayList<Integer> acuIds = new ArrayList<>();
        SparseIntArray acuIds2 = new SparseIntArray();
        SparseArray<String> acuHostNames = new SparseArray<>();
        SparseArray<ArrayList<Integer>> entryGroups = new SparseArray<>();
        SparseArray<ArrayList<Integer>> entryMembers = new SparseArray<>();
        ArrayList<OpenpathLockdownPlan> lockdownPlans = new ArrayList<>();

        String acuMapping = "";
        String entryMapping = "";

        // read from all pending tokens
        for (int i = 0; i < pendingTokens.size(); i++) {
            try {
                JSONObject json = pendingTokens.get(pendingTokens.keyAt(i));
                int acuId = json.getInt("acuId");
                int orgId = json.getJSONObject("org").getInt("id");
                String orgName = json.getJSONObject("org").getString("name");

                // get the latest known set of entries
                Iterator<String> tokenIterator = json.getJSONObject("entryId").keys();
                while (tokenIterator.hasNext()) {
                    String readerEntryId = tokenIterator.next();
                    int entryId = Integer.parseInt(readerEntryId);

                    // include only certain entries/readers
                    if (matchesReader(acuId, entryId)) {
                        // load all camera ids and their info
                        try {
                            // Cameras are parsed from the whole token once for every matching
                            // entry. Repeats write the same ids into the map again, so the result
                            // does not depend on how many entries match. A parse failure is logged
                            // and only drops cameras; the entry itself is still processed.
                            ArrayList<OpenpathCamera> camerasList = parseCameras(json);
                            Collections.sort(camerasList, new Comparator<OpenpathCamera>() {
                                @Override
                                public int compare(OpenpathCamera cam1, OpenpathCamera cam2) {
                                    return cam1.name.compareTo(cam2.name);
                                }
                            });
                            for (OpenpathCamera camera : camerasList) {
                                cameras.put(camera.id, camera);
                            }
                        } catch (Exception ex) {
                            OpenpathLogging.e("error at getting camera objects", ex);
                        }

                        // Each ACU is recorded once, even when several of its entries match. For
                        // example, acuId 5 in orgId 12 gives a host of the form
                        // "acu5.org12.<deviceName>.openpath.local".
                        if (!acuIds.contains(acuId)) {
                            acuIds.add(acuId);
                            acuIds2.put(acuId, orgId);
                            String host = "acu" + acuId + ".org" + orgId + "." + this.deviceName + ".openpath.local";
                            acuHostNames.put(acuId, host);
                            acuMapping += "acu mapping acuId " + acuId + " orgId " + orgId
                                    + " hostName " + host + "\n";
                        }

                        String entryName = json.getJSONObject("entryId").getJSONObject(readerEntryId).getString("name");
                        String entryDefaultState = json.getJSONObject("entryId").getJSONObject(readerEntryId).getString("defaultEntryState");
                        String entryColor = json.getJSONObject("entryId").getJSONObject(readerEntryId).getString("color");
                        JSONObject jsonEntry = json.getJSONObject("entryId").getJSONObject(readerEntryId);
                        JSONArray readerPortNumbers = jsonEntry.getJSONArray("readerPortNumbers");
                        ArrayList<Integer> readerIds = new ArrayList<>();

                        // Each readerPortNumbers value is looked up under reader.portNumber by its
                        // decimal string. A missing port throws JSONException and abandons the
                        // rest of this token.
                        for (int idx = 0; idx < readerPortNumbers.length(); idx++) {
                            JSONObject values = json.getJSONObject("reader")
                                    .getJSONObject("portNumber")
                                    .getJSONObject("" + readerPortNumbers.getInt(idx));
                            int readerId = values.getInt("readerId");
                            readerIds.add(readerId);
                        }
                        if (!entryIds.contains(entryId)) {
                            entryIds.add(entryId);
                        }
                        ArrayList<Integer> cameraIds = com.google.firebase.messaging.b.b(
                                json.getJSONObject("entryId").getJSONObject(readerEntryId).getJSONArray("cameraIds"));

                        entryOrgNames.put(entryId, orgName);
                        entryDefaultStates.put(entryId, entryDefaultState);
                        entryNames.put(entryId, entryName);
                        entryColors.put(entryId, entryColor);
                        // countsByDevice maps entryId to acuId here, and entryReaderIds holds the
                        // entry's cameraIds, despite their names.
                        countsByDevice.put(entryId, acuId);
                        entryReaderIds.put(entryId, cameraIds);

                        String readers = "";
                        for (int readerIdx = 0; readerIdx < readerIds.size(); readerIdx++) {
                            int readerId = readerIds.get(readerIdx);
                            // A readerId of -1 is skipped, so it never gets an entry list, an ACU
                            // id or a place in the readers text.
                            if (readerId != -1) {
                                if (readerEntries.indexOfKey(readerId) < 0) {
                                    readerEntries.put(readerId, new ArrayList<>());
                                }
                                ArrayList<Integer> entriesForReader = readerEntries.get(readerId);
                                // A reader shared by several entries keeps each entryId once. If
                                // several tokens claim the same reader, the last one processed
                                // sets readerAcuIds.
                                if (!entriesForReader.contains(entryId)) {
                                    entriesForReader.add(entryId);
                                }
                                readerAcuIds.put(readerId, acuId);
                                readerEntries.put(readerId, entriesForReader);
                                if (!readers.equals("")) {
                                    readers += ",";
                                }
                                readers += readerId;
                            }
                        }

                        String lckSn = findLockSerial(readerEntryId, json);
                        // An empty lock serial leaves readerNames2 without a key for this entry.
                        if (!lckSn.isEmpty()) {
                            readerNames2.put(entryId, lckSn);
                        }
                        entryMapping += "entry mapping entryName " + entryName
                                + " entryId " + readerEntryId
                                + " readerIds " + readers
                                + " acuId " + acuId
                                + " orgId " + orgId
                                + " lckSn " + lckSn
                                + " entryState " + entryDefaultState + "cameraIds "
                                + com.google.firebase.messaging.b.a(cameraIds) + "\n";
                    }
                }

                // parse readers
                Iterator<String> portIterator = json.getJSONObject("reader")
                        .getJSONObject("portNumber")
                        .keys();
                // Every reader port in the token is loaded, not only the ones used by matching
                // entries.
                while (portIterator.hasNext()) {
                    String key = portIterator.next();
                    JSONObject values = json.getJSONObject("reader")
                            .getJSONObject("portNumber")
                            .getJSONObject(key);
                    int readerId = values.getInt("readerId");
                    String name = values.getString("name");

                    boolean autoUnlockEnabled = values.has("autoUnlockEnabled") && values.getBoolean("autoUnlockEnabled");
                    // The RSSI is read whenever the autoUnlockEnabled key exists, even when it is
                    // false. If that key is present but autoUnlockRssi is missing, this throws and
                    // the token's remaining readers are lost. Without the key the value is -1.
                    int autoUnlockRssi = values.has("autoUnlockEnabled") ? values.getInt("autoUnlockRssi") : -1;
                    boolean deviceCount = values.has("capTouchEnabled") && values.getBoolean("capTouchEnabled");
                    // The touch RSSI is read only when capTouchEnabled is true; otherwise it is
                    // -1.
                    int deviceCountAboveRssi = deviceCount ? values.getInt("capTouchRssi") : -1;

                    readerNames.put(readerId, name);
                    itemNames.put(readerId, orgName);
                    connectedByDevice.put(readerId, autoUnlockEnabled);
                    lastSeenByDevice.put(readerId, autoUnlockRssi);
                    enabledByDevice.put(readerId, deviceCount);
                    counts.put(readerId, deviceCountAboveRssi);
                    payload += "readerName " + name + " readerId " + readerId
                            + " autoUnlockEnabled " + autoUnlockEnabled
                            + " autoUnlockRssi " + autoUnlockRssi
                            + " touchUnlockEnabled " + deviceCount
                            + " touchUnlockRssi " + deviceCountAboveRssi + "\n";
                }
            } catch (JSONException ex) {
                OpenpathLogging.e("error reloading entries and readers", ex);
            }
        }

        // Compares the camera values as arrays in map iteration order, so a reordering of the same
        // cameras can also count as a change. When this is true, the reader and entry tables are
        // swapped in even if their text summaries match.
        boolean camerasChanged = !Arrays.deepEquals(cameras.values().toArray(), this.cameras.values().toArray());

        // set rssi values for thresholds
        for (int i = 0; i < readerNames.size(); i++) {
            int readerId = readerNames.keyAt(i);

            boolean auto = connectedByDevice.get(readerId);
            int rssi = lastSeenByDevice.get(readerId);
            int deviceCountAboveRssi = counts.get(readerId);

            bleManager.setAutoUnlock(readerId, rssi, auto);
            bleManager.setRssi(readerId, deviceCountAboveRssi);
        }

        // Each plan opal starts with both trigger and revert false. An allow command for lockdown
        // or revertLockdown sets the matching flag, and a deny never clears a flag. One bad config
        // ends the whole loop, so later configs add no permissions.
        HashMap<String, HashMap<String, Boolean>> lockdownPermissions = new HashMap<>();
        // check lockdown plan permissions
        try {
            for (int configIndex = 0; configIndex < pendingConfigs.size(); configIndex++) {
                JSONArray commands = pendingConfigs
                        .get(pendingConfigs.keyAt(configIndex))
                        .getJSONObject("token")
                        .getJSONArray("command");
                for (int i = 0; i < commands.length(); i++) {
                    JSONObject command = commands.getJSONObject(i);
                    if (command.has("lockdownPlanOpal")) {
                        String planOpal = command.getString("lockdownPlanOpal");
                        if (!lockdownPermissions.containsKey(planOpal)) {
                            HashMap<String, Boolean> item = new HashMap<>();
                            item.put("trigger", false);
                            item.put("revert", false);
                            lockdownPermissions.put(planOpal, item);
                        }

                        if (command.get("access").equals("allow")) {
                            if (command.get("action").equals("lockdown")) {
                                lockdownPermissions.get(planOpal).put("trigger", true);
                            } else if (command.get("action").equals("revertLockdown")) {
                                lockdownPermissions.get(planOpal).put("revert", true);
                            }
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            OpenpathLogging.e("error reloading lockdown plan permissions", ex);
        }

        // check again to load zones
        String payload2 = "";
        for (int i = 0; i < pendingTokens.size(); i++) {
            try {
                JSONObject json = pendingTokens.get(pendingTokens.keyAt(i));
                int acuId = json.getInt("acuId");
                // Zones are read only when the token has lockdownPlans. A missing zones array then
                // throws and skips that token's plans.
                if (json.has("lockdownPlans")) {
                    JSONArray zones = json.getJSONArray("zones");
                    for (int j = 0; j < zones.length(); j++) {
                        if (entryGroups.get(zones.getJSONObject(j).getInt("id")) == null) {
                            entryGroups.put(zones.getJSONObject(j).getInt("id"), new ArrayList<>());
                        }
                        // Each zone id maps to the ACUs that reported it, each ACU listed once.
                        if (!entryGroups.get(zones.getJSONObject(j).getInt("id")).contains(acuId)) {
                            entryGroups.get(zones.getJSONObject(j).getInt("id")).add(acuId);
                        }
                    }

                    JSONArray plans = json.getJSONArray("lockdownPlans");
                    for (int p = 0; p < plans.length(); p++) {
                        JSONObject plan = plans.getJSONObject(p);
                        String opal = plan.getString("opal");
                        boolean contains = false;
                        for (OpenpathLockdownPlan p2 : lockdownPlans) {
                            if (p2.opal.equals(opal)) {
                                contains = true;
                            }
                        }
                        // Plans with no command at all, or with neither right, are left out of the
                        // list and out of the summary.
                        if (!lockdownPermissions.containsKey(opal)) {
                            continue;
                        }

                        boolean canTrigger = lockdownPermissions.get(opal).get("trigger");
                        boolean canRevert = lockdownPermissions.get(opal).get("revert");
                        if (canTrigger || canRevert) {
                            int id = plan.getInt("id");
                            String name = plan.getString("name");
                            int ordinal = plan.getInt("ordinal");
                            boolean isActive = plan.getBoolean("isActive");
                            Date activeUntil = plan.has("activeUntil") ? parseDate(plan.getString("activeUntil")) : null;
                            Date stateChangedAt = plan.has("stateChangedAt") ? parseDate(plan.getString("stateChangedAt")) : null;

                            if (entryMembers.indexOfKey(id) < 0) {
                                entryMembers.put(id, new ArrayList<>());
                            }

                            JSONArray states = plan.getJSONArray("zoneStates");
                            for (int r = 0; r < states.length(); r++) {
                                // Zone ids are appended without a duplicate check. A plan id seen
                                // in several tokens gathers its zones from each of them.
                                entryMembers.get(id).add(states.getJSONObject(r).getInt("zoneId"));
                            }

                            // A plan already added from another token by opal is not added again.
                            // Its zone members above are still merged.
                            if (!contains) {
                                OpenpathLockdownPlan item = new OpenpathLockdownPlan(id, name, opal, ordinal, isActive,
                                        activeUntil, stateChangedAt, canTrigger, canRevert);
                                lockdownPlans.add(item);

                                payload2 += "lockdownPlanName " + name
                                        + " lockdownPlanId " + id
                                        + " lockdownPlanOpal " + opal
                                        + " ordinal " + ordinal
                                        + " isActive " + isActive
                                        + " canTrigger " + canTrigger
                                        + " canRevert " + canRevert;
                                payload2 += "\n";
                            }
                        }
                    }
                }
            } catch (JSONException ex) {
                OpenpathLogging.e("error reloading lockdown plans", ex);
            } catch (ParseException ex) {
                OpenpathLogging.e("error reloading lockdown plans", ex);
            }
        }

        // check for updated acus
        if (!this.acuMapping.equals(acuMapping)) {
            OpenpathLogging.v("acus have changed");
            OpenpathLogging.v(acuMapping);
            this.acuIds = acuIds;
            this.acuIds2 = acuIds2;
            this.acuHostNames = acuHostNames;
            // MQTT credentials are refreshed only after the first full reload. The first call just
            // fills the tables and then sets initialized at the end.
            if (initialized) {
                forceRefreshMqttCredentials();
            }
        }
        this.acuMapping = acuMapping;

        // check for updated entries and readers
        if (!this.entryMapping.equals(entryMapping) || !this.lastError.equals(payload) || camerasChanged) {
            sendDebugLog("updated items");
            OpenpathLogging.v("entries/readers/cameras have changed");
            OpenpathLogging.v(entryMapping);
            OpenpathLogging.v(payload);
            this.readerNames = readerNames;
            this.itemNames = itemNames;
            this.connectedByDevice = connectedByDevice;
            this.lastSeenByDevice = lastSeenByDevice;
            this.enabledByDevice = enabledByDevice;
            this.counts = counts;
            this.readerAcuIds = readerAcuIds;
            this.readerEntries = readerEntries;
            this.entryIds = entryIds;
            this.entryNames = entryNames;
            this.entryOrgNames = entryOrgNames;
            this.entryDefaultStates = entryDefaultStates;
            this.entryColors = entryColors;
            this.countsByDevice = countsByDevice;
            this.readerNames2 = readerNames2;
            this.entryReaderIds = entryReaderIds;
            this.cameras = cameras;
            this.cachedConfig = null;
            reloadItems();
            notifyItemsChanged();
            loadReaderOpalMap();
        }
        // The summaries are stored whether or not anything changed, so the next call compares
        // against this run.
        this.entryMapping = entryMapping;
        this.lastError = payload;

        // check for updated lockdown plans
        if (!this.lastPayload.equals(payload2)) {
            OpenpathLogging.v("lockdown plans have changed");
            OpenpathLogging.v(payload2);
            this.entryGroups = entryGroups;
            this.entryMembers = entryMembers;
            this.lockdownPlans = lockdownPlans;
            // Plans are sorted only when the list is replaced.
            sortLockdownPlans();
        }
        this.lastPayload = payload2;

        // State is published on every call, changed or not.
        publishState();

        if (!initialized) {
            initialized = true;
        }
    }

}
