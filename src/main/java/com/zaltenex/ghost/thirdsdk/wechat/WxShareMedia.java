package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * The shared media of a WeChat share: a web page or a mini program card, its title and link.
 */
public class WxShareMedia {
    public enum Type {
        Webpage,
        MiniProgram
    }

    private final Type type;
    private final String title;
    private final String url;

    /**
     * Values are kept as given and never checked, so a null title or url reaches the share as
     * null.
     */
    public WxShareMedia(Type type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
