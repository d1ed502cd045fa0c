package com.quarizo.oskzay.contacts.model;

public class ResponseContact {
}
