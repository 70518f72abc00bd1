package com.zaltenex.ghost.utils;

public class FileUtils {

    /**
     * The last part of a path, e.g. "a.jpg" for "/x/y/a.jpg".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
