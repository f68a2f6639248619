/*
 * Supplies one serializer object for an integer kind that is set at construction and dispatched by
 * a switch each time invoke runs. Kinds 0 to 28 each map to a fixed result, and any other value,
 * negative or above 28, falls to the default branch. Results take three shapes: a serializer from
 * a model type's companion, an enum serializer built from a qualified type name, its constants and
 * their serial names, or a wrapper or pair built around filter, primitive or value serializers.
 * Branches that use new build a fresh object on every call.
 */
package unnamed;

import com.algolia.client.model.agentstudio.FacetFiltersUnionSerializer;
import com.algolia.client.model.agentstudio.FacetsParam;
import com.algolia.client.model.composition.ExactOnSingleWordQuery;
import com.algolia.client.model.composition.ExternalInjectedItem;
import com.algolia.client.model.composition.ExternalInjection;
import com.algolia.client.model.composition.ExternalOrdering;
import com.algolia.client.model.ingestion.Event;
import com.algolia.client.model.ingestion.EventSortKeys;
import com.algolia.client.model.ingestion.EventStatus;
import com.algolia.client.model.personalization.EventsScoring;
import com.algolia.client.model.recommend.FacetFiltersSerializer;
import com.algolia.client.model.recommend.FacetOrdering;
import com.algolia.client.model.recommend.FallbackParams;
import com.algolia.client.model.recommend.OptionalFiltersSerializer;
import com.algolia.client.model.recommend.SupportedLanguage;
import com.algolia.client.model.recommend.Value;
import com.algolia.client.model.search.EventType;
import com.algolia.client.model.search.Facets;

import java.lang.annotation.Annotation;

public final class SerializerSupplier2 implements Supplier2 {
   /**
    * Fixed for the supplier's life, so one instance keeps returning the same kind of serializer.
    */
   public final int kind;

   public SerializerSupplier2(int kind) {
      this.kind = kind;
   }

   /**
    * Returns Object, so callers cast to the serializer type they expect; nothing is cached between
    * calls.
    */
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // Reading this static companion field makes the JVM initialize its owning class, if
            // needed, before the serializer is requested.
            Event.Companion companion = Event.Companion;
            // Kind 0 gets the ingestion EventStatus serializer from its companion, while kind 5
            // builds an enum serializer for the same type directly.
            return EventStatus.Companion.serializer();
         }
         case 1: {
            com.algolia.client.model.search.Event.Companion companion = com.algolia.client.model.search.Event.Companion;
            // Kind 1 takes the search EventType serializer from its companion; kind 7 builds one
            // for that type directly.
            return EventType.Companion.serializer();
         }
         case 2: {
            Event.Companion companion = Event.Companion;
            // Kind 2 takes the ingestion EventType serializer from its companion; kind 8 builds
            // one for that type directly.
            return com.algolia.client.model.ingestion.EventType.Companion.serializer();
         }
         case 3:
            // Passes the qualified name, the constants, one serial name each and one null
            // annotation row per name; the names and rows are kept the same length (three and
            // three here), so adding a name means adding a null row.
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.ingestion.EventSortKeys",
               EventSortKeys.values(),
               new String[]{"status", "type", "publishedAt"},
               new Annotation[][]{null, null, null}
            );
         case 4:
            // Kinds 4 and 5 repeat the same six names for two different EventStatus enums in
            // separate packages, so changing one list leaves the other unchanged.
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.search.EventStatus",
               com.algolia.client.model.search.EventStatus.values(),
               new String[]{"created", "started", "retried", "failed", "succeeded", "critical"},
               new Annotation[][]{null, null, null, null, null, null}
            );
         case 5:
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.ingestion.EventStatus",
               EventStatus.values(),
               new String[]{"created", "started", "retried", "failed", "succeeded", "critical"},
               new Annotation[][]{null, null, null, null, null, null}
            );
         case 6:
            // Kind 6 covers the personalization EventType; kind 9 reaches the same type through
            // its companion instead.
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.personalization.EventType",
               com.algolia.client.model.personalization.EventType.values(),
               new String[]{"click", "conversion", "view"},
               new Annotation[][]{null, null, null}
            );
         case 7:
            // Kinds 7 and 8 use the same four names for the search and the ingestion EventType
            // enums.
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.search.EventType",
               EventType.values(),
               new String[]{"fetch", "record", "log", "transform"},
               new Annotation[][]{null, null, null, null}
            );
         case 8:
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.ingestion.EventType",
               com.algolia.client.model.ingestion.EventType.values(),
               new String[]{"fetch", "record", "log", "transform"},
               new Annotation[][]{null, null, null, null}
            );
         case 9: {
            EventsScoring.Companion companion = EventsScoring.Companion;
            // Kind 9 first initializes the EventsScoring companion, then returns the
            // personalization EventType companion serializer.
            return com.algolia.client.model.personalization.EventType.Companion.serializer();
         }
         case 10:
            // Kinds 10 to 13 build the same three-name serializer for four package variants of
            // ExactOnSingleWordQuery: composition, recommend, search and agentstudio, in that
            // order.
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.composition.ExactOnSingleWordQuery",
               ExactOnSingleWordQuery.values(),
               new String[]{"attribute", "none", "word"},
               new Annotation[][]{null, null, null}
            );
         case 11:
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.recommend.ExactOnSingleWordQuery",
               com.algolia.client.model.recommend.ExactOnSingleWordQuery.values(),
               new String[]{"attribute", "none", "word"},
               new Annotation[][]{null, null, null}
            );
         case 12:
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.search.ExactOnSingleWordQuery",
               com.algolia.client.model.search.ExactOnSingleWordQuery.values(),
               new String[]{"attribute", "none", "word"},
               new Annotation[][]{null, null, null}
            );
         case 13:
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.agentstudio.ExactOnSingleWordQuery",
               com.algolia.client.model.agentstudio.ExactOnSingleWordQuery.values(),
               new String[]{"attribute", "none", "word"},
               new Annotation[][]{null, null, null}
            );
         case 14: {
            ExternalInjectedItem.Companion companion = ExternalInjectedItem.Companion;
            // Kind 14 touches the ExternalInjectedItem companion, then wraps the generated
            // ExternalInjection serializer instance.
            return new SerializerWrapper(ExternalInjection.$serializer.INSTANCE, 0);
         }
         case 15:
            // Kind 15 is the only enum branch with two names.
            return BackPressRegistrar.createEnumSerializer(
               "com.algolia.client.model.composition.ExternalOrdering",
               ExternalOrdering.values(),
               new String[]{"default", "userDefined"},
               new Annotation[][]{null, null}
            );
         case 16:
            // Kinds 16 to 19 each wrap a newly made filter serializer: recommend (the imported
            // one), search, composition, and the agentstudio union serializer.
            return new SerializerWrapper(new FacetFiltersSerializer(), 0);
         case 17:
            return new SerializerWrapper(new com.algolia.client.model.search.FacetFiltersSerializer(), 0);
         case 18:
            return new SerializerWrapper(new com.algolia.client.model.composition.FacetFiltersSerializer(), 0);
         case 19:
            return new SerializerWrapper(new FacetFiltersUnionSerializer(), 0);
         case 20: {
            FacetOrdering.Companion companion = FacetOrdering.Companion;
            // Kinds 20 to 22 pass PrimitiveSerializer plus that package's own Value serializer to
            // ListSerializer: recommend, search and composition, in order.
            return new ListSerializer(PrimitiveSerializer.INSTANCE, Value.$serializer.INSTANCE, 1);
         }
         case 21: {
            com.algolia.client.model.search.FacetOrdering.Companion companion = com.algolia.client.model.search.FacetOrdering.Companion;
            return new ListSerializer(PrimitiveSerializer.INSTANCE, com.algolia.client.model.search.Value.$serializer.INSTANCE, 1);
         }
         case 22: {
            com.algolia.client.model.composition.FacetOrdering.Companion companion = com.algolia.client.model.composition.FacetOrdering.Companion;
            return new ListSerializer(PrimitiveSerializer.INSTANCE, com.algolia.client.model.composition.Value.$serializer.INSTANCE, 1);
         }
         case 23: {
            Facets.Companion companion = Facets.Companion;
            // Kinds 23, 24, 25 and the default all return a wrapper around PrimitiveSerializer; 23
            // and 24 first touch the Facets and FacetsParam companions.
            return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
         }
         case 24: {
            FacetsParam.Companion companion = FacetsParam.Companion;
            return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
         }
         case 25:
            return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
         case 26: {
            FallbackParams.Companion companion = FallbackParams.Companion;
            // Kind 26 returns the recommend FacetFiltersSerializer unwrapped, unlike kind 16,
            // which wraps the same class.
            return new FacetFiltersSerializer();
         }
         case 27: {
            FallbackParams.Companion companion = FallbackParams.Companion;
            // Kind 27 wraps the serializer from SupportedLanguage's companion.
            return new SerializerWrapper(SupportedLanguage.Companion.serializer(), 0);
         }
         case 28: {
            FallbackParams.Companion companion = FallbackParams.Companion;
            // Kind 28 returns an unwrapped OptionalFiltersSerializer.
            return new OptionalFiltersSerializer();
         }
         // Catches every kind outside 0 to 28, so an out-of-range kind gets a primitive wrapper
         // instead of an error.
         default: {
            FallbackParams.Companion companion = FallbackParams.Companion;
            return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
         }
      }
   }
}
