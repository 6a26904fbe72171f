package com.sellafen.app.bean;

/**
 * Reply to adding goods to the cart. Only the inherited msg is read, shown as a tip.
 */
public class AddCartBean extends Basebean {
}
