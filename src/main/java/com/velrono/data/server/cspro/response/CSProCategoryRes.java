/*
 * Wraps a list of category entries from a server response and lets each entry travel between
 * Android components, either as a Parcelable or through Java serialization. Each CSProCategory
 * holds category and second-category ids and names, an optional alias, a product id and a schedule
 * flag. Its two display helpers prefer the alias or the inherited ListItemBean name and fall back
 * to categoryName. The parcel writer and the Parcel constructor must read and write fields in the
 * same order.
 */
package com.velrono.data.server.cspro.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class CSProCategoryRes extends BaseRes {
    /**
     * getData returns this list itself rather than a copy, so changes made through the returned
     * list show up here.
     */
    private List<CSProCategory> data;

    public List<CSProCategory> getData() {
        return data;
    }

    public void setData(List<CSProCategory> data) {
        this.data = data;
    }

    /**
     * One category entry. Only the eight fields declared here are written to and read from a
     * parcel; writeToParcel does not call the superclass, so a name set through ListItemBean does
     * not survive parcelling, and after unparcelling getName falls back to categoryName.
     */
    public static class CSProCategory extends ListItemBean implements Serializable, Parcelable {
        private int categoryId;
        private String categoryName;
        private int secondCategoryId;
        private String secondCategoryName;
        /**
         * Kept as a raw int; nothing in this class interprets its values.
         */
        private int isLast;
        private String categoryAlias;
        private long productId;

        private boolean hasSchedule;

        /**
         * Public no-argument constructor; the protected Parcel constructor below is the only other
         * one.
         */
        public CSProCategory() {
        }

        public String getCategoryAlias() {
            return categoryAlias;
        }

        /**
         * Returns categoryAlias unless it is null or empty, otherwise categoryName, which may
         * itself be null.
         */
        public String getCategoryAliasOrName() {
            if (!TextUtils.isEmpty(categoryAlias)) {
                return categoryAlias;
            }

            return categoryName;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getIsLast() {
            return isLast;
        }

        @Override
        public String getName() {
            // A non-empty name from ListItemBean wins; otherwise categoryName is returned, so an
            // entry with no name set still shows its category name.
            if (!TextUtils.isEmpty(super.getName())) {
                return super.getName();
            }

            return categoryName;
        }

        public long getProductId() {
            return productId;
        }

        public int getSecondCategoryId() {
            return secondCategoryId;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public boolean isHasSchedule() {
            return hasSchedule;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setHasSchedule(boolean hasSchedule) {
            this.hasSchedule = hasSchedule;
        }

        public void setIsLast(int isLast) {
            this.isLast = isLast;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setSecondCategoryId(int secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match the read order in CSProCategory(Parcel). Swapping two
            // fields of the same type, such as categoryId and secondCategoryId, would mix them up
            // without any error.
            dest.writeInt(this.categoryId);
            dest.writeString(this.categoryName);
            dest.writeInt(this.secondCategoryId);
            dest.writeString(this.secondCategoryName);
            dest.writeInt(this.isLast);
            dest.writeString(this.categoryAlias);
            dest.writeLong(this.productId);
            // The boolean goes out as one byte: 1 for true, 0 for false.
            dest.writeByte(this.hasSchedule ? (byte) 1 : (byte) 0);
        }

        protected CSProCategory(Parcel in) {
            this.categoryId = in.readInt();
            this.categoryName = in.readString();
            this.secondCategoryId = in.readInt();
            this.secondCategoryName = in.readString();
            this.isLast = in.readInt();
            this.categoryAlias = in.readString();
            this.productId = in.readLong();
            // Any non-zero byte reads back as true.
            this.hasSchedule = in.readByte() != 0;
        }

        /**
         * Android uses this to rebuild entries from a parcel, and newArray to size typed arrays of
         * them.
         */
        public static final Creator<CSProCategory> CREATOR = new Creator<CSProCategory>() {
            @Override
            public CSProCategory createFromParcel(Parcel source) {
                return new CSProCategory(source);
            }

            @Override
            public CSProCategory[] newArray(int size) {
                return new CSProCategory[size];
            }
        };
    }

}
