package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * A delivery address of the user; isDefault is 1 for the default address.
 */
public class UserAddressDetailBean implements Serializable {
    public long id;
    public String name;
    public String mobile;
    public String email;
    public String address;
    public String addressDetail;
    /**
     * A private int read through isDefault; only 1 counts as default.
     */
    private int isDefault;

    public boolean isDefault() {
        return isDefault == 1;
    }

    public String getFullAddress() {
        // Null parts become empty, so both null give "". There is no separator between the two
        // parts.
        return (address != null ? address : "") + (addressDetail != null ? addressDetail : "");
    }
}
