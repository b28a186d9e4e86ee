package com.telvovel.trioangle.dependencies.component;

/**
 * Declares no members; the injection methods exist only on the implementation class.
 */
public interface AppComponent {
}
