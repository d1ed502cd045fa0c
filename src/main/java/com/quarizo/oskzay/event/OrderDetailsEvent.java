package com.quarizo.oskzay.event;

/**
 * Posted on the EventBus when an order of the list is tapped; carries the order id.
 */
public class OrderDetailsEvent {

    private final int id;

    public OrderDetailsEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
