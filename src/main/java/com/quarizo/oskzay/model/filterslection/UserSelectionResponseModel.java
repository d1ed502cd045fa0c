package com.quarizo.oskzay.model.filterslection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The picked options of one specification attribute (id is the attribute name); a product
 * matches the group when any of its options is picked.
 */
public class UserSelectionResponseModel implements Serializable {

    @SerializedName("Id")
    @Expose
    private String id;

    @SerializedName("GroupData")
    @Expose
    private List<GroupDataItem> groupData;

    public void setId(String id) {
        this.id = id;
    }

    public List<GroupDataItem> getGroupData() {
        return groupData;
    }

    public void setGroupData(List<GroupDataItem> groupData) {
        this.groupData = groupData;
    }
}
