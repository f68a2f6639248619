/*
 * Static helpers that each build one exception, usually with a message, and throw it, so none of
 * them returns normally and a call can stand in for a throw statement. Two casts sit beside them,
 * and the instance method passes an InterruptedException to a static method. Messages are
 * assembled with StringBuilder. Capacity arguments only size the builder and never appear in the
 * text.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.media.AudioDescriptor;
import android.os.RemoteException;

import com.google.ads.interactivemedia.v3.internal.zzadn;
import com.google.ads.interactivemedia.v3.internal.zzado;
import com.google.ads.interactivemedia.v3.internal.zzvw;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.internal.ads.zzigd;
import com.google.android.gms.internal.ads.zzige;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;

import java.security.GeneralSecurityException;

import kotlin.KotlinNothingValueException;

public final class ExceptionThrowers implements p.haeg.w.z.c {
   public static ApkChecksum asApkChecksum(Object value) {
      // A value of the wrong type throws ClassCastException; null is returned as null.
      return (ApkChecksum)value;
   }

   public static AudioDescriptor asAudioDescriptor(Object value) {
      return (AudioDescriptor)value;
   }

   public static void throwKotlinNothing() {
      KotlinNothingValueException exception = new KotlinNothingValueException();
      throw exception;
   }

   public static void throwArrayIndexOutOfBounds(int character, int index) {
      // The int is cast to char for the message, so 65 at index 3 gives "Failed writing A at index
      // 3".
      ArrayIndexOutOfBoundsException exception = new ArrayIndexOutOfBoundsException("Failed writing " + (char)character + " at index " + index);
      throw exception;
   }

   public static void throwLengthTooLargeWithSuffix(int capacity, int length, int suffix) {
      StringBuilder builder = new StringBuilder(capacity);
      // Length and suffix are appended as decimals with nothing between them: length 10 and suffix
      // 5 give "Length too large: 105".
      builder.append("Length too large: ").append(length).append(suffix);
      IllegalArgumentException exception = new IllegalArgumentException(builder.toString());
      throw exception;
   }

   public static void throwSubfieldPresentButNull(int capacity, int subfieldIndex, Object value) {
      StringBuilder builder = new StringBuilder(capacity);
      builder.append("Source subfield ").append(subfieldIndex).append(" is present but null: ").append(value);
      IllegalStateException exception = new IllegalStateException(builder.toString());
      throw exception;
   }

   public static void throwSubfieldNull(int subfieldIndex, Object value) {
      StringBuilder builder = new StringBuilder("Source subfield ");
      builder.append(subfieldIndex);
      builder.append(" is present but null: ");
      // Because toString is called, a null value throws NullPointerException here instead of
      // printing "null" as throwSubfieldPresentButNull does.
      builder.append(value.toString());
      IllegalStateException exception = new IllegalStateException(builder.toString());
      throw exception;
   }

   public static void throwDescribedError(Object prefix, int capacity, Object suffix, Object value, int type) {
      StringBuilder builder = new StringBuilder(capacity);
      // The order is prefix, type, suffix, value, so "a", 3, "b", "x" gives "a3bx".
      builder.append(prefix).append(type).append(suffix).append(value);
      zzvw exception = new zzvw(builder.toString());
      throw exception;
   }

   public static void throwProtocolError(String message) throws zzado {
      zzado exception = new zzado(message);
      throw exception;
   }

   public static void throwGeneralSecurity(String message, Throwable cause) throws GeneralSecurityException {
      GeneralSecurityException exception = new GeneralSecurityException(message, cause);
      throw exception;
   }

   public static void throwFormatted(String format, Object[] arguments) {
      // If the format does not match the arguments, String.format throws before the
      // ArrayIndexOutOfBoundsException is created.
      String message = String.format(format, arguments);
      ArrayIndexOutOfBoundsException exception = new ArrayIndexOutOfBoundsException(message);
      throw exception;
   }

   public static void throwWithBuilder(StringBuilder builder, Object value) {
      // The caller's builder is modified, and its existing contents become the start of the
      // message.
      builder.append(value);
      IllegalStateException exception = new IllegalStateException(builder.toString());
      throw exception;
   }

   public static void throwWrapped(Throwable cause) throws zzfmd {
      zzfmd exception = new zzfmd(cause);
      throw exception;
   }

   public static void throwInvalidWireType() throws zzadn {
      zzadn exception = new zzadn("Protocol message tag had invalid wire type.");
      throw exception;
   }

   public static void throwLengthTooLarge(int length, int suffix) {
      // Same message as throwLengthTooLargeWithSuffix, built in a default-size builder.
      StringBuilder builder = new StringBuilder("Length too large: ");
      builder.append(length);
      builder.append(suffix);
      IllegalArgumentException exception = new IllegalArgumentException(builder.toString());
      throw exception;
   }

   public static void throwAdsException(String message) throws zzige {
      zzige exception = new zzige(message);
      throw exception;
   }

   public static void throwInvalidWireTypeDefault() throws zzaeg {
      zzaeg exception = new zzaeg("Protocol message tag had invalid wire type.");
      throw exception;
   }

   // Throws the checked exception without declaring it.
   public static void throwSecurityUnchecked(String message) {
      try {
         throw new GeneralSecurityException(message);
      } catch (Throwable thrown) {
         // rethrowUnchecked never returns; the throw keyword only satisfies the compiler.
         throw rethrowUnchecked(thrown);
      }
   }

   public static void throwInvalidWireTypeOther() throws zzigd {
      zzigd exception = new zzigd("Protocol message tag had invalid wire type.");
      throw exception;
   }

   public static void throwMeasurementException(String message) throws zzaeh {
      zzaeh exception = new zzaeh(message);
      throw exception;
   }

   public static void throwRemoteException() throws RemoteException {
      RemoteException exception = new RemoteException();
      throw exception;
   }

   @Override
   public void a(InterruptedException exception) {
      p.haeg.w.z.a(exception);
   }

   /**
    * T appears only in the throws clause, so it is inferred as RuntimeException at the call site.
    * The erased cast lets the original checked exception propagate unchanged and unwrapped.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
