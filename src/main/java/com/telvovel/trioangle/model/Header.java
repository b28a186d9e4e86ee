package com.telvovel.trioangle.model;

/**
 * A section header row in a list: only its text.
 */
public class Header {
    public String header;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
