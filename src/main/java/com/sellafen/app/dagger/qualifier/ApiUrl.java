/*
 * Dagger qualifier that keeps bindings marked @ApiUrl apart from unmarked bindings of the same
 * type.
 */
package com.sellafen.app.dagger.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiUrl {
}
