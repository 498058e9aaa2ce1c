/*
 * Unpacks TAR archives, from an app asset or any resettable stream, into a target directory.
 * extractArchive takes the stream's available() count as the archive length and hands it to
 * extractEntries, which walks 512-byte headers. Each field is read by skipping from the stream
 * start and then resetting, so every offset is absolute from the archive's beginning. Regular
 * files go through writeEntry, which also gunzips ".gz" entries. Failures surface as a false
 * return and through the static error field.
 */
package com.sydalio.android;

import android.content.Context;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

/**
 * <p>
 * Extracts a TAR archive and copies its entries under a specific directory.
 * Entries whose name ends in ".gz" are decompressed after being written.
 * </p>
 * <p/>
 * Fields read from each 512-byte entry header:
 * <pre>
 * offset 0   | file name (100 bytes)
 * offset 124 | file size in bytes, octal base (12 bytes)
 * offset 156 | type flag
 * offset 512 | file data
 * </pre>
 * The input stream must support {@link InputStream#reset()}, since every read starts at the beginning of the archive.
 */
public class TarExtractor {

    /**
     * Reason for a failure: NO_MEMORY_LEFT is set only when gunzipping an entry throws, and
     * PARSING_ERROR for other stream or parsing failures.
     */
    public static enum ArchiveError {
        NO_MEMORY_LEFT, PARSING_ERROR, NO_ERROR
    }

    /**
     * Static, so one value is shared by every extraction, and it is written only on failure paths.
     */
    public static ArchiveError error = ArchiveError.NO_ERROR;

    public static final int BLOCK_SIZE = 512;

    public static final int NAME_OFFSET = 0;
    public static final int MODE_OFFSET = 100;

    public static final int SIZE_OFFSET = 124;
    public static final int SIZE_LENGTH = 12;
    public static final int NAME_LENGTH = 100;

    public static final int TYPE_OFFSET = 156;

    /**
     * 50 × 1024 = 51200 bytes, the chunk size for both copying entry data and gunzipping.
     */
    public static final int BUFFER_SIZE = 50 * 1024;

    /**
     * Decodes the 100-byte name field as UTF-8 up to the first NUL. A name that fills all 100
     * bytes stops at the extra zero byte that readBytes appends.
     */
    public static String readName(InputStream is, int header) throws IOException {
        byte[] buffer = readBytes(is, header + NAME_OFFSET, NAME_LENGTH);
        Charset cs = Charset.forName("UTF-8");
        int eos = 0;
        while (eos < buffer.length && buffer[eos] != '\0') {
            eos++;
        }
        return new String(buffer, 0, eos, cs);
    }

    /**
     * Decompresses beside the source file, dropping the last extension, so /x/a.json.gz becomes
     * /x/a.json. An existing output file is overwritten, and the caller deletes the compressed
     * file.
     */
    public static void gunzipFile(File file) throws IOException {
        FileInputStream fin = new FileInputStream(file);
        GZIPInputStream gzipIS = new GZIPInputStream(fin);

        String filename = file.getAbsolutePath();
        filename = filename.substring(0, filename.lastIndexOf("."));

        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        FileOutputStream fos = new FileOutputStream(filename);
        while ((len = gzipIS.read(buffer, 0, BUFFER_SIZE)) != -1) {
            fos.write(buffer, 0, len);
        }

        fos.close();
        gzipIS.close();
    }

    /**
     * Copies size bytes starting at the absolute offset header into a new file, replacing any old
     * one. Each chunk skips from the stream start, so header advances by BUFFER_SIZE per pass. For
     * example, size 120000 is written as two 51200-byte chunks and then a 17600-byte tail.
     */
    public static void writeEntry(InputStream is, int header, int size, String name) throws IOException {
        File file = new File(name);
        if (file.exists()) {
            file.delete();
        }

        if (file.createNewFile()) {
            FileOutputStream os = new FileOutputStream(file);
            byte[] buffer;

            while (size > BUFFER_SIZE) {
                buffer = new byte[BUFFER_SIZE];
                is.skip(header);
                is.read(buffer, 0, buffer.length);
                is.reset();
                os.write(buffer);
                size -= BUFFER_SIZE;
                header += BUFFER_SIZE;
            }

            buffer = new byte[size];
            is.skip(header);
            is.read(buffer, 0, buffer.length);
            is.reset();

            os.write(buffer);
            os.close();

            // The .gz copy is removed only after a successful gunzip; on failure, error becomes
            // NO_MEMORY_LEFT and the exception propagates to extractArchive.
            if (name.endsWith(".gz")) {
                try {
                    gunzipFile(file);
                } catch (IOException e) {
                    error = ArchiveError.NO_MEMORY_LEFT;

                    throw e;
                }

                file.delete();
            }
        }
    }

    /**
     * Deletes depth-first. Children are always removed, while keep true spares only the top-level
     * path itself.
     */
    public static void deleteRecursive(String fileOrDirectory, boolean keep) {
        File file = new File(fileOrDirectory);
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursive(child.getAbsolutePath(), false);
            }
        }

        if (!keep) {
            file.delete();
        }
    }

    /**
     * A missing asset is logged and returns false without changing error.
     */
    public static boolean extractFromAssets(Context context, String path, String fileName, boolean keepFiles) {
        InputStream is;
        try {
            is = context.getAssets().open(fileName);
        } catch (IOException e) {
            Logger.error("Error 108 - Could not find %s file in assets folder!", fileName);

            return false;
        }

        if (is == null) {
            return false;
        }
        return extractArchive(path, is, context, keepFiles);
    }

    /**
     *
     * @param path       the path where we extract the archive
     * @param is         the inputStream of the archive to be extracted
     * @param context    the application context
     * @param keepFiles  if true, the files with the same name from the archive keep their old values
     * @return           true if the file does not contain errors and the files where extracted succesfully
     */
    public static boolean extractArchive(String path, InputStream is, Context context, boolean keepFiles) {
        // extractEntries stops once the header offset reaches this count.
        int length;
        try {
            length = is.available();
        } catch (IOException e) {
            error = ArchiveError.PARSING_ERROR;
            Logger.error("Error 101 - File does not exist: %s", e.getLocalizedMessage(), e);
            return false;
        }

        if (length > Integer.MAX_VALUE) {
            double limit = Integer.MAX_VALUE / 1024.0;
            Logger.error("Error 102 - File Too Big. Max Allowed: %f", limit);

            return false;
        }

        boolean isDone = false;
        // Any exception, including NumberFormatException from a malformed size field, is logged
        // and turned into false, and a NO_MEMORY_LEFT set by writeEntry is kept.
        try {
            isDone = extractEntries(path, is, length, context, keepFiles);
        } catch (Exception e) {
            if (error != ArchiveError.NO_MEMORY_LEFT) {
                error = ArchiveError.PARSING_ERROR;
            }

            Logger.error("Error 103 - Archive Error: %s", e.getLocalizedMessage(), e);
        }

        return isDone;
    }

    /**
     * Reset after the read means the next call again counts its offset from the archive start.
     */
    public static byte[] readBytes(InputStream is, int offset, int length) throws IOException {
        // one extra zero byte so the result is always terminated
        byte[] buffer = new byte[length + 1];
        Arrays.fill(buffer, (byte) 0);
        is.skip(offset);
        is.read(buffer, 0, length);
        is.reset();

        return buffer;
    }

    /**
     * Walks headers from offset 0 and advances by blocks × 512 after each one. blocks defaults to
     * 1, so zero-filled padding blocks are stepped over one at a time.
     */
    public static boolean extractEntries(String path, InputStream is, int length, Context context, boolean keepFiles) throws IOException, NumberFormatException {
        String entryPath;
        File file;
        boolean fileExists;
        int blocks;
        int size;
        int header = 0;

        while (header < length) {
            blocks = 1;
            byte typeflag = readTypeFlag(is, header);

            switch (typeflag) {
                case 0:
                    // empty block
                    break;
                case 'g':
                case '1':
                case '2':
                case '3':
                case '4':
                case '6':
                case '7':
                    // unsupported entry types: skip the header and its data
                    Logger.error("Error 105 - Archive unsupported block");
                    size = readEntrySize(is, header);
                    // Header plus data, rounded up to whole blocks: size 1000 gives 1 + ceil(1000
                    // / 512) = 3.
                    blocks = (int) (1 + Math.ceil(size / (double) BLOCK_SIZE));
                    break;
                // The archive root "./" or "." is skipped, and a leading "./" is stripped before
                // joining the name to path.
                case '5':
                    String name = readName(is, header);
                    if (!name.contentEquals("./") && !name.contentEquals(".")) {
                        if (name.startsWith("./")) {
                            name = name.substring(2);
                        }
                        entryPath = StringBuilders.createBuilder(path).append(File.separator).append(name).toString();
                        file = new File(entryPath);

                        // With keepFiles, an existing nested directory is left alone; otherwise
                        // mkdirs runs, which just returns false if the directory is already there.
                        fileExists = keepFiles && name.contains("/") && file.isDirectory() && file.exists();

                        if (!fileExists) {
                            file.mkdirs();
                        }
                    }
                    break;
                case '0':
                    name = readName(is, header);
                    if (name.startsWith("./")) {
                        name = name.substring(2);
                    }
                    entryPath = StringBuilders.createBuilder(path).append(File.separator).append(name).toString();
                    // Canonical comparison rejects names such as "../x" that resolve outside path;
                    // the IOException ends extraction with false.
                    if (!isInside(path, entryPath)) {
                        throw new IOException("Invalid entry path: " + name);
                    }

                    size = readEntrySize(is, header);
                    // Zero-length entries occupy only their header block, so blocks stays 1, and
                    // createNewFile leaves an existing file untouched.
                    if (size == 0) {
                        Logger.error("Error 104 - Archive empty_file - %s", entryPath);

                        file = new File(entryPath);
                        file.createNewFile();
                    } else {
                        // Header plus data blocks: size 512 gives 1 + 0 + 1 = 2, and size 513
                        // gives 1 + 1 + 1 = 3.
                        blocks = 1 + ((int) ((size - 1) / BLOCK_SIZE)) + 1;

                        // the entry is written only when fileExists ends up false
                        fileExists = true;
                        // Nested entries already on disk are kept. For "data/en.json.gz" the
                        // decompressed "en.json" also counts, but only while the preference for
                        // "en" is not 1; when it is 1 the entry is never rewritten.
                        if (keepFiles && name.contains("/")) {
                            file = new File(entryPath);
                            boolean exists = file.exists();

                            if (entryPath.endsWith(".gz")) {
                                file = new File(entryPath.substring(0, entryPath.lastIndexOf(".")));
                                if (file.exists()) {
                                    exists = true;
                                }

                                String fileName = file.getName().substring(0, file.getName().indexOf('.'));
                                boolean alreadySet = new AppPreferences(context).preferences.getInt(ALDatabase.preferenceKey(fileName), 0) == 1;
                                if (!alreadySet) {
                                    fileExists = exists;
                                }
                            } else {
                                fileExists = exists;
                            }
                        } else if (!name.startsWith(".")) {
                            fileExists = false;
                        }

                        if (!fileExists) {
                            // Entry data starts in the block right after its header.
                            writeEntry(is, header + BLOCK_SIZE, size, entryPath);
                        }
                    }
                    break;
                case 'x':
                    // extended header followed by one data block
                    blocks = 2;
                    break;
                // Any other flag aborts extraction with false and leaves error unchanged.
                default:
                    Logger.error("Error 106 - Archive invalid block type %c", typeflag);
                    return false;
            }

            header += blocks * BLOCK_SIZE;
        }

        return true;
    }

    /**
     * Parses the size as octal after NUL and space padding is stripped, so "00000001750" gives
     * 1000. Blank or non-octal text throws NumberFormatException.
     */
    public static int readEntrySize(InputStream is, int header) throws IOException, NumberFormatException {
        byte[] buffer = readBytes(is, header + SIZE_OFFSET, SIZE_LENGTH);
        Charset cs = Charset.forName("UTF-8");
        int eos = 0;
        while (eos < buffer.length && buffer[eos] != '\0') {
            eos++;
        }

        return Integer.parseInt(new String(buffer, 0, eos, cs).trim(), 8);
    }

    /**
     * Canonical paths resolve ".." and symlinks, and the trailing separator stops a sibling such
     * as /data/out2 from matching the root /data/out.
     */
    private static boolean isInside(String root, String target) throws IOException {
        String base = new File(root).getCanonicalPath() + File.separator;
        return new File(target).getCanonicalPath().startsWith(base);
    }

    /**
     * At end of stream read() returns -1, which becomes byte -1 and falls into the default case of
     * extractEntries.
     */
    public static byte readTypeFlag(InputStream is, int header) throws IOException {
        is.skip(header + TYPE_OFFSET);
        byte type = (byte) is.read();
        is.reset();

        return type;
    }
}
