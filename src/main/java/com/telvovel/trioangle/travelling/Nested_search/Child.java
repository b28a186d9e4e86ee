/*
 * Holds the title text that one child row of the nested list shows.
 */
package com.telvovel.trioangle.travelling.Nested_search;

public class Child {

    public String title;
}
