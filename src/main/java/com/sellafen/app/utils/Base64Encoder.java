/*
 * Declares an empty class with no fields or methods.
 */
package com.sellafen.app.utils;

public class Base64Encoder {
}
