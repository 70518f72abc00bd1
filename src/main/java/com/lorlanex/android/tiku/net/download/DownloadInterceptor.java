/*
 * OkHttp interceptor that lets the request proceed, then swaps the response body for a wrapper
 * whose source counts bytes as the caller reads them and reports each read to the Download
 * callback; content type and length pass through from the original body.
 */
package com.lorlanex.android.tiku.net.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the progress of reading each response body to the download.
 */
public class DownloadInterceptor implements Interceptor {

    private final Download download;

    public DownloadInterceptor(Download download) {
        this.download = download;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        ResponseBody progressBody = new ResponseBody() {
            private BufferedSource source;

            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                // The counting source is built once and cached, so repeated source() calls share
                // one running total.
                if (source == null) {
                    source = Okio.buffer(new ForwardingSource(body.source()) {
                        long total;

                        @Override
                        public long read(Buffer sink, long byteCount) throws IOException {
                            long read = super.read(sink, byteCount);
                            // End of stream returns -1, which adds nothing and is reported as
                            // done; reading 8192 then -1 from an 8192-byte body reports (8192,
                            // 8192, false) then (8192, 8192, true); OkHttp gives -1 as the length
                            // when it is unknown.
                            total += read == -1 ? 0 : read;
                            download.onProgress(total, body.contentLength(), read == -1);
                            return read;
                        }
                    });
                }
                return source;
            }
        };
        return response.newBuilder().body(progressBody).build();
    }
}
