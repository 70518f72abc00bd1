/*
 * Stands in for the live-class SDK's IM message content (see MessageService): the text, or an
 * image (its address and size), and the keys of an encrypted content.
 */
package com.zaltenex.im.content;

public class Content {
    private final String text;
    private String imageUrl;
    private int width;
    private int height;
    private long decryptKey;
    private long cipherKey;

    public Content(String text) {
        this.text = text;
    }

    /** An image. */
    public Content(String imageUrl, int width, int height) {
        this("[图片]");
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return text;
    }

    /** Null for a text. */
    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setDecryptKey(long decryptKey) {
        this.decryptKey = decryptKey;
    }

    public void setCipherKey(long cipherKey) {
        this.cipherKey = cipherKey;
    }
}
