/*
 * Declares an empty interface, DynamicHeight, with no methods or constants.
 */
package com.telvovel.trioangle.adapter.host;

public interface DynamicHeight {
}
