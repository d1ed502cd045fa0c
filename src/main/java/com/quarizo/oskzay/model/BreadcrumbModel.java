/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.quarizo.oskzay.model;

public class BreadcrumbModel {
}
