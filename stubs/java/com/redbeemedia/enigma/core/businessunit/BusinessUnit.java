// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.businessunit;

public class BusinessUnit implements IBusinessUnit {
    private final String customerName;
    private final String name;

    public BusinessUnit(String customerName, String name) {
        this.customerName = customerName;
        this.name = name;
    }

    @Override
    public String getCustomerName() {
        return customerName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return customerName + "/" + name;
    }
}
