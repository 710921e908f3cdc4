// Stand-in for Glide's package-private SourceGenerator (not served under this name): the fields its load callbacks read.
package loader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SourceGenerator {
    public Object loadingData;
    public Object dataToCache;
    public Key originalKey;
    public FetcherCallback callback;
    public Helper helper = new Helper();

    public interface FetcherCallback {
        void reschedule();

        void onFetchReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void onFetchFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }

    public static class Helper {
        /**
         * The cache strategy is fixed at AUTOMATIC, where Glide's helper takes the request's
         * strategy.
         */
        public DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
    }
}
