package com.cyrozo.ixrodex.entity;

import java.util.List;

/**
 * A table of the customer profile: its name and its rows.
 */
public class CustomProfileVo {
    private String id;
    private String name;
    private List<Fields> fields;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Fields> getFields() {
        return fields;
    }

    /**
     * A row: its label, its value and how the value is shown (textType "bullet" for a bullet
     * list).
     */
    public static class Fields {
        private String id;
        private String name;
        private String value;
        private String textType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getTextType() {
            return textType;
        }
    }
}
