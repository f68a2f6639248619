/*
 * Callable that runs one of several background jobs chosen by kind, using two untyped captured
 * arguments that each case casts to the types it needs. Cases 2 and 3 both decode an image with
 * the loader's decode limit; case 3 first reads the whole URI through a data source into memory,
 * then decodes the collected bytes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class CallableTask2 implements Callable {
   /**
    * Cases 0 to 5 are explicit; any other value falls through to applying remote config settings.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public CallableTask2(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object call() throws IOException {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            return Callables.c((Supplier)first, (Callable)second);
         case 1:
            return ConfigCacheClient.b((ConfigCacheClient)first, (ConfigContainer)second);
         case 2: {
            UriBitmapLoader loader = (UriBitmapLoader)first;
            byte[] bytes = (byte[])second;
            return BitmapDecoding.decode(bytes.length, bytes, loader.decodeLimit);
         }
         case 3: {
            UriBitmapLoader loader = (UriBitmapLoader)first;
            Uri uri = (Uri)second;
            ReadableSource source = loader.dataSourceFactory.createDataSource();
            int decodeLimit = loader.decodeLimit;
            ReadableSourceImpl reader;
            Bitmap bitmap;
            // If opening, reading or decoding throws, the catch closes the source before
            // rethrowing; on success the source is closed only after decoding finishes.
            try {
               SourceSpec spec = new SourceSpec(uri, 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 0);
               reader = (ReadableSourceImpl)source;
               reader.open(spec);
               // With a 3000-byte source the buffer grows from 1024 to 2048, then to 4096, and the
               // copy below trims it to 3000.
               byte[] buffer = new byte[1024];
               int read = 0;
               int length = 0;

               // Read until end of input, doubling the buffer whenever it is full
               while(read != -1) {
                  if (length == buffer.length) {
                     buffer = Arrays.copyOf(buffer, buffer.length * 2);
                  }

                  // Each read fills only the free tail after length; -1 marks end of input and
                  // stops the loop.
                  read = reader.read(buffer, length, buffer.length - length);
                  if (read != -1) {
                     length += read;
                  }
               }

               byte[] data = Arrays.copyOf(buffer, length);
               bitmap = BitmapDecoding.decode(data.length, data, decodeLimit);
            } catch (Throwable e) {
               ((ReadableSourceImpl)source).close();
               throw e;
            }

            reader.close();
            return bitmap;
         }
         case 4:
            return FcmBroadcastProcessor.b((Context)first, (Intent)second);
         case 5:
            return FirebaseRemoteConfig.c((FirebaseRemoteConfig)first, (CustomSignals)second);
         default:
            return FirebaseRemoteConfig.a((FirebaseRemoteConfig)first, (FirebaseRemoteConfigSettings)second);
      }
   }
}
