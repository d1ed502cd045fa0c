package com.quarizo.oskzay.model;

public class ManuFacturer extends BaseProductModel {
}
