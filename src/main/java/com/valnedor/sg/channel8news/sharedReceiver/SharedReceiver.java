/*
 * Turns the chooser's report of a social share into an in-app broadcast that names the platform
 * picked. onReceive acts only on the share action. It reads the chosen component from the intent,
 * maps its package through the static platformPackageNames table, then rewrites the same intent
 * with a platform action and label and sends it through LocalBroadcastManager. The table is built
 * once in the static initializer and only read after that.
 */
package com.valnedor.sg.channel8news.sharedReceiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.valnedor.sg.channel8news.utils.ViewUtilsKt;

import java.util.Map;

import kotlin.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SharedReceiver extends BroadcastReceiver {
   public static final Companion companion = new Companion(0);
   // Package names of share targets mapped to the platform label reported for them.
   public static final Map platformPackageNames;

   static {
      // The table has 25 entries and two packages share the label "whatsapp", so labels are not
      // unique. Every key is lowercase, so at most one key can match a package name when case is
      // ignored.
      Pair[] pairs = new Pair[]{new Pair<>("com.whatsapp", "whatsapp"), new Pair<>("com.whatsapp.w4b", "whatsapp"), new Pair<>("com.instagram.barcelona", "threads"), new Pair<>("com.instagram.android", "instagram"), new Pair<>("com.facebook.katana", "facebook"), new Pair<>("com.facebook.lite", "facebook lite"), new Pair<>("com.facebook.orca", "Messenger"), new Pair<>("com.twitter.android", "x"), new Pair<>("com.linkedin.android", "linkedin"), new Pair<>("com.google.android.gm", "gmail"), new Pair<>("com.google.android.apps.docs", "google-docs"), new Pair<>("com.microsoft.teams", "ms-teams"), new Pair<>("com.microsoft.office.outlook", "ms-outlook"), new Pair<>("com.samsung.android.messaging", "samsung-messaging"), new Pair<>("com.samsung.android.app.notes", "samsung-notes"), new Pair<>("com.samsung.android.app.sharelive", "samsung-sharelive"), new Pair<>("com.slack", "slack"), new Pair<>("org.telegram.messenger", "telegram"), new Pair<>("com.viber.voip", "viber"), new Pair<>("us.zoom.videomeetings", "zoom"), new Pair<>("com.imo.android.imoim", "imo"), new Pair<>("jp.naver.line.android", "line"), new Pair<>("com.tencent.mm", "wechat"), new Pair<>("org.thoughtcrime.securesms", "signal private messenger"), new Pair<>("com.skype.raider", "skype")};
      platformPackageNames = MapsKt.mapOf(pairs);
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // A null intent and any other action fall through with nothing done.
      if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.valnedor.sg.channel8news.SharedReceiver.action_social_share")) {
         ComponentName clickedComponent;
         // From API 33 the typed overload is used. Older releases use the untyped call, and its
         // result is cast.
         if (ViewUtilsKt.isAndroidApi33OrAbove()) {
            clickedComponent = intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT", ComponentName.class);
         } else {
            clickedComponent = (ComponentName)intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
         }

         // Stays empty when the intent carries no chosen component.
         String shareTargetPackage = "";
         if (clickedComponent != null) {
            String clickedComponentPkgName = clickedComponent.getPackageName();
            // Find the known platform whose package name matches, ignoring case.
            Map.Entry matchedEntry = null;
            // A linear scan is used because the match ignores case, which a plain map lookup would
            // not do. For example, "com.WhatsApp" matches the key "com.whatsapp" and gives
            // "whatsapp".
            for (Object element : platformPackageNames.entrySet()) {
               if (StringsKt.equals((String)((Map.Entry)element).getKey(), clickedComponentPkgName, true)) {
                  matchedEntry = (Map.Entry)element;
                  break;
               }
            }

            // An unknown package, such as "org.sample.reader", is reported under its raw package
            // name.
            shareTargetPackage = clickedComponentPkgName;
            if (matchedEntry != null) {
               String platform = (String)matchedEntry.getValue();
               if (platform != null) {
                  shareTargetPackage = platform;
               }
            }
         }

         // Without a context nothing is sent, and the intent keeps its original action.
         if (context != null) {
            // The received intent itself is changed and sent on, so every extra it already held
            // travels with it.
            intent.setAction("com.valnedor.sg.channel8news.SharedReceiver.action_platform");
            intent.putExtra("target_platform_key", shareTargetPackage);
            // Each extra is written back under its own key. A string extra that was absent becomes
            // an explicit null entry.
            intent.putExtra("EXTRA_URL", intent.getStringExtra("EXTRA_URL"));
            intent.putExtra("EXTRA_VIDEO_TYPE", intent.getStringExtra("EXTRA_VIDEO_TYPE"));
            intent.putExtra("EXTRA_CONTENT_TYPE", intent.getStringExtra("EXTRA_CONTENT_TYPE"));
            intent.putExtra("EXTRA_VIDEO_ID", intent.getStringExtra("EXTRA_VIDEO_ID"));
            intent.putExtra("EXTRA_SECTION_TITLE", intent.getStringExtra("EXTRA_SECTION_TITLE"));
            intent.putExtra("EXTRA_ARTICLE_ID", intent.getStringExtra("EXTRA_ARTICLE_ID"));
            intent.putExtra("EXTRA_AUTHOR", intent.getStringArrayListExtra("EXTRA_AUTHOR"));
            intent.putExtra("EXTRA_SCREEN_MODE", intent.getStringExtra("EXTRA_SCREEN_MODE"));
            // Delivery is limited to receivers registered with LocalBroadcastManager in this app
            // for the new action.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The int argument is ignored. This constructor is the only one open outside the class, and
       * the static companion field uses it.
       */
      public Companion(int unused) {
         this();
      }
   }
}
