package com.dranonix.analyselibrary;

/**
 * Names of the tables that the analytics database holds.
 */
public class f {
    public enum a {
        EVENTS("events");

        private final String name;

        a(String name) {
            this.name = name;
        }

        public String a() {
            return name;
        }
    }
}
