/*
 * Static entry points that forward to Glide's own static methods, so callers reach image loading
 * through one class. The with overloads pick the request manager for an Activity, Fragment, View
 * or Context and cast it to GlideRequests. The init and tearDown methods set up or drop the shared
 * Glide instance.
 */
package com.valnedor.sg.channel8news.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import java.io.File;

public final class GlideApp {

  /**
   * Private so the class is used only through its static methods.
   */
  private GlideApp() {

  }

  @SuppressLint("VisibleForTests")
  public static void enableHardwareBitmaps() {
    // Lifts the block on hardware bitmaps held in Glide's shared HardwareConfigState.
    HardwareConfigState hardwareConfigState = HardwareConfigState.getInstance();
    hardwareConfigState.unblockHardwareBitmaps();
  }

  public static Glide get(Context context) {
    return Glide.get(context);
  }

  public static GlideRequests with(Context context) {
    // The cast throws ClassCastException unless the request manager that Glide returns is a
    // GlideRequests.
    return (GlideRequests) Glide.with(context);
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint({"VisibleForTests", "CheckResult"})
  public static void isInitialized() {
    Glide.isInitialized();
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    Glide.tearDown();
  }

  public static File getPhotoCacheDir(Context context) {
    // Uses Glide's default cache folder name, unlike the overload that takes cacheName.
    return Glide.getPhotoCacheDir(context);
  }

  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    Glide.init(context, builder);
  }

  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  @Deprecated
  public static GlideRequests with(Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
