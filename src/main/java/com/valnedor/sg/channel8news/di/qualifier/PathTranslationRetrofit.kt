/*
 * Qualifier annotation identifying one binding where several share a type.
 */
package com.valnedor.sg.channel8news.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class PathTranslationRetrofit
