/*
 * Uploads files through the NetworkManager. For each file, a FileRequestFactory builds a
 * NetworkRequest from the file and three strings. The request is sent with doRequest, tagged
 * "CORE" with the value 2, and paired with a FileUploadCallback that holds this uploader and the
 * request.
 */
package unnamed;

import com.instabug.library.networkv2.NetworkManager;

import java.io.File;
import java.util.List;

public class NetworkFileUploader extends BaseNetworkService
{
    public static NetworkFileUploader instance;
    public FileRequestFactory requestBuilder;
    
    public NetworkFileUploader(final NetworkManager networkManager, final FileRequestFactory requestBuilder, final NetworkRequest.Builder builder, final RequestSettings settings) {
        super(networkManager, settings, builder);
        this.requestBuilder = requestBuilder;
    }
    
    public static synchronized NetworkFileUploader getInstance(final NetworkManager networkManager, final FileRequestFactory requestFactory, final NetworkRequest.Builder builder, final RequestSettings settings) {
        // Only the first call's arguments are used; later calls return the existing instance and
        // ignore their own arguments.
        if (NetworkFileUploader.instance == null) {
            NetworkFileUploader.instance = new NetworkFileUploader(networkManager, requestFactory, builder, settings);
        }
        return NetworkFileUploader.instance;
    }
    
    public void uploadFiles(final List list, final String firstValue, final String secondValue, final String thirdValue) {
        // An empty list sends nothing; each file gets its own request and callback.
        for (final File file : (List<File>) list) {
            final NetworkRequest request = this.requestBuilder.create(file, firstValue, secondValue, thirdValue);
            this.getNetworkManager().doRequest("CORE", 2, request, new FileUploadCallback(this, request));
        }
    }
}
