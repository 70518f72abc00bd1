/*
 * Answer to an image upload: rCode 0 means success, and data holds the URLs of the uploaded
 * images.
 */
package com.lorlanex.android.account.response;

import java.util.List;

public class UploadImageRes {

    public int rCode;
    public String rMsg;
    private ImageData data;

    public boolean isSuccessful() {
        return rCode == 0;
    }

    public String getMessage() {
        return rMsg;
    }

    /**
     * Null when the JSON carried no data field.
     */
    public ImageData getData() {
        return data;
    }

    public static class ImageData {
        private List<String> imageUrls;

        public List<String> getImageUrls() {
            return imageUrls;
        }
    }
}
