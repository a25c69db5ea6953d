/*
 * Supplies assets as an InputStream: the superclass holds the AssetManager and path, openStream
 * opens that path through AssetManager.open, and close casts the generic data back to an
 * InputStream and closes it.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an {@link java.io.InputStream} for a path from the given {@link AssetManager}.
 */
public class AssetStreamLoader extends AssetLoader {

  public AssetStreamLoader(AssetManager assetManager, String argument) {
    super(assetManager, argument);
  }

  @Override
  public Class getDataType() {
    return InputStream.class;
  }

  @Override
  public void close(Object data) throws IOException {
    // Data of any other type fails the cast with a ClassCastException.
    closeStream((InputStream) data);
  }

  public void closeStream(InputStream data) throws IOException {
    data.close();
  }

  @Override
  public InputStream openStream(AssetManager assetManager, String argument) throws IOException {
    return assetManager.open(argument);
  }
}
