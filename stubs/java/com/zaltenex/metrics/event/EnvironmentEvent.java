/*
 * Stands in for the live-class metrics SDK's environment event: the keys of its status fields.
 */
package com.zaltenex.metrics.event;

public class EnvironmentEvent {

    public enum Status {
        appState;

        public String key() {
            return name();
        }

        public enum ui {
            orientation;

            public String key() {
                return "ui." + name();
            }
        }
    }
}
