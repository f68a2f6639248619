package unnamed;

import android.os.StatFs;

import com.algolia.client.model.abtesting.Currency;
import com.algolia.client.model.abtestingv3.MetricResult;
import com.algolia.client.model.abtestingv3.Variant;
import com.algolia.client.model.agentstudio.LocationItemUnionSerializer;
import com.algolia.client.model.agentstudio.TextPartV4;
import com.algolia.client.model.agentstudio.TextPartV5;
import com.algolia.client.model.agentstudio.UserMessageV4;
import com.algolia.client.model.agentstudio.UserMessageV5;
import com.algolia.client.model.agentstudio.ValidationError;
import com.algolia.client.model.insights.ViewEvent;
import com.algolia.client.model.insights.ViewedFilters;
import com.algolia.client.model.insights.ViewedObjectIDs;
import com.algolia.client.model.recommend.SortRemainingBy;
import com.algolia.client.model.recommend.Value;
import com.valnedor.sg.channel8news.utils.ViewUtilsKt;

import java.io.File;
import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import tv.melsadex.sdk.utils.Utils;

/**
 * Packs many zero-argument factories into one class, with the index given at construction choosing
 * what invoke returns. The branches build serializer wrappers around Algolia model serializers,
 * JSON format instances from different builder settings, time-zone offset formatters, a disk cache
 * sized from free volume space, and an enum serializer.
 */
public final class SerializerProvider8 implements Supplier2 {
   /**
    * Chooses the branch. Values 0 through 28 have their own cases, and any other value reaches the
    * default.
    */
   public final int index;

   public SerializerProvider8(int index) {
      super();
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Most branches construct a new object on every call. Nothing is cached between calls.
      return switch (this.index) {
          case 0 -> {
              // The unused Companion local only triggers static initialization of its enclosing
              // class.
              UserMessageV4.Companion companion = UserMessageV4.Companion;
              yield new SerializerWrapper(TextPartV4.$serializer.INSTANCE, 0);
          }
          case 1 -> {
              UserMessageV4.Companion companion = UserMessageV4.Companion;
              yield new SerializerWrapper(JsonObjectSerializer.INSTANCE, 0);
          }
          case 2 -> {
              UserMessageV5.Companion companion = UserMessageV5.Companion;
              yield new SerializerWrapper(TextPartV5.$serializer.INSTANCE, 0);
          }
          case 3 -> {
              // The result is discarded. The call only forces JsonFormat and its Default field to
              // initialize.
              JsonFormat.Default.getClass();
              JsonDefaults defaults = new JsonDefaults();
              BaseJsonBuilder builder = new JsonSettingsBuilder(defaults);
              // The configuration must run before build on the next lines, because build captures
              // whatever settings the builder holds at that point.
              JsonBuilders.configure(builder, new Function1[]{new BuilderLambda(24)}, new BuilderLambda(25));
              Unit unit = Unit.INSTANCE;
              JsonSettings json = builder.build();
              yield new JsonFormat(json);
          }
          case 4 -> {
              JsonFormat.Default.getClass();
              JsonDefaults defaults = new JsonDefaults();
              BaseJsonBuilder builder = new JsonSettingsBuilder(defaults);
              // Same as case 3 except for the two lambda arguments.
              JsonBuilders.configure(builder, new Function1[]{new BuilderLambda(26)}, new BuilderLambda(27));
              Unit unit = Unit.INSTANCE;
              JsonSettings json = builder.build();
              yield new JsonFormat(json);
          }
          case 5 -> {
              JsonFormat.Default.getClass();
              JsonDefaults defaults = new JsonDefaults();
              JsonSettingsBuilder builder = new JsonSettingsBuilder(defaults);
              // Uses shared presets instead of lambdas. Both are applied before build.
              JsonPresets.applyBase(builder);
              JsonPresets.applyExtras(builder);
              Unit unit = Unit.INSTANCE;
              JsonSettings json = builder.build();
              yield new JsonFormat(json);
          }
          // Parses ISO offset ids such as "+05:30" or "Z", ignoring letter case.
          case 6 -> new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
          // Hours are always present, while minutes and seconds appear only when nonzero. For
          // example, +05:30 formats as "+0530" and a zero offset as "Z".
          case 7 -> new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
          // Always writes hours and minutes, so +05:30 becomes "+0530" and a zero offset becomes
          // "+0000".
          case 8 -> new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
          case 9 -> {
              // Reads Utils.a only to trigger that class's initialization.
              Utils utils = Utils.a;
              yield new SerializerHolder(new SerializerRegistry());
          }
          case 10 -> {
              DiskCacheBuilder builder = new DiskCacheBuilder();
              // The cache lives in a fixed subdirectory of the system temporary directory.
              FilePath directory = FileStorage.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
              double maxSizePercent = builder.maxSizePercent;
              long maxSize;
              if (maxSizePercent > 0.0) {
                  try {
                      File file = directory.toFile();
                      // StatFs needs an existing path, so the directory is created first. The
                      // mkdir result is ignored, and a missing directory then fails inside the
                      // try.
                      file.mkdir();
                      String absolutePath = file.getAbsolutePath();
                      StatFs fs = new StatFs(absolutePath);
                      // Example: 4096-byte blocks times 2,500,000 blocks is 10,240,000,000 bytes,
                      // and a percent of 0.02 gives 204,800,000 before clamping.
                      long blockCountLong = fs.getBlockCountLong();
                      // Share of the volume's total size, clamped to the builder's bounds
                      maxSize = RangeUtils.coerceIn((long) (maxSizePercent * (fs.getBlockSizeLong() * blockCountLong)),
                              builder.minSizeBytes, builder.maxSizeBytes);
                  } catch (Exception ignored) {
                      // Any failure while creating the directory or reading the volume falls back
                      // to the minimum size.
                      maxSize = builder.minSizeBytes;
                  }
              } else {
                  // A percent of zero or below gives a size of zero rather than the minimum.
                  maxSize = 0L;
              }
              FileStorage fileSystem = builder.fileSystem;
              EmptyCoroutineContext cleanupContext = builder.cleanupContext;
              yield new SizedDiskCache(maxSize, cleanupContext, fileSystem, directory);
          }
          case 11 -> {
              ValidationError.Companion companion = ValidationError.Companion;
              // Unlike most serializers here, this one is constructed fresh on each call.
              yield new SerializerWrapper(new LocationItemUnionSerializer(), 0);
          }
          case 12 -> {
              Value.Companion companion = Value.Companion;
              // Cases 12–14 and 18–20 all yield the same kind of string-serializer wrapper. They
              // differ only in which package's Value companion they touch first.
              yield new SerializerWrapper(StringValueSerializer.INSTANCE, 0);
          }
          case 13 -> {
              com.algolia.client.model.search.Value.Companion companion = com.algolia.client.model.search.Value.Companion;
              yield new SerializerWrapper(StringValueSerializer.INSTANCE, 0);
          }
          case 14 -> {
              com.algolia.client.model.composition.Value.Companion companion = com.algolia.client.model.composition.Value.Companion;
              yield new SerializerWrapper(StringValueSerializer.INSTANCE, 0);
          }
          case 15 -> {
              Value.Companion companion = Value.Companion;
              // Cases 15–17 return whatever each package's SortRemainingBy companion serializer()
              // gives.
              yield SortRemainingBy.Companion.serializer();
          }
          case 16 -> {
              com.algolia.client.model.search.Value.Companion companion = com.algolia.client.model.search.Value.Companion;
              yield com.algolia.client.model.search.SortRemainingBy.Companion.serializer();
          }
          case 17 -> {
              com.algolia.client.model.composition.Value.Companion companion = com.algolia.client.model.composition.Value.Companion;
              yield com.algolia.client.model.composition.SortRemainingBy.Companion.serializer();
          }
          case 18 -> {
              Value.Companion companion = Value.Companion;
              yield new SerializerWrapper(StringValueSerializer.INSTANCE, 0);
          }
          case 19 -> {
              com.algolia.client.model.search.Value.Companion companion = com.algolia.client.model.search.Value.Companion;
              yield new SerializerWrapper(StringValueSerializer.INSTANCE, 0);
          }
          case 20 -> {
              com.algolia.client.model.composition.Value.Companion companion = com.algolia.client.model.composition.Value.Companion;
              yield new SerializerWrapper(StringValueSerializer.INSTANCE, 0);
          }
          case 21 -> {
              Variant.Companion companion = Variant.Companion;
              yield new SerializerWrapper(MetricResult.$serializer.INSTANCE, 0);
          }
          case 22 -> {
              com.algolia.client.model.abtesting.Variant.Companion companion = com.algolia.client.model.abtesting.Variant.Companion;
              // Pairs a string serializer with the Currency serializer.
              yield new KeyValueSerializer(StringValueSerializer.INSTANCE, Currency.$serializer.INSTANCE, 1);
          }
          // Builds an enum serializer over ViewEvent.values(). The serial names and annotation
          // arrays each hold one entry, paired by position with the constants.
          case 23 -> EnumSerializers.create("com.algolia.client.model.insights.ViewEvent", ViewEvent.values(),
                  new String[]{"view"}, new Annotation[][]{null});
          // Cases 24 and 25 return values from ViewUtilsKt directly.
          case 24 -> ViewUtilsKt.defaultValue();
          case 25 -> ViewUtilsKt.fallbackValue();
          case 26 -> {
              ViewedFilters.Companion companion = ViewedFilters.Companion;
              // Cases 26 and 28 return the same ViewEvent serializer.
              yield ViewEvent.Companion.serializer();
          }
          case 27 -> {
              ViewedFilters.Companion companion = ViewedFilters.Companion;
              yield new SerializerWrapper(StringValueSerializer.INSTANCE, 0);
          }
          case 28 -> {
              ViewedObjectIDs.Companion companion = ViewedObjectIDs.Companion;
              yield ViewEvent.Companion.serializer();
          }
          // Handles index 29 and every other unlisted value, negatives included.
          default -> {
              ViewedObjectIDs.Companion companion = ViewedObjectIDs.Companion;
              yield new SerializerWrapper(StringValueSerializer.INSTANCE, 0);
          }
      };
   }
}
