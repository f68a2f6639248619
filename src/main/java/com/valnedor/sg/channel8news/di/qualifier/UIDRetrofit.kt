/*
 * Runtime-retained qualifier selecting this binding among same-typed injectable values.
 */
package com.valnedor.sg.channel8news.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class UIDRetrofit
