/*
 * Creates a DataFetchResult from a Glide DataSource and an isFirst flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface DataFetcherFactory {
    DataFetchResult create(final DataSource dataSource, final boolean isFirst);
}
