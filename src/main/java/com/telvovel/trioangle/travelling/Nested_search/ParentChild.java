/*
 * Groups a header line with the Child items listed under it.
 */
package com.telvovel.trioangle.travelling.Nested_search;

import java.util.ArrayList;

public class ParentChild {

    public String header;

    public ArrayList<Child> children;

}
