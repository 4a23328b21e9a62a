/*
 * Keeps every empty hook of AppModule without adding any behaviour.
 */
package com.zaldetec.legend.slides;

public class DefaultAppModule extends AppModule {

}
