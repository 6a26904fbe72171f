/*
 * Declares a Dagger module with no provider methods, so no bindings.
 */
package com.sellafen.app.dagger.module;

import dagger.Module;

@Module
public class FragmentModule {

}
