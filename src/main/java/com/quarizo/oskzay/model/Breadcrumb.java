/*
 * Wraps a list of BreadcrumbModel entries in CategoryBreadcrumb, a package-private field with no
 * accessors.
 */
package com.quarizo.oskzay.model;

import java.util.List;

public class Breadcrumb{
    List<BreadcrumbModel> CategoryBreadcrumb;

}
