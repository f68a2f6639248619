/*
 * Resolves the constant value stored for a Kotlin property or its getter by finding the compiled
 * class behind a declaration container, deriving the member's signature, and looking that
 * signature up in per-class data obtained through cache. Both public loaders delegate to loadValue
 * and differ only in the callable kind and in the selector that picks from the cached data. When
 * the expected type is unsigned, raw signed constants are turned into their unsigned wrappers.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public abstract class AbstractAnnotationLoader extends kotlin.reflect.jvm.internal.impl.load.kotlin.a implements ConstantLoader {
   public static final int DEFAULT_FLAGS = 0;
   /**
    * Built from the storage provider around a LoadStorageFunction for this loader; loadValue calls
    * it with the located binary class.
    */
   public final CachedFunction cache;

   public AbstractAnnotationLoader(StorageProvider storage, MultiTypeHolder2 holder) {
      super(holder);
      this.cache = storage.createCachedFunction(new LoadStorageFunction(this, 0));
   }

   @Override
   public final Object loadProperty(DeclarationContainer container, ProtoBuf$Property proto, TypeRef expectedType) {
      // getClass() serves as a null check, so a null proto throws NullPointerException here.
      proto.getClass();
      return this.loadValue(container, proto, AnnotatedCallableKind.PROPERTY, expectedType, PropertyConstantSelector.INSTANCE);
   }

   @Override
   public final Object loadPropertyGetter(DeclarationContainer container, ProtoBuf$Property proto, TypeRef expectedType) {
      proto.getClass();
      return this.loadValue(container, proto, AnnotatedCallableKind.PROPERTY_GETTER, expectedType, GetterConstantSelector.INSTANCE);
   }

   public final Object loadValue(DeclarationContainer container, ProtoBuf$Property proto, AnnotatedCallableKind kind, TypeRef expectedType, BinaryFunction selector) {
      Boolean isConst = ProtoFlags.IS_CONST.get(proto.d);
      boolean isMoved = PropertyChecks.isMovedProperty(proto);
      // Requires this object to be a ConcreteAnnotationLoader at run time, because the metadata
      // version is taken through that cast.
      JvmVersionNumber metadataVersion = ((ConcreteAnnotationLoader)this).metadataVersion;
      kotlin.reflect.jvm.internal.impl.load.kotlin.a.b.getClass();
      // The const and moved flags read from the proto steer which compiled class is located.
      BinaryClass binaryClass = ContainerClassLocator.find(container, true, true, isConst, isMoved, a_3, metadataVersion);
      if (binaryClass == null) {
         // Fall back to the class file backing the container's source
         if (container instanceof ClassDeclarationContainer) {
            ElementSource source = (ElementSource)((ClassDeclarationContainer)container).source;
            ClassFileSource classSource;
            if (source instanceof ClassFileSource) {
               classSource = (ClassFileSource)source;
            } else {
               classSource = null;
            }

            if (classSource != null) {
               binaryClass = classSource.binaryClass;
            } else {
               binaryClass = null;
            }
         } else {
            binaryClass = null;
         }
      }

      if (binaryClass != null) {
         // The class's metadata version is checked against METADATA_VERSION, and the result
         // changes how the member signature is computed.
         VersionNumber version = (JvmVersionNumber)binaryClass.header.metadataVersion;
         MetadataVersionInfo.Companion.getClass();
         VersionNumber latest = MetadataVersionInfo.METADATA_VERSION;
         latest.getClass();
         boolean atLeast = version.isAtLeast(latest.major, latest.minor, latest.patch);
         MemberKey signature = kotlin.reflect.jvm.internal.impl.load.kotlin.a.c(proto, (NameTable)container.nameTable, (TypeTables)container.typeTables, kind, atLeast);
         // Without a signature the property cannot be looked up, so the method ends with null.
         if (signature != null) {
            Object value = selector.invoke(this.cache.invoke(binaryClass), signature);
            if (value != null) {
               // Unsigned expected types wrap the raw constant in its unsigned counterpart
               if (UnsignedTypeChecks.isUnsignedType(expectedType)) {
                  value = (ValueWrapper2)value;
                  if (value instanceof ByteConstantValue) {
                     return new UnsignedByte(((Number)((ByteConstantValue)value).value).byteValue());
                  }

                  if (value instanceof ShortConstant) {
                     return new UnsignedShort(((Number)((ShortConstant)value).value).shortValue());
                  }

                  if (value instanceof IntTypeResolver) {
                     return new UnsignedInt(((Number)((IntTypeResolver)value).value).intValue());
                  }

                  if (value instanceof LongConstant) {
                     return new ULongType(((Number)((LongConstant)value).value).longValue());
                  }
               }

               // Values for non-unsigned expected types, or of constant kinds not listed above,
               // are returned unchanged.
               return value;
            }
         }
      }

      // Null when no class is found, no signature can be built, or the selector finds no value.
      return null;
   }
}
