/*
 * Empty class with no fields and, unlike the other CustomProperties types, not Serializable.
 */
package com.quarizo.oskzay.model.subCategoryModel;

public class CustomProperties {
}
