package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * The shared media of a WeChat share.
 */
public class WxShareMedia {
    public enum Type {
        MiniProgram
    }

    private Type type;

    public Type getType() {
        return type;
    }
}
