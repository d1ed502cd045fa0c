/*
 * Holds the analytics event name, screen variable name and open-screen event name as shared static
 * strings.
 */
package com.quarizo.oskzay.utils;

public class AnalyticsUtil
{
    public static String ANALYTICAL_EVENT = "screenViews";
    public static String ANALYTICAL_SCREEN_VARIABLE_NAME = "screen";
    public static String ANALYTICAL_OPEN_SCREEN_EVENT_NAME ="openScreen";

}
