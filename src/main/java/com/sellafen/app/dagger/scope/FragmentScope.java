/*
 * Dagger scope: bindings marked @FragmentScope keep one instance per scoped component.
 */
package com.sellafen.app.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
