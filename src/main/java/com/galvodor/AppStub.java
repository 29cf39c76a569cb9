/*
 * Declares an empty public class with no fields or methods.
 */
package com.galvodor;

public class AppStub {
}
