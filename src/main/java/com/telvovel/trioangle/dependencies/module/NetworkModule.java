/*
 * Holds the base URL passed in at startup; AppController supplies it from a string resource.
 */
package com.telvovel.trioangle.dependencies.module;

public class NetworkModule {

    public String baseUrl;


    public NetworkModule (String baseUrl){
        this.baseUrl = baseUrl;
    }

}
