/*
 * Declares an empty Serializable class with no fields or methods.
 */
package com.quarizo.oskzay.products.view.model;

import java.io.Serializable;

public class CustomProperties implements Serializable {

}
