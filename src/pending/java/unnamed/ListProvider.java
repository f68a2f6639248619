/*
 * Loads the annotations for a callable's receiver parameter, choosing by switchIndex between two
 * loader calls on the owner's decoding context. Both paths look up the receiver descriptor first.
 * Both fall back to EmptyList.a when the descriptor is missing or the loader yields null, so
 * invoke never returns null.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public final class ListProvider implements Supplier2 {
	public final int switchIndex;
	public final AnnotationReader owner;
	public final ProtoMessage context;
	public final AnnotatedCallableKind kind;

	public ListProvider(AnnotationReader owner, ProtoMessage context, AnnotatedCallableKind kind, int switchIndex) {
		this.switchIndex = switchIndex;
		this.owner = owner;
		this.context = context;
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		int index = this.switchIndex;
		List list = null;
		AnnotatedCallableKind kind = this.kind;
		ProtoMessage context = this.context;
		AnnotationReader owner = this.owner;
		switch (index) {
			// Index 0 runs loadAnnotations and passes its result through kotlin.collections.a.t0.
			// Any other index returns the list from loadAnnotationList as it is.
			case 0:
				{
					DecodingContext deserializationContext = owner.context;
					AnnotationContainer descriptor = owner.getReceiverParameter((DeclarationRef) deserializationContext.owner);
					if (descriptor != null) {
						list = kotlin.collections.a.t0((Iterable)((DecodingComponents) deserializationContext.components).annotationLoader.loadAnnotations(descriptor, context, kind));
					}
					return list == null ? EmptyList.a : list;
				}
			default:
				{
					DecodingContext deserializationContext = owner.context;
					AnnotationContainer descriptor = owner.getReceiverParameter((DeclarationRef) deserializationContext.owner);
					if (descriptor != null) {
						list = ((DecodingComponents) deserializationContext.components).annotationLoader.loadAnnotationList(descriptor, context, kind);
					}
					return list == null ? EmptyList.a : list;
				}
		}
	}
}
