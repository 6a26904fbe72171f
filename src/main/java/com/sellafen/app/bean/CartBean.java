package com.sellafen.app.bean;

/**
 * Declared for cart lists in the cart and cashier screens; no member of it is read.
 */
public class CartBean {
}
