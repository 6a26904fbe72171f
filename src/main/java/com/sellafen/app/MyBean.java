/*
 * Declares an empty class with no fields or methods.
 */
package com.sellafen.app;

public class MyBean {
}
