/*
 * Empty Serializable type with no fields or behaviour.
 */
package com.quarizo.oskzay.model.featureproduct;

import java.io.Serializable;

public class CustomProperties implements Serializable {

}
