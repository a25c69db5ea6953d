/*
 * Computes a CRC32 over a zip file's central directory. findCentralDirectory scans backward from
 * the end for the end-of-central-directory record and reads the directory's size and offset.
 * computeCrc then hashes that many bytes starting at the offset, and computeFileCrc opens the file
 * read-only, chains the two calls and closes the file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public abstract class ZipChecksums {
    public static class CentralDirectoryLocation {
        public long centralDirectoryOffset;
        public long centralDirectorySize;
    }

    public static CentralDirectoryLocation findCentralDirectory(RandomAccessFile randomAccessFile) throws IOException {
        // The end record is at least 22 bytes long, so its latest possible start is length minus
        // 22; a 1000-byte file starts scanning at 978.
        long length = randomAccessFile.length() - 22;
        if (length < 0) {
            throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
        }
        // The archive comment holds at most 65535 bytes, so the scan goes no further back than
        // 65536 bytes before the first candidate, clamped to 0 for small files.
        long j = length - 65536;
        if (j < 0) {
            j = 0;
        }
        // End of central directory signature, stored little-endian in the file
        int i2 = Integer.reverseBytes(101010256);
        while (true) {
            randomAccessFile.seek(length);
            if (randomAccessFile.readInt() == i2) {
                // These skip the disk number, the directory's disk, the entries on this disk and
                // the total entries, two bytes each, to reach the size field.
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                CentralDirectoryLocation centralDirectoryLocation = new CentralDirectoryLocation();
                // Zip fields are little-endian while readInt is big-endian, so each value is
                // byte-reversed and masked to read as an unsigned 32-bit number.
                centralDirectoryLocation.centralDirectorySize = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                centralDirectoryLocation.centralDirectoryOffset = 4294967295L & Integer.reverseBytes(randomAccessFile.readInt());
                return centralDirectoryLocation;
            }
            length--;
            if (length < j) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
    }

    public static long computeCrc(RandomAccessFile randomAccessFile, CentralDirectoryLocation centralDirectoryLocation) throws IOException {
        CRC32 crc32 = new CRC32();
        long j = centralDirectoryLocation.centralDirectorySize;
        randomAccessFile.seek(centralDirectoryLocation.centralDirectoryOffset);
        // Each pass reads at most 16384 bytes and never past the directory size. A zero size reads
        // 0 bytes and exits at the first check, and if the file ends early, the CRC covers only
        // the bytes actually read.
        int min = (int) Math.min(16384L, j);
        byte[] bArr = new byte[16384];
        int read = randomAccessFile.read(bArr, 0, min);
        while (read != -1) {
            crc32.update(bArr, 0, read);
            j -= read;
            if (j == 0) {
                break;
            }
            read = randomAccessFile.read(bArr, 0, (int) Math.min(16384L, j));
        }
        return crc32.getValue();
    }

    public static long computeFileCrc(File file) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            try {
                return computeCrc(randomAccessFile, findCentralDirectory(randomAccessFile));
            } finally {
                randomAccessFile.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The unchecked cast lets the original throwable propagate as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) th;
    }
}
