/*
 * Wraps an OkHttp ResponseBody so that each read through its source reports the running byte total
 * and the content length to a listener. The content type and length come unchanged from the
 * wrapped body. The counting source is built once and cached, so every caller of source() shares
 * one stream and one total.
 */
package com.soltenia.uhelp.downapk;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装下载的 ResponseBody，每读到一段数据就回调已读字节数和总长度
 */
public class ProgressResponseBody extends ResponseBody {

    public interface ProgressListener {
        /**
         * @param currentBytes  已读字节数
         * @param contentLength 总长度，服务器未给出时为 -1
         */
        void onProgress(long currentBytes, long contentLength);
    }

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // A second wrapper would start counting again from zero, so the first one is reused.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // This is the running total over all reads of this stream; for example, reads of 8192
            // and then 4000 bytes report 8192 and then 12192.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // 读完时 bytesRead 为 -1，不计入
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // The listener is also called on the final read that returns -1, with the total
                // unchanged, so the last report repeats the final total.
                if (progressListener != null) {
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength());
                }
                return bytesRead;
            }
        };
    }
}
