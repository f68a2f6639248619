/*
 * A zero-argument action bound to one InputNode, where kind chooses what invoke does. Kinds 0 and
 * 4 both hand the node's layout node to the owner's autofill object and return Unit. Kinds 1, 2, 3
 * and 5 call copy, cut, paste and select-all on the owner's controller. Kind 6 sends the
 * configured IME action to the state's callback. Any other kind requests focus, or shows the
 * keyboard if focus is already held. Every kind except 0 and 4 returns Boolean.TRUE.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeAction implements Supplier2 {
   public final int kind;
   public final InputNode owner;

   public LayoutNodeAction(InputNode owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      InputNode owner = this.owner;
      switch (this.kind) {
         case 0: {
            LayoutNode node = AssistContentUpdate.requireLayoutNode(owner);
            // When the layout node's t flag is set, nothing happens and Unit is still returned.
            if (!node.t) {
               androidx.compose.ui.platform.f view = (androidx.compose.ui.platform.f)OwnerLookup.requireOwner(node);
               // Both the static f.i() check and a non-null N are required, so a missing autofill
               // object skips the call silently.
               if (androidx.compose.ui.platform.f.i()) {
                  androidx.compose.ui.autofill.a autofill = view.N;
                  if (autofill != null) {
                     autofill.b(node);
                  }
               }
            }

            return UnitValue.INSTANCE;
         }
         case 1:
            // Copy and cut both pass true to the controller, and then fall through to the shared
            // Boolean.TRUE return.
            owner.controller.copySelection(true);
            break;
         case 2:
            owner.controller.cutSelection(true);
            break;
         case 3:
            owner.controller.paste();
            break;
         case 4: {
            LayoutNode node = AssistContentUpdate.requireLayoutNode(owner);
            if (!node.t) {
               androidx.compose.ui.platform.f view = (androidx.compose.ui.platform.f)OwnerLookup.requireOwner(node);
               if (androidx.compose.ui.platform.f.i()) {
                  androidx.compose.ui.autofill.a autofill = view.N;
                  if (autofill != null) {
                     autofill.b(node);
                  }
               }
            }

            return UnitValue.INSTANCE;
         }
         case 5:
            owner.controller.selectAll();
            break;
         case 6: {
            // The int imeAction is wrapped in ImeActionValue before the callback runs. A null
            // onImeAction throws NullPointerException.
            ImeActionCallback onImeAction = owner.state.onImeAction;
            int imeAction = owner.imeOptions.imeAction;
            onImeAction.invoke(new ImeActionValue(imeAction));
            break;
         }
         default: {
            FieldState state = owner.state;
            androidx.compose.ui.focus.e focusRequester = owner.focusRequester;
            // Without focus, focus is only requested. With focus, the existing input session is
            // cast to KeyboardSession and shown, and if there is no session nothing happens.
            if (!state.hasFocus()) {
               androidx.compose.ui.focus.e.a(focusRequester);
            } else {
               InputSession session = state.inputSession;
               if (session != null) {
                  ((KeyboardSession)session).show();
               }
            }

            return Boolean.TRUE;
         }
      }

      return Boolean.TRUE;
   }
}
