/*
 * Builds one shared object-storage client on first use. The endpoint and the access key pair come
 * from system properties, with a default endpoint when that property is unset, and the Android
 * context comes from MyApplication.
 */
package com.soltenia.uhelp.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.soltenia.uhelp.MyApplication;

/**
 * 阿里云 OSS 上传客户端
 * 地址和密钥都是设置：uhelp.oss.endpoint、uhelp.oss.accessKeyId、uhelp.oss.accessKeySecret
 */
public class UploadHelper {
    /**
     * These properties are read once, when the class loads, so setting them later does not change
     * the client.
     */
    private static final String ENDPOINT = System.getProperty("uhelp.oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
    private static final String ACCESS_KEY_ID = System.getProperty("uhelp.oss.accessKeyId", "");
    private static final String ACCESS_KEY_SECRET = System.getProperty("uhelp.oss.accessKeySecret", "");

    private static volatile OSS client;

    public static OSS getClient() {
        // Double-checked locking: because the field is volatile, the unlocked check sees a fully
        // built client, and the second check inside the lock stops two threads from each building
        // one.
        if (client == null) {
            synchronized (UploadHelper.class) {
                if (client == null) {
                    OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
                    ClientConfiguration conf = new ClientConfiguration();
                    // The timeouts are in milliseconds: 15 * 1000 = 15000 ms, which is 15 seconds.
                    conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                    client = new OSSClient(MyApplication.getContext(), ENDPOINT, credentialProvider, conf);
                }
            }
        }
        return client;
    }
}
