/*
 * Holds the list of regions parsed from a server reply. Each DataVo is an id and name pair that a
 * picker shows and that can travel between components in a Parcel.
 */
package com.v6.data.entity;

import android.os.Parcel;

import com.v6.widget.select.PickerEntity;

import java.util.List;

/**
 * The regions a user can belong to; each is offered in a picker.
 */
public class RegionVo {
    /**
     * Gson leaves this null when the reply has no "data" key.
     */
    private List<DataVo> data;

    public List<DataVo> getData() {
        return data;
    }

    public static class DataVo implements PickerEntity {
        private String id;
        private String name;

        public DataVo() {
        }

        /**
         * Reads id then name, the order writeToParcel writes them; changing one order without the
         * other swaps the two values.
         */
        protected DataVo(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        public static final Creator<DataVo> CREATOR = new Creator<DataVo>() {
            @Override
            public DataVo createFromParcel(Parcel in) {
                return new DataVo(in);
            }

            @Override
            public DataVo[] newArray(int size) {
                return new DataVo[size];
            }
        };
    }
}
