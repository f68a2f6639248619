/*
 * Holds what deserializing one declaration needs: shared components, name resolver, declaration,
 * type table, version requirement table, metadata version and container. It also holds the type
 * deserializer and member loader it builds for itself. createChild and createChildContext make a
 * scope for a nested declaration that shares the parent's components and container and chains the
 * parent's type deserializer. The second constructor reuses the same nine Object fields to hold
 * views of a layout; the casts elsewhere assume the first constructor was used.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public final class DeserializationScope implements LayoutBinding {
   public final Object components;
   public final Object nameResolver;
   public final Object classId;
   public final Object typeTable;
   public final Object versionRequirementTable;
   public final Object metadataVersion;
   public final Object container;
   public final Object typeDeserializer;
   public final Object memberDeserializer;

   /**
    * Copies resolver, type table, version table and metadata version from the parent, so only the
    * declaration and its type parameters change.
    */
   public static DeserializationScope createChild(DeserializationScope context, ClassDeclarationNode classProto, List typeParameterProtos) {
      ProtoNameResolver nameResolver = (ProtoNameResolver)context.nameResolver;
      TypeTableData typeTable = (TypeTableData)context.typeTable;
      VersionRequirements versionRequirementTable = (VersionRequirements)context.versionRequirementTable;
      ProtoVersion metadataVersion = (ProtoVersion)context.metadataVersion;
      return context.createChildContext(classProto, typeParameterProtos, nameResolver, typeTable, versionRequirementTable, metadataVersion);
   }

   public DeserializationScope(DeserializerComponents components, ProtoNameResolver nameResolver, DeclarationNode classId, TypeTableData typeTable, VersionRequirements versionRequirementTable, ProtoVersion metadataVersion, ContainerSource container, kotlin.reflect.jvm.internal.impl.serialization.deserialization.a parentTypeDeserializer, List typeParameterProtos) {
      // These getClass calls throw NullPointerException on null arguments before any field is set.
      // typeTable, container and parentTypeDeserializer are not checked, and a null container is
      // handled below.
      components.getClass();
      nameResolver.getClass();
      classId.getClass();
      versionRequirementTable.getClass();
      metadataVersion.getClass();
      typeParameterProtos.getClass();
      this.components = components;
      this.nameResolver = nameResolver;
      this.classId = classId;
      this.typeTable = typeTable;
      this.versionRequirementTable = versionRequirementTable;
      this.metadataVersion = metadataVersion;
      this.container = container;
      // The debug name quotes the declaration name, e.g. Deserializer for "Foo". The container's
      // name is used when present, else "[container not found]".
      this.typeDeserializer = new kotlin.reflect.jvm.internal.impl.serialization.deserialization.a(this, parentTypeDeserializer, typeParameterProtos, "Deserializer for \"" + classId.getName() + "\"", container != null ? container.name() : "[container not found]");
      this.memberDeserializer = new MemberLoader(this);
   }

   // Also used as a view binding that holds nine views.
   public DeserializationScope(ConstraintLayout root, ConstraintLayout anchor, ShapeableImageView image, FrameLayout container, ImageView icon, ImageView start, ImageView iconEnd, TextView title, TextView body) {
      super();
      this.components = root;
      this.nameResolver = anchor;
      this.classId = image;
      this.typeTable = container;
      this.versionRequirementTable = icon;
      this.metadataVersion = start;
      this.container = iconEnd;
      this.typeDeserializer = title;
      this.memberDeserializer = body;
   }

   public DeserializationScope createChildContext(DeclarationNode descriptor, List typeParameterProtos, ProtoNameResolver nameResolver, TypeTableData typeTable, VersionRequirements versionRequirementTable, ProtoVersion metadataVersion) {
      typeParameterProtos.getClass();
      nameResolver.getClass();
      versionRequirementTable.getClass();
      metadataVersion.getClass();
      VersionRequirements requirements = (VersionRequirements)this.versionRequirementTable;
      // Only metadata 1.4 or later takes the passed table: version 1.3 keeps the parent's table,
      // while 1.4 and 2.0 use the new one.
      if (metadataVersion.major == 1 && metadataVersion.minor >= 4 || metadataVersion.major > 1) {
         requirements = versionRequirementTable;
      }

      // The child keeps this scope's components and container and gets this scope's type
      // deserializer as its parent.
      return new DeserializationScope((DeserializerComponents)this.components, nameResolver, descriptor, typeTable, requirements, metadataVersion, (ContainerSource)this.container, (kotlin.reflect.jvm.internal.impl.serialization.deserialization.a)this.typeDeserializer, typeParameterProtos);
   }
}
