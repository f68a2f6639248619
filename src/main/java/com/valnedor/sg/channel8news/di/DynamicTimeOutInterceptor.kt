/*
 * Dagger qualifier annotation that separates one binding from others of the same type.
 */
package com.valnedor.sg.channel8news.di

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class DynamicTimeOutInterceptor
