/*
 * Stands in for the live-class metrics SDK's event: a name and its fields, sent to the metrics
 * server. Here send() only logs it.
 */
package com.zaltenex.metrics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetricsEvent {
    private String name;
    private final Map<String, String> fields = new LinkedHashMap<>();

    public static MetricsEvent create() {
        return new MetricsEvent();
    }

    public MetricsEvent setName(String name) {
        this.name = name;
        return this;
    }

    public MetricsEvent put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public void send() {
        Log.i("metrics", name + " " + fields);
    }
}
