/*
 * Ties one customer, one car and one device together in a single read-only object.
 */
package com.quararia.fingertip.model;

public class CustomerCarProduct {
    private Car car;
    private Device product;
    private Customer customer;

    public Car getCar() {
        return car;
    }

    public Device getProduct() {
        return product;
    }

    public Customer getCustomer() {
        return customer;
    }
}
