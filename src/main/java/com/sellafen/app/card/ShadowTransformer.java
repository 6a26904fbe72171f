package com.sellafen.app.card;

/**
 * The card pager's elevation effect. HomeFragment only declares a field of this type and never
 * builds one, so it has no members.
 */
public class ShadowTransformer {
}
