/*
 * Has no members and, unlike its sibling beans, does not extend Basebean.
 */
package com.sellafen.app.bean;

public class QueryNumBean {
}
