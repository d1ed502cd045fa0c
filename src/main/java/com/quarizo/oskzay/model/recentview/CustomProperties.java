/*
 * Empty Serializable type with no fields or behaviour.
 */
package com.quarizo.oskzay.model.recentview;

import java.io.Serializable;

public class CustomProperties implements Serializable {
}
