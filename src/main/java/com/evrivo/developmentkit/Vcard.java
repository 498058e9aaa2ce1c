/*
 * Holds one virtual card record: hex-encoded name and conference name, an options string whose
 * first two bytes act as bit flags, a site code, a data field, two sensitive fields, and visitor
 * and sync metadata. Sensitive values are encrypted with a key that deriveKey builds from a
 * KeyDeriver result and the current id. The id must therefore be set before data or the primary or
 * secondary fields are written, and changing it afterwards makes decryption run under a different
 * key. setData also depends on options: it does nothing while options is empty, and it keeps
 * plaintext when position 0 of the first option byte is set. create assembles a fresh card from
 * the built-in constants, hashes a scrambled block together with the device id, and stores the
 * results through setData and storeField.
 */
package com.evrivo.developmentkit;

import android.content.ContentValues;
import android.content.Context;
import android.support.v4.media.MathCompat;
import android.support.v4.media.session.StringBuilderFactory;

import androidx.appcompat.widget.BitMix;
import androidx.appcompat.widget.BitMixAlt;
import androidx.concurrent.futures.RatioEvaluator;

import com.google.gson.internal.HashUtil;

import math.SeriesMath;

import app.ble.BlobBuilder;
import app.ble.ByteBlockGenerator;
import app.ble.DeviceUtils;
import app.ble.DeviceUtils2;
import app.ble.KeyDeriver;
import app.ble.KeyVault;
import app.ble.SyncLatchHolder;
import app.ble.VcardDatabase;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public class Vcard {

    /**
     * Values for type. isCSN and isCSNplus test the second and third values, and the visitor
     * constructor picks TYPE_ONLINE.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CSN = 1;
    public static final int TYPE_CSN_PLUS = 2;
    public static final int TYPE_ONLINE = 3;

    // Default values are assembled from character indices into DeviceUtils.alphabetChars()
    public static final String NAME = splitValues(new int[]{
            BitMix.index(51, 15, 3), BitMix.index(135, 15, 1), BitMix.index(51, 15, 3), BitMix.index(17, 15, 2),
            BitMix.index(55, 16, 0), BitMix.index(72, 16, 3), BitMix.index(55, 16, 0), BitMix.index(17, 15, 2),
            BitMix.index(70, 15, 0), BitMix.index(15, 14, 2), BitMix.index(17, 15, 2), BitMix.index(100, 7, 1),
            BitMix.index(55, 16, 0), BitMix.index(26, 8, -1), BitMix.index(55, 16, 0), BitMix.index(70, 15, 0),
            BitMix.index(55, 16, 0), BitMix.index(72, 16, 3), BitMix.index(55, 16, 0), DeviceUtils.charIndex(100) * 7,
            BitMix.index(55, 16, 0), BitMix.index(51, 15, 3), BitMix.index(70, 15, 0), BitMix.index(15, 14, 2),
            BitMix.index(17, 15, 2), BitMix.index(72, 16, 3), BitMix.index(17, 15, 2), BitMix.index(17, 15, 2)}).toUpperCase();
    /**
     * Static fields initialise in textual order, so CONF_NAME must stay above CONF_NAME_HASH,
     * which reads it; if it were moved below, CONF_NAME_HASH would be built from null.
     */
    public static final String CONF_NAME = splitValues(new int[]{
            BitMix.index(17, 15, 2), BitMix.index(135, 15, 1), BitMix.index(55, 16, 0), BitMixAlt.index(26, 8, 1),
            BitMix.index(55, 16, 0), BitMix.index(140, 7, 2), BitMix.index(55, 16, 0), BitMix.index(55, 16, 0),
            BitMix.index(70, 15, 0), BitMix.index(15, 14, 2), BitMix.index(17, 15, 2), BitMix.index(100, 7, 1),
            BitMix.index(55, 16, 0), BitMixAlt.index(26, 8, 1), BitMix.index(55, 16, 0), BitMix.index(70, 15, 0),
            BitMix.index(55, 16, 0), BitMix.index(72, 16, 3), BitMix.index(55, 16, 0), DeviceUtils.charIndex(100) * 7,
            BitMix.index(55, 16, 0), BitMix.index(51, 15, 3), BitMix.index(70, 15, 0), BitMix.index(15, 14, 2),
            BitMix.index(17, 15, 2), BitMix.index(72, 16, 3), BitMix.index(17, 15, 2), BitMix.index(17, 15, 2)}).toUpperCase();
    /**
     * Computed once at class load: CONF_NAME is parsed as hex, turned into a string by
     * HashUtil.bytesToString and upper-cased. matchesHash compares against exactly this value.
     */
    public static final String CONF_NAME_HASH = HashUtil.bytesToString(DeviceUtils.hexToBytes(CONF_NAME)).toUpperCase();
    public static final String SITE_CODE = splitValues(new int[]{
            BitMix.index(51, 15, 3), BitMix.index(35, 14, 3), BitMixAlt.index(33, 1, 3), BitMixAlt.index(36, 1, 2)});
    public static final String OPTIONS = splitValues(new int[]{BitMix.index(15, 14, 2), BitMix.index(35, 14, 3)});
    public static final String KEY_PREFIX = splitValues(new int[] {BitMix.index(72, 16, 2), BitMix.index(35, 14, 3)});
    /**
     * Prepended to the truncated HMAC in create. Its four characters are the part that
     * getDataBytesOnly later reads back as a hex byte count.
     */
    public static final String DATA_PREFIX = splitValues(new int[] {
            BitMix.index(15, 14, 2), BitMix.index(15, 14, 2), BitMix.index(15, 14, 2), BitMix.index(17, 15, 2)});

    /**
     * Starts at 1 and is replaced only through setIndex or the copy constructor.
     */
    public int index = 1;
    public String id = "";
    public String confName = "";
    public String name = "";
    public String data = "";
    public String options = "";
    public String siteCode = "";
    /**
     * Stays -1 until storeField records the slot it last wrote (0, 1 or 2). The copy constructor
     * copies it even when the sensitive fields are left out.
     */
    public int fieldKind = -1;
    /**
     * Both hold cipher hex when they are written through storeField with encryption, and their
     * getters decrypt any non-empty value.
     */
    public String primaryData = "";
    public String secondaryData = "";

    public String uuid;
    public int status;
    public String originatingServer;

    public int type = TYPE_DEFAULT;
    /**
     * Comma-separated. getTimeToBegin and isBeforeVisitorTime read element 0 as a start time, and
     * getVisitorTime reads element 2. Any non-empty value makes isVisitor() true.
     */
    public String visitorInfo;
    public int remotesPosition;
    public int state;
    /**
     * Stored as an int so that it can be copied as a column value; only 1 counts as transferable.
     */
    public int isTransferable = 0;

    /**
     * Caches for getConfNameASCII and getNameASCII. setConfName and setName reset them to null so
     * that the next read decodes the new hex.
     */
    public String confNameAscii = null;
    public String nameAscii = null;

    /**
     * Takes the first 14 bytes of input, round-trips them through hex, decodes them with
     * HashUtil.bytesToString and compares the upper-cased result with CONF_NAME_HASH.
     */
    public static boolean matchesHash(byte[] input) {
        return HashUtil.bytesToString(DeviceUtils.hexToBytes(DeviceUtils.toHex(DeviceUtils.copyRange(0, 14, input)))).toUpperCase().equals(CONF_NAME_HASH);
    }

    /**
     * Each value is an index into DeviceUtils.alphabetChars(), and one character is appended per
     * index, in order. An index outside the array throws during class initialisation, which then
     * fails with ExceptionInInitializerError.
     */
    private static String splitValues(int[] values)
    {
        char[] chars = DeviceUtils.alphabetChars();
        StringBuilder output = new StringBuilder(100);
        for (int i : values) {
            output.append(chars[i]);
        }
        return output.toString();
    }

    /**
     * Builds a VcardDatabase row in which every listed column gets fresh random hex, using the
     * length argument shown for each column (for example 14 for the two name columns and 48 for
     * data). No id or index column is set.
     */
    public static ContentValues random() {
        ContentValues content = new ContentValues();
        content.put(VcardDatabase.confNameColumn, DeviceUtils.randomHex(14));
        content.put(VcardDatabase.nameColumn, DeviceUtils.randomHex(14));
        content.put(VcardDatabase.dataColumn, DeviceUtils.randomHex(48));
        content.put(VcardDatabase.optionsColumn, DeviceUtils.randomHex(1));
        content.put(VcardDatabase.siteCodeColumn, DeviceUtils.randomHex(2));
        content.put(VcardDatabase.statusColumn, DeviceUtils.randomHex(1));
        content.put(VcardDatabase.uuidColumn, DeviceUtils.randomHex(16));
        content.put(VcardDatabase.originatingServerColumn, DeviceUtils.randomHex(16));
        content.put(VcardDatabase.firstValueColumn, DeviceUtils.randomHex(16));
        content.put(VcardDatabase.secondValueColumn, DeviceUtils.randomHex(16));
        content.put(VcardDatabase.typeColumn, DeviceUtils.randomHex(1));
        return content;
    }

    public static Vcard create(Context context, boolean disableDeviceIdWhileDeriving) {
        Vcard vcard = new Vcard();
        vcard.setName(NAME);
        vcard.setConfName(CONF_NAME);
        vcard.setSiteCode(SITE_CODE);
        vcard.setOptions(OPTIONS);

        // Fresh random key as hex; it ends up encrypted in the secondary slot (slot 1) below.
        String masterKey = DeviceUtils.toHex(DeviceUtils.randomKey());
        SyncLatchHolder latchHolder = new SyncLatchHolder();
        byte[] deviceRandomPart = null;
        // Without a context no threads start, and the random part is 16 zero bytes. With a
        // context, the latch and both static callbacks are in place before either start call, and
        // await blocks until the latch has been counted down twice.
        if (context == null) {
            deviceRandomPart = new byte[16];
        } else {
            latchHolder.latch = new CountDownLatch(2);

            latchHolder.sessionSource = new BlobBuilder();
            latchHolder.resultHandler = new ByteBlockGenerator();
            BlobBuilder.callback = latchHolder;
            new Thread(latchHolder.sessionSource).start();
            ByteBlockGenerator.callback = latchHolder;
            new Thread(latchHolder.resultHandler).start();

            try {
                latchHolder.latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The first 8 bytes from each worker buffer are joined into 16 bytes. keyType, their
            // hex form, serves both as the HMAC key and as the value stored in slot 0.
            byte[] part1 = DeviceUtils.copyRange(0, 8, latchHolder.sessionSource.blob);
            byte[] part2 = DeviceUtils.copyRange(0, 8, latchHolder.resultHandler.block);
            byte[] combined = DeviceUtils.concat(part1, part2);
            deviceRandomPart = DeviceUtils.copyRange(0, 16, combined);
        }

        String keyType = DeviceUtils.toHex(deviceRandomPart);
        StringBuilder deviceInfo = new StringBuilder();

        // Scrambled 16-byte block that is prepended to the device id before hashing
        byte[] blockData = new byte[32];
        // randomVal is the absolute value of one random byte, and scaledRandom is the absolute
        // value of its product with a second random byte. A third call is discarded. For example,
        // 7 and -5 give scaledRandom 35, which is below 105, so the branch below is skipped.
        int randomVal = Math.abs(KeyVault.randomByte());
        int scaledRandom = Math.abs(Math.abs(KeyVault.randomByte()) * randomVal);
        KeyVault.randomByte();
        byte randomByte = KeyVault.randomSmallByte();

        blockData[13] = 39;

        // Used only from 105 upward. Above 63 squared (3969), byte 6 is rewritten through
        // SeriesMath and scaledRandom is bumped. Otherwise byte 1 is rewritten when the parity of
        // scaledRandom equals the MathCompat.quotient result.
        if (scaledRandom >= 105)
        {
            if (scaledRandom > Math.pow(63.0, 2.0))
            {
                blockData[6] = (byte) (int) SeriesMath.evaluate(scaledRandom * 2 + 1, 2.0, 1.0, blockData[6]);

                scaledRandom++;
            }
            else if (scaledRandom % 2 == MathCompat.quotient(randomByte * randomByte, randomByte + 1, randomByte + 1, 4))
            {
                blockData[1] = (byte) (int) SeriesMath.evaluate(scaledRandom * 2 + 1, 2.0, 1.0, blockData[1]);
            }
        }

        blockData[10] = 46;
        // stepCounter is scaledRandom + 2 and t is 2 * scaledRandom + 2; with 35 these are 37 and
        // 72.
        int stepCounter = scaledRandom + 1 + 1;
        int t = scaledRandom + stepCounter;
        blockData[0] = (byte) (randomByte / stepCounter);
        // Indices from KeyVault.slot, shift, scale, fold and mix must fall within 0..31. Outside
        // the try block, a bad index throws ArrayIndexOutOfBoundsException out of create.
        blockData[KeyVault.slot(t)] = (byte) (KeyVault.shift(stepCounter) + 143);
        blockData[5] = (byte) (blockData[KeyVault.slot(t)] + 94);
        blockData[7] = -10;

        // In each of the three rounds, a stepCounter below 105 only advances t, and every round
        // also writes into the upper half at index (stepCounter % 16) + 16. With 37, all three
        // rounds write index 21, and t goes from 72 to 75.
        for (int round = 0; round < 3; round++)
        {
            if (stepCounter < 105)
                t = t + 1;
            else if (stepCounter > Math.pow(63.0, 2.0))
            {
                blockData[6] = (byte) (int) SeriesMath.evaluate(stepCounter * 2 + 1, 2.0, 1.0, blockData[6]);

                stepCounter++;
            }
            else if (stepCounter % 2 == MathCompat.quotient(randomByte * randomByte, randomByte + 1, randomByte + 1, 4))
            {
                blockData[1] = (byte) (int) SeriesMath.evaluate(stepCounter * 2 + 1, 2.0, 1.0, blockData[1]);
            }

            blockData[(stepCounter % 16) + 16] = (byte) ((byte) stepCounter * randomByte + randomVal);
        }
        blockData[11] = 98;
        float randomValFloat = randomVal;
        blockData[KeyVault.scale(randomValFloat, stepCounter)] = 49;

        blockData[2] = (byte) (blockData[KeyVault.slot(t)] + 21);
        blockData[KeyVault.shift(t)] = -27;
        byte folded = KeyVault.fold(stepCounter);
        // The two fold results are summed to form the target index, and the source index is the
        // mix result minus one.
        blockData[KeyVault.fold(randomByte) + folded] = (byte) (blockData[KeyVault.mix(randomVal, t) - 1] + 45);

        // product equals t * (stepCounter - 1); for example, 75 * 36 = 2700. If
        // KeyVault.slot(randomVal) returns 0, the division throws ArithmeticException, and the
        // catch block writes its three bytes instead.
        int product = stepCounter * t - t;
        try {
            if (product / KeyVault.slot(randomVal) == 12) {
                int sum = 0;

                // Each term 1/stepCounter^4 is below 1 for stepCounter >= 2, so the int cast keeps
                // sum at 0 until the final pass at 1 makes it 1. As a result, byte (stepCounter -
                // 1) % 32 gets 0 on every pass except byte 0, which gets 1, and stepCounter leaves
                // the loop at 0.
                while (stepCounter > 0) {
                    sum = (int) (1.0 / Math.pow(stepCounter, 4.0) + sum);
                    stepCounter--;

                    blockData[stepCounter % 32] = (byte) sum;
                }

                double pow = Math.pow(3.14f, 4.0);

                // If this branch is taken, stepCounter is 0 here, so t becomes (int)(-1.0 / 1) =
                // -1.
                if (RatioEvaluator.evaluate(pow / 90.0, sum, 100.0, 100.0) < 1.0) {
                    t = (int) (-1.0 / Math.pow(stepCounter * 2 + 1, 2.0));
                }
            }
        } catch (Exception exc) {
            blockData[KeyVault.mix(stepCounter, t)] = -13;
            blockData[4] = (byte) -83;
            blockData[9] = blockData[KeyVault.shift(stepCounter)];
        }
        // Overwrites byte 1 after any earlier SeriesMath writes to it; the subtraction wraps when
        // it is narrowed to a byte.
        blockData[1] = (byte) (blockData[3] - 132);
        blockData[KeyVault.scale(randomValFloat, t) * 2] = blockData[KeyVault.scale(randomByte, t)];
        blockData[15] = 52;

        // Only the first 16 bytes go into the hash input, so the upper half filled by the loop is
        // left out. The device id follows those 16 bytes as hex.
        deviceInfo.append(DeviceUtils.toHex(DeviceUtils.copyRange(0, 16, blockData))).append(DeviceUtils2.getDeviceId(context));
        // When disableDeviceIdWhileDeriving is false, random hex is appended as well, so the hash
        // input also varies with that suffix; when true, the input is only the block and the
        // device id.
        String deviceIdHash = disableDeviceIdWhileDeriving ? deviceInfo.toString() : StringBuilderFactory.newBuilder(deviceInfo.toString()).append(DeviceUtils.randomHex(2)).toString();

        byte[] hashInput = DeviceUtils.hexToBytes(deviceIdHash);
        // HMAC-SHA256 keyed by keyType. Only the first 4 bytes are kept, which become 8 hex
        // characters after DATA_PREFIX.
        byte[] hmac = KeyVault.hmacSha256(keyType, hashInput);
        byte[] truncated = DeviceUtils.copyRange(0, 4, hmac);

        String vcardId = DeviceUtils.toHex(truncated);
        // Runs after setOptions; otherwise setData would return early on empty options. Whether
        // the value is stored plain or encrypted depends on position 0 of the first byte of
        // OPTIONS.
        vcard.setData(DATA_PREFIX + vcardId);

        // The two fields are stored encrypted, so getPrimaryData later runs decryptHex over
        // cipher hex.
        vcard.storeField(0, keyType, true);
        vcard.storeField(1, masterKey, true);
        vcard.setType(TYPE_CSN);
        return vcard;
    }

    /**
     * Leaves uuid, originatingServer and visitorInfo null and leaves status and state at 0; only
     * the field initialisers above apply.
     */
    public Vcard() {
    }

    /**
     * The type chosen here is independent of isVisitor(), which looks only at visitorInfo, and
     * visitorInfo is set to an empty string here.
     */
    public Vcard(boolean isVisitor) {
        uuid = "";
        originatingServer = "";
        remotesPosition = 2;
        isTransferable = 0;
        if (isVisitor) {
            type = TYPE_ONLINE;
            status = 0;
        } else {
            type = TYPE_DEFAULT;
        }
        visitorInfo = "";
        state = 1;
    }

    /**
     * Copy vcard
     *
     * @param vcard              - vcard to copy values from
     * @param includeSensitive -- if encrypted keys should be included in copy
     */
    public Vcard(Vcard vcard, boolean includeSensitive) {
        // The id is copied first, so the copy derives the same key, and data and the sensitive
        // fields are copied as stored ciphertext without being re-encrypted. Without
        // includeSensitive, both stay empty strings.
        this();
        setId(vcard.getId());
        setConfName(vcard.getConfName());
        setName(vcard.getName());
        data = vcard.data;
        setOptions(vcard.getOptions());
        setSiteCode(vcard.getSiteCode());

        fieldKind = vcard.fieldKind;

        setIndex(vcard.getIndex());
        setType(vcard.getType());
        uuid = vcard.getUUID();
        setOriginatingServer(vcard.getOriginatingServer());
        setStatus(vcard.getStatus());
        setRemotesPosition(vcard.getRemotesPosition());
        setIsTransferable(vcard.getIsTransferable());
        visitorInfo = vcard.visitorInfo;
        setState(vcard.getState());

        if (includeSensitive) {
            primaryData = vcard.primaryData;
            secondaryData = vcard.secondaryData;
        }
    }

    public int getIndex() {
        return index;
    }

    public String getId() {
        return id;
    }

    public String getConfName() {
        return confName;
    }

    public String getName() {
        return name;
    }

    /**
     * Null or empty data is returned unchanged. With the plaintext flag set, the stored value is
     * returned as is; otherwise it is decrypted with the current derived key.
     */
    public String getData() {
        if (data == null || data.length() == 0)
            return data;
        if (canDisplayVcardData())
            return this.data;

        return KeyVault.decryptHex(deriveKey(), data);
    }

    /**
     * The first four hex characters give a byte count, and count * 2 characters follow. For
     * example, "0004AABBCCDD" gives 4 and returns "AABBCCDD". A non-hex prefix gives an empty
     * result, and a count longer than the data throws inside the try block, so "0000" is returned.
     */
    public String getDataBytesOnly() {
        String rawData = getData();
        try {
            if (rawData == null || rawData.length() <= 4)
                return "";
            int len;
            String dataPrefix = rawData.substring(0, 4);
            try {
                len = Integer.parseInt(dataPrefix, 16);
            } catch (Exception ex) {
                len = 0;
            }
            return rawData.substring(4, len * 2 + 4);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "0000";
    }

    public String getOptions() {
        return options;
    }

    /**
     * Parses the first two characters as hex. Null, short or non-hex options give 0, and "FF"
     * parses to 255, which narrows to -1 with all bits kept.
     */
    public final byte getFirstOptionByte() {
        try {
            String optionsStr = options.substring(0, 2);
            return (byte) Integer.parseInt(optionsStr, 16);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Needs at least four characters. Unlike the first option byte, a non-hex value here throws
     * NumberFormatException to the caller.
     */
    public final byte getSecondOptionByte() {
        byte b = 0;
        if (options.length() > 3) {
            String secondOptionsByteAsHex = options.substring(2, 4);
            b = (byte) Integer.parseInt(secondOptionsByteAsHex, 16);
        }
        return b;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getUUID() {
        return uuid;
    }

    public String getOriginatingServer() {
        return originatingServer;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the third comma field; with fewer than three fields, split indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getVisitorTime() {
        return visitorInfo != null ? visitorInfo.split(",")[2] : null;
    }

    /**
     * Returns -1 when visitorInfo is absent or empty. A longer actualTime is cut to its first 23
     * characters plus "+0000", and the stored start field is given ".000+0000", so both strings
     * reach timeDiffMillis in one shape.
     */
    public long getTimeToBegin(String actualTime) {
        if (visitorInfo == null || visitorInfo.equals("")) {
            return -1;
        }
        if (actualTime.length() > 23) {
            actualTime = actualTime.substring(0, 23) + "+0000";
        }

        String timeWithMillis = (visitorInfo != null ? visitorInfo.split(",")[0] : null) + ".000+0000";

        return DeviceUtils.timeDiffMillis(actualTime, timeWithMillis);
    }

    public int getRemotesPosition() {
        return remotesPosition;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setConfName(String confName) {
        confNameAscii = null;
        this.confName = confName;
    }

    /**
     * Encrypts with deriveKey() at call time, so the id must already hold its final value.
     */
    public void setData(String data) {
        if (options == null || options.length() == 0)
            return;

        this.data = ((!canDisplayVcardData()) ? DeviceUtils.toHex(KeyVault.runCipherStream(KeyVault.createEncryptCipher(DeviceUtils.hexToBytes(deriveKey())), DeviceUtils.hexToBytes(data))) : data);
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        nameAscii = null;
        this.name = name;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public boolean isCSN() {
        return type == TYPE_CSN;
    }

    public boolean isCSNplus() {
        return type == TYPE_CSN_PLUS;
    }

    public boolean isVisitor() {
        return visitorInfo != null && (visitorInfo.isEmpty() == false);
    }

    public void setOriginatingServer(String originatingServer) {
        this.originatingServer = originatingServer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRemotesPosition(int remotesPosition) {
        this.remotesPosition = remotesPosition;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Compares strings lexicographically, so the result matches time order only when both values
     * share one fixed-width format. It is false when visitorInfo is null or empty.
     */
    public final boolean isBeforeVisitorTime(String currentTime) {
        String startTime = null;
        if (visitorInfo != null && !visitorInfo.equals("")) {
            if (visitorInfo != null) {
                startTime = visitorInfo.split(",")[0];
            }
            Objects.requireNonNull(startTime);
            if (currentTime.compareTo(startTime) < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are read with DeviceUtils.testBit: positions 0 to 2 of the second option byte, and
     * positions 0 to 7 of the first.
     */
    public boolean isProtocol3i() {
        return DeviceUtils.testBit(getSecondOptionByte(), 0);
    }

    public boolean isPidBCDEncoded() {
        // Inverted: returns true when position 7 of the first option byte is clear.
        return !DeviceUtils.testBit(getFirstOptionByte(), 7);
    }

    public boolean canDisplayVcardData() {
        return DeviceUtils.testBit(getFirstOptionByte(), 0);
    }

    public boolean canDisplaySiteCode() {
        return DeviceUtils.testBit(getFirstOptionByte(), 1);
    }

    public boolean canDisplayConfName() {
        return DeviceUtils.testBit(getFirstOptionByte(), 2);
    }

    public boolean canDisplayButtonLeft1() {
        return DeviceUtils.testBit(getFirstOptionByte(), 3);
    }

    public boolean canDisplayButtonRight1() {
        return DeviceUtils.testBit(getFirstOptionByte(), 4);
    }

    public boolean canDisplayButtonLeft2() {
        return DeviceUtils.testBit(getFirstOptionByte(), 5);
    }

    public boolean canDisplayButtonRight2() {
        return DeviceUtils.testBit(getFirstOptionByte(), 6);
    }

    public boolean isScreenUnlockRequiredToAuth() {
        return DeviceUtils.testBit(getSecondOptionByte(), 1);
    }

    public boolean isVcardNotDeletable() {
        return DeviceUtils.testBit(getSecondOptionByte(), 2);
    }

    /**
     * Decodes the hex name once and caches the result. An empty or null name returns "" without
     * caching, so it is checked again on the next call.
     */
    public String getNameASCII() {
        if (nameAscii != null) {
            return nameAscii;
        }
        if (name == null || name.length() <= 0) {
            return "";
        }
        return nameAscii = HashUtil.bytesToString(DeviceUtils.hexToBytes(name));
    }

    public String getConfNameASCII() {
        if (confNameAscii != null) {
            return confNameAscii;
        }
        if (confName == null || confName.length() <= 0) {
            return "";
        }
        return confNameAscii = HashUtil.bytesToString(DeviceUtils.hexToBytes(confName));
    }

    public boolean isTransferable() {
        return isTransferable == 1;
    }

    public int getIsTransferable() {
        return isTransferable;
    }

    public void setIsTransferable(int isTransferable) {
        this.isTransferable = isTransferable;
    }

    /**
     * A null value is ignored; any other value is encrypted into the given slot.
     */
    public final void storeEncrypted(int slot, String value) {
        if (value == null) {
            return;
        }
        storeField(slot, value, true);
    }

    // Slot 0 sets the primary value, slot 1 the secondary value, slot 2 both
    public final void storeField(int slot, String value, boolean encrypt) {
        if (encrypt) {
            value = DeviceUtils.toHex(KeyVault.runCipherStream(KeyVault.createEncryptCipher(DeviceUtils.hexToBytes(deriveKey())), DeviceUtils.hexToBytes(value)));
        }
        switch (slot) {
            case 0:
                primaryData = value;
                break;
            case 1:
                secondaryData = value;
                break;
            case 2:
                primaryData = value;
                secondaryData = value;
                break;
            default:
                return;
        }
        fieldKind = slot;
    }

    /**
     * Any non-empty value is decrypted with the current key, and null or empty values are returned
     * as they are.
     */
    public final String getPrimaryData() {
        if (primaryData != null && primaryData.length() != 0) {
            return KeyVault.decryptHex(deriveKey(), primaryData);
        }
        return primaryData;
    }

    public final String getSecondaryData() {
        if (secondaryData != null && secondaryData.length() != 0) {
            return KeyVault.decryptHex(deriveKey(), secondaryData);
        }
        return secondaryData;
    }

    /**
     * Builds a new KeyDeriver on the application context on each call. The result is cloned before
     * keyBuffer is overwritten with random bytes and dropped, so the copy survives the wipe. The
     * hex of the cloned bytes plus the id goes through KeyVault.deriveKey, and the first 16 bytes
     * are returned as 32 hex characters.
     */
    public final String deriveKey() {
        KeyDeriver usedDerivedKey = new KeyDeriver(ArcBlue.instance.appContext);
        byte[] cloned = usedDerivedKey.deriveKey().clone();
        DeviceUtils.fillRandom(usedDerivedKey.keyBuffer);
        usedDerivedKey.keyBuffer = null;
        String fullKey = DeviceUtils.toHex(cloned) + getId();
        String keyHexString = DeviceUtils.toHex(DeviceUtils.copyRange(0, 16,
                KeyVault.deriveKey(fullKey, false)));
        return keyHexString;
    }
}
