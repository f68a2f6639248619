/*
 * Cloneable builder that merges input from a CodedInput and builds a ProtoMessage.
 */
package unnamed;

public interface MessageBuilder extends Cloneable, MessageOrBuilderBase {
    MessageBuilder mergeFrom(CodedInput input, ExtensionLookup extensionLookup);

    ProtoMessage build();
}
