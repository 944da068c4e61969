package com.v6.data.response;

import java.util.List;

/**
 * The news types (or regions) a community's feed can be filtered by.
 */
public class NewTypeRes {
    public List<Data> data;

    public static class Data {
        public String id;
        public String name;
        public String logo;
        /**
         * Whether the user ticked this entry in the filter list; never sent by the server.
         */
        public boolean localSelect;
    }
}
