/*
 * Holds a branch's id and display name exactly as given.
 */
package com.sydalio.android;

public class Branch {

    public String branchId;
    public String branchName;

    public Branch(String id, String name) {
        this.branchId = id;
        this.branchName = name;
    }
}
