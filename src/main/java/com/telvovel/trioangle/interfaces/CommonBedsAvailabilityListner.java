/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.telvovel.trioangle.interfaces;

public interface CommonBedsAvailabilityListner {
}
