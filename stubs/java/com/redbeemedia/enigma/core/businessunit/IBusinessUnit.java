// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.businessunit;

/**
 * A customer's business unit, which play requests are made for.
 */
public interface IBusinessUnit {
    String getCustomerName();

    String getName();
}
