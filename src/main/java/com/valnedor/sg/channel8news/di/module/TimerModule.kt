/*
 * Makes Dagger hand out RateTimerTickerTask wherever TickerTask is injected, with no factory code
 * of its own.
 */
package com.valnedor.sg.channel8news.di.module

import com.valnedor.sg.channel8news.utils.RateTimerTickerTask
import com.valnedor.sg.channel8news.utils.TickerTask

import dagger.Binds
import dagger.Module

@Module
abstract class TimerModule {

    @Binds
    abstract fun providesTickerTask(tickerTask: RateTimerTickerTask): TickerTask
}
