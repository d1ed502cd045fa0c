/*
 * Five distinct int codes, 0 to 4; nothing here enforces that a value is one of them.
 */
package com.quarizo.oskzay.model;

public class ViewType {
    public static final int GRID = 0;
    public static final int LIST = 1;
    public static final int SINGLE = 2;
    public static final int HOMEPAGE_VIEW = 3;
    public static final int PROGRESS = 4;
}
