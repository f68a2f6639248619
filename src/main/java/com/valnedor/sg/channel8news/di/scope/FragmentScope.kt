/*
 * Scope annotation making scoped bindings single instances within their component.
 */
package com.valnedor.sg.channel8news.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class FragmentScope
