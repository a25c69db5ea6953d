/*
 * Image fetcher for Coil that serves a local File. fetch wraps the file's path in an image source,
 * looks up the MIME type from its extension and tags the result as read from disk; the nested
 * Factory makes one fetcher per File.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import coil.ImageLoader;
import coil.decode.DataSource;

import java.io.File;

public final class FileImageFetcher implements ImageFetcher {
  public final File file;

  public FileImageFetcher(File file) {
    this.file = file;
  }

  @Override
  public Object fetch(Continuation continuation) {
    // getMimeTypeFromExtension returns null for an unknown extension, so the MIME type may be
    // null.
    return new SourceResult(ImageSources.create(
        FilePath.Companion.fromFile(FilePath.COMPANION, file, false, 1, null), null, null, null, 14, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileExtensions.extension(file)), DataSource.DISK);
  }

  public static final class Factory implements ImageFetcher.Factory {
    @Override
    public ImageFetcher createFetcher(Object data, ProcessInput lifecycle, ImageLoader imageView) {
      return create((File) data, lifecycle, imageView);
    }

    public ImageFetcher create(File data, ProcessInput lifecycle, ImageLoader imageView) {
      return new FileImageFetcher(data);
    }

  }
}
