/*
 * invoke switches on the caseIndex fixed at construction and builds one value per call, with
 * nothing cached between calls. The values fall into a few groups: a Unit marker and a float
 * constant; device facts read through the Android Build, Environment and StatFs APIs plus a
 * root-file check; kotlinx.serialization serializers and a descriptor for kotlinx.datetime unit
 * types; and serializers used by Algolia client models. Cases 0 to 28 are explicit, and every
 * other index, including negatives, reaches the default branch.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.algolia.client.model.analytics.CurrencyCode;
import com.algolia.client.model.analytics.DailyRevenue;
import com.algolia.client.model.composition.DedupPositioning;
import com.algolia.client.model.composition.Deduplication;
import com.algolia.client.model.ingestion.Destination;
import com.algolia.client.model.ingestion.DestinationCreate;
import com.algolia.client.model.ingestion.DestinationInput;
import com.algolia.client.model.ingestion.DestinationSearch;
import com.algolia.client.model.ingestion.DestinationSortKeys;
import com.algolia.client.model.ingestion.DestinationType;
import com.algolia.client.model.ingestion.RecordType;
import com.algolia.client.model.search.AroundRadiusSerializer;
import com.algolia.client.model.search.DeleteByParams;
import com.algolia.client.model.search.FacetFiltersSerializer;
import com.algolia.client.model.search.InsideBoundingBoxSerializer;
import com.algolia.client.model.search.NumericFiltersSerializer;
import com.algolia.client.model.search.TagFiltersSerializer;
import com.valnedor.sg.channel8news.utils.CustomGenericWebViewClient;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import tv.melsadex.sdk.utils.reporter.core.data.DataManager;

/**
 * Lazily supplies one of several values, selected by {@code caseIndex}.
 */
public final class ValueSupplier implements Supplier2 {
   /**
    * Chooses the branch that invoke takes; it is final, so a given supplier always yields the same
    * kind of value.
    */
   public final int caseIndex;

   public ValueSupplier(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke() {
      // Only case 11 fills descriptor and only case 5 clears rooted; all other cases ignore both.
      int index = this.caseIndex;
      SerialDescriptorImpl descriptor = null;
      boolean rooted = true;
      switch (index) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            // Each call delegates to the web view client's createDefault factory.
            return CustomGenericWebViewClient.createDefault();
         case 2: {
            DailyRevenue.Companion companion = DailyRevenue.Companion;
            // The primitive serializer and the CurrencyCode serializer are passed in that order,
            // together with 1.
            PrimitiveSerializer keySerializer = PrimitiveSerializer.INSTANCE;
            CurrencyCode.$serializer valueSerializer = CurrencyCode.$serializer.INSTANCE;
            return new ListSerializer(keySerializer, valueSerializer, 1);
         }
         case 3: {
            String dataManagerField = DataManager.q;
            String release = Build.VERSION.RELEASE;
            String pattern = DataManager.q;
            // Compiles the pattern held in DataManager.q on every call, then applies it to the
            // Android release string with an empty string as the second argument.
            Regex regex = new Regex(pattern);
            return regex.g(release, "");
         }
         case 4: {
            String dataManagerField = DataManager.q;
            String path = Environment.getDataDirectory().getPath();
            // Measures the data partition as block size times block count, giving its total size
            // in bytes. The product is computed as a long, so large volumes do not overflow; for
            // example, 4096-byte blocks times 2,000,000 blocks is 8,192,000,000 bytes, which is
            // beyond int range.
            StatFs stats = new StatFs(path);
            long blockCount = stats.getBlockCountLong();
            return stats.getBlockSizeLong() * blockCount;
         }
         case 5: {
            String dataManagerField = DataManager.q;
            // Known files of rooted devices
            if (!new File("/system/app/Superuser.apk").exists()) {
               // rooted becomes false only when both files are missing; if either one exists, it
               // stays true.
               if (!new File("/system/xbin/su").exists()) {
                  rooted = false;
               }
            }

            return rooted;
         }
         case 6: {
            String dataManagerField = DataManager.q;
            return Build.MODEL;
         }
         case 7: {
            String dataManagerField = DataManager.q;
            return Build.MANUFACTURER;
         }
         case 8: {
            String dataManagerField = DataManager.q;
            // Fixed version string, returned unchanged on every call.
            return "6.2.1";
         }
         case 9: {
            DateTimeSerializer dateBasedSerializer = DateTimeSerializer.INSTANCE;
            ReflectionFactory factory = Reflection.FACTORY;
            // Serial name DateTimeUnit.DateBased covers two subclasses, and DayBasedSerializer and
            // MonthBasedSerializer are listed in the same order as the two classes.
            KClass baseClass = factory.getOrCreateKotlinClass(kotlinx.datetime.a.b.class);
            KClass[] subclasses = {factory.getOrCreateKotlinClass(kotlinx.datetime.b.class),
                  factory.getOrCreateKotlinClass(kotlinx.datetime.c.class)};
            KSerializer[] serializers = {DayBasedSerializer.INSTANCE, MonthBasedSerializer.INSTANCE};
            return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit.DateBased", baseClass, subclasses, serializers);
         }
         case 10: {
            DateTimeUnitSerializer unitSerializer = DateTimeUnitSerializer.INSTANCE;
            ReflectionFactory factory = Reflection.FACTORY;
            // The full DateTimeUnit serializer adds a third subclass with TimeBasedSerializer,
            // keeping the classes and serializers in the same positional order.
            KClass baseClass = factory.getOrCreateKotlinClass(kotlinx.datetime.a.class);
            KClass[] subclasses = {factory.getOrCreateKotlinClass(kotlinx.datetime.b.class),
                  factory.getOrCreateKotlinClass(kotlinx.datetime.c.class),
                  factory.getOrCreateKotlinClass(kotlinx.datetime.d.class)};
            KSerializer[] serializers = {DayBasedSerializer.INSTANCE, MonthBasedSerializer.INSTANCE,
                  TimeBasedSerializer.INSTANCE};
            return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit", baseClass, subclasses, serializers);
         }
         case 11: {
            DayBasedSerializer dayBasedSerializer = DayBasedSerializer.INSTANCE;
            SerialDescriptor[] typeParameters = new SerialDescriptor[0];
            // The blank-name check guards the descriptor build; with this fixed name the check
            // always passes.
            if (!StringChecks.isBlank("kotlinx.datetime.DayBased")) {
               ProtoEncoder builder = new ProtoEncoder("kotlinx.datetime.DayBased");
               DayBasedSerializer owner = DayBasedSerializer.INSTANCE;
               EmptyList annotations = EmptyList.INSTANCE;
               // Adds a single non-optional element named days, described by the double serializer
               // and carrying no annotations.
               builder.element("days", DoubleSerializer.descriptor, annotations, false);
               Unit unit = Unit.INSTANCE;
               StructureKind.ClassKind kind = StructureKind.ClassKind.INSTANCE;
               // The element count is read after the element is added, so it includes days.
               int size = builder.elementNames.size();
               List parameterList = ListFactory.toList(typeParameters);
               // Builds a class-kind descriptor with no type parameters.
               descriptor = new SerialDescriptorImpl("kotlinx.datetime.DayBased", kind, size, parameterList, builder);
            } else {
               Errors.throwIllegalArgument("Blank serial names are prohibited");
            }

            return descriptor;
         }
         case 12:
            // The serial names are paired with DedupPositioning.values() in declaration order, and
            // no entry has annotations.
            return EnumSerializers.createAnnotatedEnumSerializer("com.algolia.client.model.composition.DedupPositioning",
                  DedupPositioning.values(), new String[]{"highest", "highestInjected"}, new Annotation[][]{null, null});
         case 13: {
            Deduplication.Companion companion = Deduplication.Companion;
            return DedupPositioning.Companion.serializer();
         }
         case 14: {
            FloatDefaults defaults = FloatDefaults.INSTANCE;
            // Returns the constant 1.0 as a boxed Float.
            return 1.0F;
         }
         case 15: {
            DeleteByParams.Companion companion = DeleteByParams.Companion;
            // Cases 15 to 19 each return a new instance of a different search-parameter serializer
            // on every call.
            return new FacetFiltersSerializer();
         }
         case 16: {
            DeleteByParams.Companion companion = DeleteByParams.Companion;
            return new NumericFiltersSerializer();
         }
         case 17: {
            DeleteByParams.Companion companion = DeleteByParams.Companion;
            return new TagFiltersSerializer();
         }
         case 18: {
            DeleteByParams.Companion companion = DeleteByParams.Companion;
            return new AroundRadiusSerializer();
         }
         case 19: {
            DeleteByParams.Companion companion = DeleteByParams.Companion;
            return new InsideBoundingBoxSerializer();
         }
         case 20: {
            DeleteByParams.Companion companion = DeleteByParams.Companion;
            IntSerializers elementSerializer = IntSerializers.INSTANCE;
            // Wraps the int serializer twice, and each layer is built with argument 0.
            SerializerWrapper innerSerializer = new SerializerWrapper(elementSerializer, 0);
            return new SerializerWrapper(innerSerializer, 0);
         }
         case 21: {
            Destination.Companion companion = Destination.Companion;
            // Cases 21 and 23 both return the DestinationType serializer, while cases 22, 24, 26
            // and 27 each return a new wrapper around the primitive serializer.
            return DestinationType.Companion.serializer();
         }
         case 22: {
            Destination.Companion companion = Destination.Companion;
            PrimitiveSerializer elementSerializer = PrimitiveSerializer.INSTANCE;
            return new SerializerWrapper(elementSerializer, 0);
         }
         case 23: {
            DestinationCreate.Companion companion = DestinationCreate.Companion;
            return DestinationType.Companion.serializer();
         }
         case 24: {
            DestinationCreate.Companion companion = DestinationCreate.Companion;
            PrimitiveSerializer elementSerializer = PrimitiveSerializer.INSTANCE;
            return new SerializerWrapper(elementSerializer, 0);
         }
         case 25: {
            DestinationInput.Companion companion = DestinationInput.Companion;
            return RecordType.Companion.serializer();
         }
         case 26: {
            DestinationInput.Companion companion = DestinationInput.Companion;
            PrimitiveSerializer elementSerializer = PrimitiveSerializer.INSTANCE;
            return new SerializerWrapper(elementSerializer, 0);
         }
         case 27: {
            DestinationSearch.Companion companion = DestinationSearch.Companion;
            PrimitiveSerializer elementSerializer = PrimitiveSerializer.INSTANCE;
            return new SerializerWrapper(elementSerializer, 0);
         }
         case 28:
            // Four serial names are paired with DestinationSortKeys.values() in order, each
            // without annotations.
            return EnumSerializers.createAnnotatedEnumSerializer("com.algolia.client.model.ingestion.DestinationSortKeys",
                  DestinationSortKeys.values(), new String[]{"name", "type", "updatedAt", "createdAt"},
                  new Annotation[][]{null, null, null, null});
         default:
            // Every caseIndex outside 0 to 28, including negatives, lands here and gets the
            // DestinationType enum serializer with the names search and insights.
            return EnumSerializers.createAnnotatedEnumSerializer("com.algolia.client.model.ingestion.DestinationType",
                  DestinationType.values(), new String[]{"search", "insights"}, new Annotation[][]{null, null});
      }
   }
}
