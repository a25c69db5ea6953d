/*
 * File helpers for Java object serialization and renaming. readSerializable and writeSerializable
 * catch every throwable, from opening the stream to the object I/O, and wrap it with
 * ResultFailureKt.createFailure instead of letting it propagate. writeSerializable discards that
 * outcome, so a failed write is never reported to its caller. renameFile keeps the file in its
 * parent directory and changes only its name.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import kotlin.Result;

/**
 * Handy methods to work with [java.io.File]
 */
public abstract class FileUtilsKt {
    public static final Object readSerializable(File file) {
        Object result;
        Intrinsics.checkNotNullParameter(file, "<this>");
        try {
            Result.a companion = Result.l;
            FileInputStream fileInputStream = new FileInputStream(file);
            ObjectInputStream objectInputStream;
            try {
                // The ObjectInputStream constructor reads the stream header, so an empty or
                // non-serialized file can fail here; the file stream is then closed before the
                // error reaches the outer catch.
                objectInputStream = new ObjectInputStream(fileInputStream);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileInputStream, th);
                throw th;
            }
            Object value;
            try {
                value = objectInputStream.readObject();
            } catch (Throwable th) {
                CloseableKt.closeFinally(objectInputStream, th);
                throw th;
            }
            // Closing the object stream also closes the underlying FileInputStream.
            CloseableKt.closeFinally(objectInputStream, null);
            result = Result.b(value);
        } catch (Throwable th) {
            Result.a companion2 = Result.l;
            result = Result.b(ResultFailureKt.createFailure(th));
        }
        if (Result.g(result)) {
            return null;
        }
        return result;
    }

    public static final Boolean renameFile(File file, String newName) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(newName, "newName");
        File parentFile = file.getParentFile();
        // A path with no parent, such as new File("a.txt"), gives null and no rename is attempted.
        if (parentFile == null) {
            return null;
        }
        // renameTo's true or false is passed through; for example, /data/x/old.bin renamed to
        // new.bin targets /data/x/new.bin.
        return Boolean.valueOf(file.renameTo(new File(parentFile.getAbsolutePath() + File.separator + newName)));
    }

    public static final void writeSerializable(File file, Serializable savable) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(savable, "savable");
        try {
            Result.a companion = Result.l;
            // FileOutputStream truncates an existing file, so a write that fails later can leave
            // it empty or partial.
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            try {
                objectOutputStream.writeObject(savable);
            } catch (Throwable th) {
                CloseableKt.closeFinally(objectOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(objectOutputStream, null);
            Result.b(UnitValue.INSTANCE);
        } catch (Throwable th) {
            Result.a companion3 = Result.l;
            Result.b(ResultFailureKt.createFailure(th));
        }
    }
}
