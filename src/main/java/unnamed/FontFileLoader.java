/*
 * Loads font data into read-only memory-mapped ByteBuffers, from a raw resource or from content
 * URIs. A resource is copied into a uniquely named temp file in the cache directory, mapped, then
 * deleted. URIs are opened as descriptors through the ContentResolver and mapped directly.
 * Failures come back as null buffers.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class FontFileLoader {
    /**
     * Ignores null and swallows IOException from close, so cleanup in finally blocks never
     * replaces a method's result with an exception.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns null if no temp file can be made, the copy fails or the mapping fails.
     */
    public static ByteBuffer loadResourceBuffer(Context context, Resources resources, int id) {
        File tmpFile = createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!copyResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            return mapFileToBuffer(tmpFile);
        } finally {
            // Deletion runs on every path, success included; on Android's Linux kernel an existing
            // mapping stays readable after its file is unlinked.
            tmpFile.delete();
        }
    }

    /**
     * An unknown id makes openRawResource throw Resources.NotFoundException, which propagates from
     * here; is is then still null, which closeQuietly ignores.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream is = null;
        try {
            is = resources.openRawResource(id);
            return writeStreamToFile(file, is);
        } finally {
            closeQuietly(is);
        }
    }

    public static boolean writeStreamToFile(File file, InputStream is) {
        // Permits disk writes on this thread under StrictMode for the copy; the finally block
        // restores the previous policy on every exit.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies in 1024-byte chunks until read returns -1; an empty stream leaves an
                // empty file and returns true.
                int len = is.read(buffer);
                if (len == -1) {
                    return true;
                }
                fos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fos);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names look like ".font1234-5678-0" for pid 1234 and thread 5678, so concurrent callers
        // in different threads or processes get different names, and the counter tries up to 100
        // suffixes.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile returns false when the name is taken, so a taken name moves on to
                // the next suffix, as an IOException does.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public abstract static class UriDescriptorOpener {
        public static ParcelFileDescriptor openDescriptor(ContentResolver contentResolver, Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
            return contentResolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }

    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // A null descriptor is allowed as a try-with-resources resource and is just not closed;
        // FileNotFoundException from the open is an IOException and gives null.
        try (ParcelFileDescriptor fileDescriptor = UriDescriptorOpener.openDescriptor(resolver, uri, "r", cancellationSignal)) {
            if (fileDescriptor == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
                FileChannel fileChannel = inputStream.getChannel();
                long size = fileChannel.size();
                // Closing the stream and the descriptor afterwards does not invalidate the map,
                // which stays valid until it is garbage collected.
                MappedByteBuffer map = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                return map;
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static ByteBuffer mapFileToBuffer(File file) {
        try (FileInputStream is = new FileInputStream(file)) {
            FileChannel fileChannel = is.getChannel();
            long size = fileChannel.size();
            MappedByteBuffer map = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            return map;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Maps only entries with result code 0, and each distinct URI once; a URI whose mapping failed
     * stays in the map with a null value. An empty array gives an empty map, and the returned map
     * cannot be modified.
     */
    public static Map<Uri, ByteBuffer> loadFontsForUris(Context context, FontsContractCompat.FontInfo[] fonts, CancellationSignal cancellationSignal) {
        Map<Uri, ByteBuffer> uriBufferMap = new HashMap<>();
        for (FontsContractCompat.FontInfo font : fonts) {
            if (font.getResultCode() == 0) {
                Uri uri = font.getUri();
                if (!uriBufferMap.containsKey(uri)) {
                    uriBufferMap.put(uri, mapUriToBuffer(context, cancellationSignal, uri));
                }
            }
        }
        return Collections.unmodifiableMap(uriBufferMap);
    }
}
