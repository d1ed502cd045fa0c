/*
 * Empty Serializable type; DataItem holds one, so it must stay Serializable for a DataItem to be
 * written whole.
 */
package com.quarizo.oskzay.model.venderlist;

import java.io.Serializable;

public class CustomProperties implements Serializable {
}
