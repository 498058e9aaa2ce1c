package com.sydalio.android;

/**
 * A plain id/name pair. BranchMenuOverlay matches branches by branchId and shows branchName.
 */
public class Branch2 {

    public String branchId;
    public String branchName;

    public Branch2(String id, String name) {
        this.branchId = id;
        this.branchName = name;
    }
}
