/*
 * Application-wide Singleton Dagger component built from AppModule and HttpModule, exposing only
 * DataHelper to components that depend on it.
 */
package com.sellafen.app.dagger.component;

import com.sellafen.app.dagger.module.AppModule;
import com.sellafen.app.dagger.module.HttpModule;
import com.sellafen.app.http.DataHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    DataHelper getDataHelper();
}
