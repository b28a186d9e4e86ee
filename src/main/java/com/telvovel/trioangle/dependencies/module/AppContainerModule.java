/*
 * Stateless module object; its factories only check that it is non-null before building.
 */
package com.telvovel.trioangle.dependencies.module;

public class AppContainerModule {
}
