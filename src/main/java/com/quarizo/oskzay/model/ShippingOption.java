/*
 * One shipping choice: its name, description, rate and the system name of the method that computed
 * the rate, with plain accessors and no checks.
 */
package com.quarizo.oskzay.model;

public class ShippingOption {

    private String Name;
    private String Description;
    /**
     * Primitive double, so an unset rate reads 0.0; unlike most models here, this class is not
     * Serializable.
     */
    private double Rate;
    private String ShippingRateComputationMethodSystemName;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public String getShippingRateComputationMethodSystemName() {
        return ShippingRateComputationMethodSystemName;
    }

    public void setShippingRateComputationMethodSystemName(String shippingRateComputationMethodSystemName) {
        ShippingRateComputationMethodSystemName = shippingRateComputationMethodSystemName;
    }
}
