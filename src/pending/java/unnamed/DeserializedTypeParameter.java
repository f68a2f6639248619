/*
 * Type parameter descriptor built from one protobuf type parameter inside a DeserializationScope.
 * Its name comes from the scope's name resolver, its owner is the scope's declaration, and its
 * storage comes from the components. Annotations and upper bounds are produced from the proto on
 * demand, the bounds through the scope's type table and type deserializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class DeserializedTypeParameter extends TypeParameterBase {
   public final DeserializationScope context;
   public final ProtoBuf$TypeParameter proto;
   public final DeferredAnnotations annotations;

   /**
    * Passed to the base constructor only; getAnnotations returns the deferred annotations instead.
    */
   private static AnnotationSet defaultAnnotations() {
      AnnotationSet.COMPANION.getClass();
      return (AnnotationSet)AnnotationDefaults.EMPTY;
   }

   public DeserializedTypeParameter(DeserializationScope context, ProtoBuf$TypeParameter proto, int index) {
      super(index, defaultAnnotations(), (DeclarationNode) context.classId, ((DeserializerComponents)context.components).storage, ProtoNames.nameOf((ProtoNameResolver) context.nameResolver, proto.e), SourceElements.NO_SOURCE, LoopCheckers.EMPTY, variance(proto.g), proto.f);
      this.context = context;
      this.proto = proto;
      // Annotations are not read here; DeferredAnnotations builds them later from the storage and
      // a lambda over this parameter.
      this.annotations = new DeferredAnnotations(((DeserializerComponents)context.components).storage, new ParameterLambdas(this, 19));
   }

   /**
    * Maps by ordinal: 0 to IN_VARIANCE, 1 to OUT_VARIANCE, 2 to INVARIANT. Any other ordinal goes
    * to WhenBranches.noMatch and then throw null, so no value is returned.
    */
   private static Variance variance(ProtoBuf$TypeParameter.Variance proto) {
      proto.getClass();
      VarianceMapper.INSTANCE.getClass();
      Variance result;
      switch (proto.ordinal()) {
         case 0:
            result = Variance.IN_VARIANCE;
            break;
         case 1:
            result = Variance.OUT_VARIANCE;
            break;
         case 2:
            result = Variance.INVARIANT;
            break;
         default:
            WhenBranches.noMatch();
            throw null;
      }

      return result;
   }

   @Override
   public final AnnotationSet getAnnotations() {
      return (AnnotationSet)this.annotations;
   }

   @Override
   public final List resolveUpperBounds() {
      TypeTableData typeTable = (TypeTableData)this.context.typeTable;
      ProtoBuf$TypeParameter proto = this.proto;
      List upperBounds = ProtoTypeTables.upperBounds(proto, typeTable);
      List result = upperBounds;
      // With no declared bounds the result is a one-element list built from the descriptor
      // utilities for this parameter, so callers never get an empty list.
      if (upperBounds.isEmpty()) {
         result = ListBuilderUtils.listOf(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.e(this).n());
      } else {
         Iterable protos = (Iterable)upperBounds;
         kotlin.reflect.jvm.internal.impl.serialization.deserialization.a types = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.a)this.context.typeDeserializer;
         // Each bound proto is turned into a type by the scope's type deserializer, keeping the
         // proto order.
         ArrayList mapped = new ArrayList<>(CollectionSizes.sizeOrDefault(protos, 10));
         Iterator iterator = protos.iterator();

         while(iterator.hasNext()) {
            ProtoBuf$Type it = (ProtoBuf$Type)iterator.next();
            mapped.add(types.g(it));
         }

         result = mapped;
      }

      return result;
   }
}
