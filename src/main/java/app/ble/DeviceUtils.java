/*
 * Static helpers for the BLE code: byte and hex conversion, random bytes from SecureRandom,
 * 16-byte block padding and XOR, bit tests, timestamp formatting and parsing, an HTTP GET,
 * connectivity and lock-screen checks, and JobScheduler setup. The methods keep no fields or
 * shared state. randomHex, randomKey, fillRandom and padBlock all draw from randomByte, and
 * padBlock chains randomHex into hexToBytes and then concat. alphabetChars supplies the character
 * table that KeystoreCipher indexes to build its names and IV.
 */
package app.ble;

import android.app.KeyguardManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.evrivo.developmentkit.Thresholds;
import com.evrivo.developmentkit.UpdationJobService;
import com.evrivo.developmentkit.VisitorHandlerJobService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;

public final class DeviceUtils {

    /**
     * Returns 2*length uppercase hex characters, each pair made from one fresh randomByte by
     * toHexByte; a length of zero or less gives an empty string.
     */
    static public String randomHex(int length) {
        String hex = "";
        for(int i = 0; i < length; i++)
            hex += toHexByte(randomByte());
        return hex;
    }

    /**
     * Reports the keyguard's current locked state; if the keyguard service is unavailable, it
     * reports unlocked (false).
     */
    static public boolean isDeviceLocked(Context context) {
        boolean isLocked = false;

        // First we check the locked state
        KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null)
            isLocked = keyguardManager.isKeyguardLocked();

        return isLocked;
    }

    /**
     * Zero-pads to a multiple of 16 bytes. A 20-byte input has remainder 4, so 12 zero bytes are
     * appended to give 32. An exact multiple is returned as the same array, and null gives null.
     */
    static public byte[] padToBlock(byte[] bytes) {
        if(bytes != null) {
            int blockSize = 16;
            int remainder = bytes.length % blockSize;
            if (remainder != 0) {
                byte[] pad = new byte[blockSize - remainder];
                return concat(bytes, pad);
            } else
                return bytes;
        }
        return null;
    }


    /**
     * XORs two equal-length arrays byte by byte into a new array; mismatched lengths give null
     * rather than an exception, so callers must check the result.
     */
    static public byte[] xorBytes(byte[] block_A, byte[] block_B) {
        if(block_A.length != block_B.length)
            return null;
        byte[] result = new byte[block_A.length];
        for (int i=0; i < block_A.length; i++)
            result[i] = (byte)(block_A[i] ^ block_B[i]);
        return result;
    }
    /**
     * nextInt(256) gives 0..255 and the cast keeps the low 8 bits, so 200 becomes -56; a new
     * SecureRandom is created on every call.
     */
    static public byte randomByte() {
        SecureRandom random = null;

        random = new SecureRandom();

        byte value = (byte)random.nextInt(256);
        return value;
    }
    static public void wipe(byte[] bytes) {
        if (bytes == null)
            return;
        for(int i = 0; i < bytes.length; i++)
            bytes[i] = 0;
    }
    /**
     * Replaces every element in place with a randomByte; null or empty arrays are left untouched.
     */
    static public void fillRandom(byte[] bytes) {
        if (bytes == null || bytes.length <= 0)
            return;
        for(int i = 0; i < bytes.length; i++)
            bytes[i] = randomByte();
    }

    static public void randomizeChars(String string) {
        if(string == null || string.length() == 0)
            return;

        StringBuilder builder = new StringBuilder(string);
        for(int i = 0; i < string.length(); i++)
            builder.setCharAt(i, (char)randomByte());
    }

    /**
     * The mask gets its low startPos bits set, and the shifted value is ANDed with it. For
     * example, value 176 (1011 0000) with bitDepth 4 and startPos 3: the mask is 0b111, 176>>4 is
     * 11, and 11&7 gives 3.
     */
    public static byte extractBits(int bitDepth, int startPos, short value) {
        if (bitDepth > 31 || bitDepth < 0 || startPos > 31 || startPos < 0)
            return 0;

        byte mask = 0;
        for(int i = 0; i < startPos; i++)
            mask = setBit(mask, i);
        byte extracted = (byte)((value >> bitDepth) & mask);
        return extracted;
    }

    /**
     * Sums the signed bytes in a long, so the total cannot overflow, then divides with Java's
     * truncation toward zero: {-3, 0} averages to -1. An empty array returns 0.
     */
    public static byte averageByte(byte[] bytes) {
        if(bytes.length == 0)
            return 0;
        long total = 0;
        for(byte b : bytes)
            total += b;

        long a =  total/bytes.length;
        return (byte)a;
    }

    static public int fixedValue(int n) {
        // a = n-(n-1) is 1 for every int, even when n-1 wraps, so r is 1*4 = 4, d is 0, and the
        // method returns 9/2 = 4 for any n.
        int a = (n-(n-1));
        int r = (a*a)*((a+1)*(a+1));
        int d = r % 4;
        return (d + 9) / 2;
    }

    /**
     * Parses both strings with the same pattern utcTimestamp writes and returns utc2 minus utc1 in
     * milliseconds; on any parse failure it prints the stack trace and returns -1.
     */
    static public long timeDiffMillis(String utc1, String utc2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        long millis = -1;
        try {
            Date date1 = df.parse(utc1);
            Date date2 = df.parse(utc2);

            long diff = date2.getTime() - date1.getTime();
            millis = diff;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Expects at least 5 rows of 2 columns, the shape parseIntMatrix builds. Rows 0..4 hold the
     * ARCS and ARC1S values for 10, 20, 30, 50 and 100 cm in that order; a smaller matrix throws
     * ArrayIndexOutOfBoundsException.
     */
    static public Thresholds toThresholds(int[][] matrix) {
        Thresholds thresholds = new Thresholds();
        thresholds.setARCS_10cm(matrix[0][0]);
        thresholds.setARC1S_10cm(matrix[0][1]);

        thresholds.setARCS_20cm(matrix[1][0]);
        thresholds.setARC1S_20cm(matrix[1][1]);

        thresholds.setARCS_30cm(matrix[2][0]);
        thresholds.setARC1S_30cm(matrix[2][1]);

        thresholds.setARCS_50cm(matrix[3][0]);
        thresholds.setARC1S_50cm(matrix[3][1]);

        thresholds.setARCS_100cm(matrix[4][0]);
        thresholds.setARC1S_100cm(matrix[4][1]);

        return thresholds;
    }

    /**
     * Reads UTF-8 characters into a fixed 100000-char buffer until end of stream or the buffer is
     * full, so longer input is cut at 100000 characters. Each pass adds the previous read count
     * before reading again, so the final -1 is never added. The stream is left open for the caller
     * to close.
     */
    static public String readStream(InputStream stream) throws IOException {
        InputStreamReader inputStreamReader = new InputStreamReader(stream, "UTF-8");

        final int MAX_BYTES = 100000;
        char[] buffer = new char[MAX_BYTES];
        int totalRead = 0;
        int bytesRead = 0;

        while ((totalRead < MAX_BYTES) && bytesRead != -1) {
            totalRead += bytesRead;
            double progress = totalRead*100/MAX_BYTES;
            bytesRead = inputStreamReader.read(buffer, totalRead, MAX_BYTES - totalRead);
        }

        String output = null;
        if (totalRead != -1) {
            int charCount = Math.min(totalRead, MAX_BYTES);
            output = new String(buffer, 0, charCount);
        }

        return output;
    }

    /**
     * Casts to HttpsURLConnection for https and sets 15 s connect and 30 s read timeouts. Only a
     * 200 response body is read; any other status, or any exception inside the try, gives null. An
     * IOException from openConnection, before the try, propagates to the caller.
     */
    static public String httpGet(URL url) throws IOException {
        String responseString = null;

        HttpURLConnection urlConnection;
        if(url.getProtocol().toLowerCase().equals("https"))
            urlConnection = (HttpsURLConnection) url.openConnection();
        else
            urlConnection = (HttpURLConnection) url.openConnection();

        InputStream inStream = null;

        try {
            urlConnection.setReadTimeout(30000/* milliseconds */);
            urlConnection.setConnectTimeout(15000 /* milliseconds */);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            int statusCode = urlConnection.getResponseCode();
            /* 200 represents HTTP OK */
            if (statusCode == 200) {
                inStream = urlConnection.getInputStream();
                if (inStream != null)
                    responseString = readStream(inStream);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (inStream != null)
                inStream.close();
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return responseString;
    }

    /**
     * Appends two uppercase hex digits per byte, so {0x0A, -1} gives "0AFF"; an empty array gives
     * an empty string.
     */
    static public String toHex(byte[] bytes) {
        String hex = "";
        for(byte b : bytes)
            hex += toHexByte(b);
        return hex;
    }

    /**
     * Returns true only when an active network reports connected and a single ping command run
     * through Runtime.exec exits with status 0. waitFor blocks the calling thread until the ping
     * ends, so call this off the main thread.
     */
    static public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo netInfo = manager.getActiveNetworkInfo();
        boolean hasConnection = false;
        if(netInfo != null && manager.getActiveNetworkInfo().isConnected()) {
            hasConnection = false;
            Runtime runtime = Runtime.getRuntime();
            try {
                Process  mIpAddrProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8");
                int mExitValue = mIpAddrProcess.waitFor();
                hasConnection = mExitValue==0 ? true : false;
            } catch (IOException e){e.printStackTrace();}
            catch (InterruptedException e){e.printStackTrace();}
        }
        return hasConnection;
    }

    /**
     * Schedules UpdationJobService under job id 11 to run every 15 minutes (15*60*1000 ms) on any
     * network, persisted across reboots. Scheduling the same id again replaces the earlier job.
     */
    static public void scheduleUpdateJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(11, new ComponentName(context, UpdationJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setPeriodic(15*60*1000);
        builder.setRequiresDeviceIdle(false);
        builder.setPersisted(true);
        jobScheduler.schedule(builder.build());
    }

    /**
     * Schedules a one-shot VisitorHandlerJobService job, id 380, to run no sooner than one hour
     * (60*60*1000 ms) later. The parameter type requires an UpdationJobService as the Context.
     */
    static public void scheduleVisitorJob(UpdationJobService context) {
        ComponentName scheduledService = new ComponentName(context, VisitorHandlerJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(380, scheduledService);
        builder.setMinimumLatency(60*60*1000);
        builder.setPersisted(true);
        builder.setRequiresDeviceIdle(false);
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        jobScheduler.schedule(builder.build());
    }

    /**
     * Sign extension on the shift doesn't matter because only bit 0 is kept: testBit((byte)0x80,
     * 7) shifts -128 to -1, and -1 & 1 gives 1, so the result is true. Positions outside 0..7 give
     * false.
     */
    static public boolean testBit(byte b, int position) {
        if(position > 7 || position < 0)
            return false;
        byte result = (byte)((b >> position) & 1);
        return (result == 1);
    }

    /**
     * Scans this app's pending JobScheduler jobs for the id, such as 11 or 380 from the two
     * scheduling methods.
     */
    static public boolean isJobPending(int jobId,  Context context) {
        JobScheduler jobScheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
        for (JobInfo pendingJob : pendingJobs) {
            if (pendingJob.getId() == jobId)
                return true;
        }
        return false;
    }

    /**
     * First reads the LOCK_PATTERN_ENABLED setting, treating a missing setting or a
     * SecurityException as 0. Only when that value is not 1 does it fall back to
     * KeyguardManager.isKeyguardSecure.
     */
    static public boolean isLockSecured(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int lockEnabled = 0;
        try {
            lockEnabled = Settings.Secure.getInt(resolver, Settings.Secure.LOCK_PATTERN_ENABLED);
        } catch(Settings.SettingNotFoundException e){} catch(SecurityException e){}
        boolean deviceLockSecured = (lockEnabled == 1);
        KeyguardManager manager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        if(deviceLockSecured == false)
            deviceLockSecured = manager.isKeyguardSecure();
        return deviceLockSecured;
    }

    /**
     * Unlike Arrays.equals, two nulls compare unequal here; otherwise the lengths must match and
     * every byte pair must be equal.
     */
    static public boolean arraysEqual(byte[] array1, byte[] array2) {
        boolean equal = true;
        if (array1 != null && array2 != null) {
            if (array1.length != array2.length)
                return false;
            else
                for(int i = 0; i < array2.length; i++) {
                    if(array2[i] != array1[i]) {
                        equal = false;
                        break;
                    }
                }
        } else
            equal = false;
        return equal;
    }

    /**
     * Does no bounds checks: start+length past the end throws ArrayIndexOutOfBoundsException, and
     * a negative length throws NegativeArraySizeException.
     */
    static public byte[] copyRange(int start, int length, byte[] array) {
        byte[] copy = new byte[length];
        for(int i = 0; i < length; i++)
            copy[i] = array[start+i];
        return copy;
    }

    /**
     * putLong writes 8 big-endian bytes at offset 0 of a 10-byte buffer, so the returned array
     * ends with two zero bytes; 1L gives 00 00 00 00 00 00 00 01 00 00.
     */
    static public byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(10);
        buffer.putLong(x);
        return buffer.array();
    }

    /**
     * Builds a fresh 100-slot table on each call: A-Z, a-z, six punctuation marks, 0-9, then nine
     * more symbols, 77 filled in all, with the remaining 23 slots holding char value 0.
     * KeystoreCipher indexes into this exact order, so reordering or inserting characters changes
     * every value built from it.
     */
    static public char[] alphabetChars() {
        char[] chars;
        chars = new char[100];
        int i = 0;
        for(char c = 'A'; c < 'Z' +1; c++)
            chars[i++] = c;
        for(char c = 'a'; c < 'z' +1; c++)
            chars[i++] = c;
        chars[i++] = '.';
        chars[i++] = ' ';
        chars[i++] = '(';
        chars[i++] = ')';
        chars[i++] = ',';
        chars[i++] = '?';
        for(char c = '0'; c < '9' +1; c++)
            chars[i++] = c;
        chars[i++] = '\'';
        chars[i++] = '%';
        chars[i++] = ';';
        chars[i++] = ':';
        chars[i++] = '@';
        chars[i++] = '_';
        chars[i++] = '=';
        chars[i++] = '*';
        chars[i++] = '/';
        return chars;
    }

    /**
     * Reads ten comma-separated base-10 ints row by row into a 5x2 matrix, so
     * "1,2,3,4,5,6,7,8,9,10" puts 1,2 in row 0 and 9,10 in row 4. Fewer than ten values throw
     * ArrayIndexOutOfBoundsException, non-numeric text throws NumberFormatException, and extra
     * values are ignored.
     */
    static public int[][] parseIntMatrix(String matrixStr) {
        int[][] matrix = new int[5][2];
        String[] separated = matrixStr.split(",");
        // split drops trailing empty tokens, so this empty result comes back only for input such
        // as a string of commas alone.
        if(separated.length == 0)
            return new int[0][];
        int element = 0;
        for(int row = 0; row < 5; row++) {
            for (int col = 0; col < 2; col++) {
                matrix[row][col] = Integer.valueOf(separated[element++], 10);
            }
        }
        return matrix;
    }

    /**
     * Positions outside 0..7 return b unchanged; setting bit 7 makes the byte negative, so
     * setBit(0, 7) is -128.
     */
    static public byte setBit(byte b, int pos) {
        if(pos > 7 || pos < 0)
            return b;
        return (byte)(b | (1 << pos));
    }

    /**
     * Formats the current time in UTC with the pattern timeDiffMillis parses; Z writes the zone as
     * +0000.
     */
    static public String utcTimestamp() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(Calendar.getInstance().getTime());
    }

    /**
     * Integer.toHexString sign-extends negative bytes to eight digits (-1 gives "ffffffff"), so
     * substring(6, 8) keeps the last two. A non-negative one-digit value gets a leading 0 (10
     * becomes "0a"), and the result is uppercased.
     */
    public static String toHexByte(byte data) {
        StringBuilder sb = new StringBuilder();
        {
            sb.append(Integer.toHexString(data));
            if(sb.length() < 2)
                sb.insert(0, '0');
        }

        String hexStr;
        if(data < 0)
            hexStr = sb.toString().substring(6, 8);
        else
            hexStr = sb.toString();
        return hexStr.toUpperCase(Locale.getDefault());
    }

    /**
     * Returns sixteen random bytes (128 bits), each drawn by randomByte.
     */
    static public byte[] randomKey() {
        byte buff[] = new byte[16];
        for(int i = 0; i < buff.length; i++)
            buff[i] = randomByte();
        return buff;
    }

    /**
     * Spaces are stripped first, and an odd final digit is dropped, so "ABC" gives the single byte
     * 0xAB. A non-hex character makes Character.digit return -1, which enters the arithmetic
     * without an error. Null or empty input gives null.
     */
    static public byte[] hexToBytes(String _hex) {
        if(_hex == null || _hex.length() == 0)
            return null;
        String hex = _hex.replace(" ", "");
        int len = hex.length();
        if(len % 2 != 0)
            len--;
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2)
            data[i/2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i+1), 16));
        return data;
    }

    /**
     * Works like padToBlock but pads with random bytes: randomHex gives 2 hex characters per
     * missing byte, which hexToBytes turns back into exactly blockSize-remainder bytes. Unlike
     * padToBlock, null input throws NullPointerException.
     */
    static public byte[] padBlock(byte[] bytes){
        int blockSize = 16;
        int remainder = bytes.length % blockSize;
        if (remainder != 0) {
            byte[] pad = hexToBytes(randomHex(blockSize - remainder));
            return concat(bytes, pad);
        }
        return bytes;
    }

    /**
     * Copies arr1 into a longer array and appends arr2, leaving both inputs unmodified; null for
     * either throws NullPointerException.
     */
    static public byte[] concat(byte[] arr1, byte[] arr2) {
        byte[] combined = Arrays.copyOf(arr1, arr1.length + arr2.length);
        System.arraycopy(arr2, 0, combined, arr1.length, arr2.length);
        return combined;
    }

    // Placeholders: the SDK hides its strings and keys behind these (the character table and the
    // index seeds its names are picked with, and the in-place key transforms). They can't be
    // derived from the callers and are not decoded, so each throws.

    static public char[] charTable() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    static public int indexSeed(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    static public int charIndex(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    static public byte[] derive(byte[] bytes) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    static public byte[] transform(byte[] bytes) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    static public void extract(int start, int end, byte[] bytes) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
