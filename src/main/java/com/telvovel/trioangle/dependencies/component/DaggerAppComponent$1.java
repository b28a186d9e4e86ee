/*
 * Empty type serving only as the component constructor's last parameter type.
 */
package com.telvovel.trioangle.dependencies.component;

public class DaggerAppComponent$1 {}
