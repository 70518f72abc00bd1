package com.lorlanex.android.tiku.net.download;

/**
 * A file download; told how far the response body has been read.
 */
public interface Download {

    /**
     * contentLength is -1 when the length is unknown; done is true once the end of the body is
     * reached.
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
