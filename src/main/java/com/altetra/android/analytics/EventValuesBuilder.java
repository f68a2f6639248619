/*
 * Turns a parameter map into a row for the events table: the event column holds the environment
 * endpoint followed by URL-encoded parameters, and optional time columns record when it happened.
 * Callers chain withParams and withTime before build; without a withTime call the row carries only
 * the event column.
 */
package com.altetra.android.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.text.format.Time;

import com.altetra.android.analytics.policy.Environment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class EventValuesBuilder {

	private Environment mEnvironment;
	private Map<String, String> mParams;
	private Time mTime;

	EventValuesBuilder(Environment environment) {
		mEnvironment = environment;
		mParams = new HashMap<>();
	}

	private String buildEvent(String endpoint, Map<String, String> params) throws UnsupportedEncodingException {
		StringBuilder event = new StringBuilder();
		// The fixed ver=1 pair opens the query string, so every later pair can be appended with a
		// leading ampersand.
		event.append(endpoint).append("?ver=1");
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Keys and values are both form-encoded as UTF-8, so a value such as "a b&c" is stored
			// as a+b%26c.
			String key = URLEncoder.encode(entry.getKey(), "UTF-8");
			String value = URLEncoder.encode(entry.getValue(), "UTF-8");
			event.append(String.format("&%s=%s", key, value));
		}
		// Yields a whole number from 0 to 10,000,000; for example a random 0.12345678 becomes
		// 1234567.8 and rounds to 1234568.
		double rnd = Math.round(Math.random() * 10000000);
		event.append("&rnd=" + String.format("%d", (long) rnd));
		return event.toString();
	}

	public ContentValues build(Context context) throws UnsupportedEncodingException {
		ContentValues values = new ContentValues();
		values.put(TrackingDatabase.Events.EVENT, buildEvent(mEnvironment.getEndpoint(), mParams));
		if (mTime != null) {
			// The time is stored in whole seconds, and gmtoff, which is in seconds east of UTC, is
			// stored as minutes, so 7200 becomes 120.
			values.put(TrackingDatabase.Events.TIME, mTime.toMillis(false) / 1000);
			values.put(TrackingDatabase.Events.TIME_ZONE, TimeUnit.SECONDS.toMinutes(mTime.gmtoff));
		}
		return values;
	}

	public EventValuesBuilder withParams(Map<String, String> params) {
		mParams = params;
		return this;
	}

	public EventValuesBuilder withTime(Time time) {
		mTime = time;
		return this;
	}

	public EventValuesBuilder withTime() {
		Time time = new Time(Time.getCurrentTimezone());
		time.setToNow();
		return withTime(time);
	}

}
