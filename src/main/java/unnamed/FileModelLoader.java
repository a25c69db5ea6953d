/*
 * A Glide model loader that turns a File into a data fetcher and opens the file through a
 * pluggable FileOpener. A factory builds a loader around its opener. The loader builds LoadData
 * keyed by the file and carrying a FileFetcher. The fetcher opens the file when e is called and
 * closes it when b is called. InputStreamFactory and ParcelFileDescriptorFactory supply the two
 * openers, and the opener decides both the reported data class and how the data is released.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileModelLoader implements ModelLoader {
    /**
     * Shared by every fetcher this loader creates.
     */
    public final FileOpener fileAccessor;

    public static final class FileFetcher implements DataFetcher {
        /**
         * Set only after a successful open in e. b closes it only if it is non-null, so calling b
         * before e does nothing.
         */
        public Object data;
        public final File file;
        public final FileOpener opener;

        public FileFetcher(File file, FileOpener fileOpener) {
            this.file = file;
            this.opener = fileOpener;
        }

        @Override
        public Class a() {
            // Reports the opener's data class, which is InputStream or ParcelFileDescriptor for
            // the two factories in this class.
            return this.opener.getDataClass();
        }

        @Override
        public void b() {
            Object data = this.data;
            if (data != null) {
                try {
                    this.opener.close(data);
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        /**
         * Opening happens as one synchronous call inside e, so there is nothing in flight for
         * cancel to stop.
         */
        @Override
        public void cancel() {
        }

        @Override
        public DataSource d() {
            return DataSource.LOCAL;
        }

        @Override
        public void e(Priority priority, DataFetcher.DataCallback callback) {
            Object data;
            try {
                // Stored before the callback runs, so that b can close the data afterwards.
                data = this.opener.open(this.file);
                this.data = data;
            } catch (FileNotFoundException e) {
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                // On failure the exception goes to callback.c and callback.f is not called. Only
                // FileNotFoundException is caught here.
                callback.c(e);
                return;
            }
            callback.f(data);
        }
    }

    public interface FileOpener {
        void close(Object data) throws IOException;

        Class getDataClass();

        Object open(File file) throws FileNotFoundException;
    }

    public abstract static class FileLoaderFactory implements ModelLoaderFactory {
        public final FileOpener accessor;

        public FileLoaderFactory(FileOpener fileOpener) {
            this.accessor = fileOpener;
        }

        @Override
        public final ModelLoader b(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Each call returns a new loader, but all of those loaders share this factory's
            // opener.
            return new FileModelLoader(this.accessor);
        }
    }

    public static class InputStreamFactory extends FileLoaderFactory {
        public InputStreamFactory() {
            super(new FileOpener() {
                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }

                @Override
                public void close(Object data) throws IOException {
                    ((InputStream) data).close();
                }

                @Override
                public Class getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    public static class ParcelFileDescriptorFactory extends FileLoaderFactory {
        public ParcelFileDescriptorFactory() {
            super(new FileOpener() {
                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    return ParcelFileDescriptor.open(file, 268435456);
                }

                @Override
                public void close(Object data) throws IOException {
                    ((ParcelFileDescriptor) data).close();
                }

                @Override
                public Class getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }

    public FileModelLoader(FileOpener fileOpener) {
        this.fileAccessor = fileOpener;
    }

    @Override
    public ModelLoader.LoadData a(Object model, int i, int i2, Options options) {
        return buildLoadData((File) model, i, i2, options);
    }

    @Override
    public boolean b(Object model) {
        return handles((File) model);
    }

    public ModelLoader.LoadData buildLoadData(File file, int i, int i2, Options options) {
        // The key is an ObjectKey over the file itself, so requests for equal File objects share a
        // key.
        return new ModelLoader.LoadData(new ObjectKey(file), new FileFetcher(file, this.fileAccessor));
    }

    public boolean handles(File file) {
        // Accepts every File, so this loader never declines a model.
        return true;
    }
}
