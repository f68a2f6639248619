/*
 * A jsoup pretty-print visitor that decides where to write indentation around element starts,
 * element ends and text nodes. needsIndent and isBlockElement classify nodes by their neighbours,
 * their parent and bit flags on d. visitTextNode also works out an option bit set that it passes
 * to the base visitor. The shared inPreformatted flag turns on when an element with flag 64
 * starts, and it suppresses indentation and option computation until that element and every
 * flagged ancestor have ended.
 */
package unnamed;

import org.jsoup.nodes.Document$OutputSettings;

public class PrettyPrintFormatter extends TabItemViewHolder {
   /**
    * Once true, needsIndent always returns false and text options stay 0.
    */
   public boolean inPreformatted;

   public static boolean isBlankText(org.jsoup.nodes.j node) {
      // True only for a TextNode whose I() text is blank.
      return node instanceof TextNode && StringChecks.isBlank(((TextNode)node).I());
   }

   @Override
   public final void visitTextStart(org.jsoup.nodes.i textNode, int depth) {
      if (needsIndent(textNode)) {
         writeIndent(depth);
      }

      // Indentation, if any, is written before the text itself.
      textNode.w((HtmlAccumulator) this.accum, (Document$OutputSettings) this.settings);
   }

   @Override
   public final void visitElementEnd(org.jsoup.nodes.f elementNode, int depth) {
      org.jsoup.nodes.j child;
      // Starts at l() and follows q() past blank text nodes, so indentation is decided by the
      // first non-blank node reached, or null.
      for(child = elementNode.l(); isBlankText(child); child = child.q()) {
      }

      if (needsIndent(child)) {
         writeIndent(depth);
      }

      elementNode.Z((HtmlAccumulator) this.accum, (Document$OutputSettings) this.settings);
      // Leaving a flag-64 element clears inPreformatted only if no ancestor reached through a_3
      // has bit 64 in d.d, so nested flagged elements keep the mode on.
      if (this.inPreformatted && elementNode.d.c(64)) {
         org.jsoup.nodes.f ancestor = elementNode.a_3;

         while(ancestor != null) {
            if ((ancestor.d.d & 64) != 0) {
               return;
            }

            ancestor = ancestor.a_3;
         }

         this.inPreformatted = false;
      }

   }

   @Override
   public final void visitTextNode(TextNode node, int indent, int depth) {
      // the incoming options are replaced by ones computed from the surrounding nodes
      int textOptions = 0;
      if (!this.inPreformatted) {
         boolean parentIsBlock = this.isBlockElement(node.a_3);
         // Outside preformatted mode the base value is 4; in preformatted mode it stays 0.
         textOptions = 4;
         if (parentIsBlock) {
            org.jsoup.nodes.j siblingPrevious = node.z();
            org.jsoup.nodes.j siblingNext = node.q();
            // Adds 8 (making 12) when the previous node is absent, or is not a TextNode and needs
            // indent, and is also not a non-block element.
            if ((!(siblingPrevious instanceof org.jsoup.nodes.f) || this.isBlockElement(siblingPrevious)) && (siblingPrevious == null || !(siblingPrevious instanceof TextNode) && this.needsIndent(siblingPrevious))) {
               textOptions = 12;
            }

            // Adds 16 when the next node is absent or is a non-text node needing indent, or when
            // the first non-blank node after it is text starting with whitespace.
            if (siblingNext == null || !(siblingNext instanceof TextNode) && this.needsIndent(siblingNext)) {
               textOptions |= 16;
            } else {
               while(isBlankText(siblingNext)) {
                  siblingNext = siblingNext.q();
               }

               if (siblingNext instanceof TextNode && StringChecks.isWhitespace(((org.jsoup.nodes.i)siblingNext).I().codePointAt(0))) {
                  textOptions |= 16;
               }
            }
         }

         // Non-blank text under a block parent that needs indent gets indentation written before
         // the base visitor runs.
         if (!StringChecks.isBlank(node.I()) && this.isBlockElement(node.a_3) && this.needsIndent(node)) {
            writeIndent(depth);
         }
      }

      super.visitTextNode(node, textOptions, depth);
   }

   /**
    * Null and non-f nodes are never block. "br" or Y() makes a node block; bit 1 in d.d makes it
    * not block.
    */
   public boolean isBlockElement(org.jsoup.nodes.j node) {
      if (node != null) {
         if (node instanceof org.jsoup.nodes.f) {
            org.jsoup.nodes.f el = (org.jsoup.nodes.f)node;
            if (!el.o("br") && !el.Y()) {
               if ((el.d.d & 1) != 0) {
                  return false;
               } else if (el.a_3 instanceof org.jsoup.nodes.d) {
                  return true;
               } else {
                  org.jsoup.nodes.f next = el.U();
                  int i = 0;

                  // Otherwise it looks at most five elements, starting from U() and stepping with
                  // p(); the first one with Y() or without bit 1 makes the answer true.
                  while (true) {
                     if (i >= 5 || next == null) {
                        return false;
                     }

                     if (next.Y() || (next.d.d & 1) == 0) {
                        return true;
                     }

                     ++i;
                     next = next.p();
                  }
               }
            } else {
               return true;
            }
         }
      }

      return false;
   }

   public boolean needsIndent(org.jsoup.nodes.j node) {
      // Null, the root, any node in preformatted mode and blank text never get indentation.
      if (node == null || node == (org.jsoup.nodes.j) this.root || this.inPreformatted || isBlankText(node)) {
         return false;
      } else if (this.isBlockElement(node)) {
         return true;
      } else {
         org.jsoup.nodes.j previous = node.z();

         // Blank text before the node is skipped, so a block element before it still causes
         // indentation.
         while(isBlankText(previous)) {
            previous = previous.z();
         }

         if (this.isBlockElement(previous)) {
            return true;
         } else {
            org.jsoup.nodes.f parent = node.a_3;
            // A parent that is not block, or whose d has flag 8, stops indentation here.
            if (!this.isBlockElement(parent) || parent.d.c(8)) {
               return false;
            } else {
               org.jsoup.nodes.j nodeSibling = parent.l();

               // Scans at most five nodes from the parent's l() through q(). The first non-text
               // node found decides the result from the previous node; if all five are text or the
               // nodes run out, the answer is false.
               for(int i = 0; i < 5 && nodeSibling != null; ++i) {
                  if (!(nodeSibling instanceof TextNode)) {
                     return previous == null || !(previous instanceof TextNode) && (this.isBlockElement(previous) || !(previous instanceof org.jsoup.nodes.f));
                  }

                  nodeSibling = nodeSibling.q();
               }

               return false;
            }
         }
      }
   }

   @Override
   public final void visitElementStart(org.jsoup.nodes.f elementNode, int depth) {
      if (needsIndent(elementNode)) {
         writeIndent(depth);
      }

      elementNode.w((HtmlAccumulator) this.accum, (Document$OutputSettings) this.settings);
      // The flag is set after the start tag is written, so the tag itself is still indented
      // normally.
      if (elementNode.d.c(64)) {
         this.inPreformatted = true;
      }

   }

   public PrettyPrintFormatter(Object root, Object accum, Object settings) {
      super(root, accum, settings);
   }
}
