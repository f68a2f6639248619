package com.valnedor.sg.channel8news.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import java.lang.annotation.Documented
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.reflect.KClass

/**
 * A map key annotation used like this :
 *
 * <pre>
 *  '@ViewModelKey(MyViewModel::class)'
 *  public abstract fun bindMyViewModel(myViewModel: MyViewModel)
 * </pre>
 *
 */

@MapKey
@Documented
@Target(FUNCTION)
@Retention(RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
