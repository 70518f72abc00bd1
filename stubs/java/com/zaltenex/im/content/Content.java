/*
 * Stands in for the live-class SDK's IM message content (see MessageService): the text, and the
 * keys of an encrypted content.
 */
package com.zaltenex.im.content;

public class Content {
    private final String text;
    private long decryptKey;
    private long cipherKey;

    public Content(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setDecryptKey(long decryptKey) {
        this.decryptKey = decryptKey;
    }

    public void setCipherKey(long cipherKey) {
        this.cipherKey = cipherKey;
    }
}
