/*
 * Qualifier annotation that marks one of several same-typed injectable bindings.
 */
package com.valnedor.sg.channel8news.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AuthInterceptor
