package com.sylatro.erjilkns.data.oss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.sylatro.erjilkns.ad.AppConfig;

import java.util.ArrayList;
import java.util.List;

import tongkao.kasod.cal.R;

/**
 * The video folders of the object store, through its SDK. Endpoint, bucket and keys come from
 * res/values/settings.xml; the System property oss.endpoint overrides the endpoint. On an IP
 * endpoint the SDK addresses the bucket path style: http://host:port/bucket/key.
 */
public class OssClient {
    private static final String TAG = "OssClient";
    /** Seconds a signed URL stays valid. */
    private static final long URL_EXPIRY = 3600;

    public interface Callback {
        /** The files of the folder, or null when the listing failed. */
        void onResult(List<OssFileInfo> files);
    }

    private static OssClient instance;

    private final Context context;
    private final OSS oss;
    private final String bucket;

    private OssClient(Context context) {
        this.context = context;
        String endpoint = System.getProperty("oss.endpoint", context.getString(R.string.oss_endpoint));
        bucket = context.getString(R.string.oss_bucket);
        OSSPlainTextAKSKCredentialProvider credentials = new OSSPlainTextAKSKCredentialProvider(
                context.getString(R.string.oss_access_key_id),
                context.getString(R.string.oss_access_key_secret));
        oss = new OSSClient(context, endpoint, credentials, new ClientConfiguration());
    }

    /**
     * One client per application context, so a new start reads the settings again.
     */
    public static synchronized OssClient getInstance() {
        if (instance == null || instance.context != AppConfig.context) {
            instance = new OssClient(AppConfig.context);
        }
        return instance;
    }

    /**
     * Lists the files under the folder prefix on a background thread and hands them to the
     * callback there, in the store's order.
     */
    public void listFiles(String prefix, Callback callback) {
        String folder = prefix.endsWith("/") ? prefix : prefix + "/";
        new Thread(() -> callback.onResult(listAll(folder))).start();
    }

    private List<OssFileInfo> listAll(String folder) {
        List<OssFileInfo> files = new ArrayList<>();
        ListObjectsRequest request = new ListObjectsRequest(bucket, folder, null, null, 1000);
        try {
            ListObjectsResult result;
            do {
                result = oss.listObjects(request);
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    // A key ending in "/" is a folder marker, not a file.
                    if (!summary.getKey().endsWith("/")) {
                        files.add(new OssFileInfo(summary.getKey()));
                    }
                }
                request.setMarker(result.getNextMarker());
            } while (result.isTruncated());
            return files;
        } catch (ClientException | ServiceException e) {
            Log.w(TAG, "listing " + folder + " failed", e);
            return null;
        }
    }

    /**
     * A presigned GET URL of the object, or null when it can't be signed.
     */
    public String getSignedUrl(String objectKey) {
        try {
            return oss.presignConstrainedObjectURL(bucket, objectKey, URL_EXPIRY);
        } catch (ClientException e) {
            Log.w(TAG, "signing " + objectKey + " failed", e);
            return null;
        }
    }

    /**
     * The playable URL of a saved favourite, whose id is its object key.
     */
    public String getUrl(String id) {
        return getSignedUrl(id);
    }
}
