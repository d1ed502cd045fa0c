/*
 * Keeps a productId and a manufactureId in static fields that any code can read and overwrite.
 */
package com.quarizo.oskzay.model;

public class ProductService {

    public static long productId;
    public static long manufactureId;
}
