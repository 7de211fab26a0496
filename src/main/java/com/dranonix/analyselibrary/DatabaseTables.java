package com.dranonix.analyselibrary;

/**
 * Names of the tables that the analytics database holds.
 */
public class DatabaseTables {
    public enum Table {
        EVENTS("events");

        private final String name;

        Table(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
