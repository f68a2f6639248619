/*
 * Weather mixable item holding optional weather detail, passing an empty string to Mixable.
 */
package com.valnedor.sg.channel8news.domain.model

import com.valnedor.sg.channel8news.domain.model.weather.WeatherDetail

data class WeatherMixable(val weatherDetail: WeatherDetail?): Mixable("")
