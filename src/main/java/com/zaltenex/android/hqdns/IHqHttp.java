package com.zaltenex.android.hqdns;

import java.util.Hashtable;

/**
 * Plain HTTP access for the server APIs: sends the params to the url and parses the JSON answer.
 */
public interface IHqHttp {

    <T> T request(String url, Hashtable<String, String> params, Class<T> clazz) throws Exception;
}
