/*
 * Runs when new NodeCoordinates arrive for a text field. It records the coordinates on the field
 * state and its layout holder. For the start handle it also refreshes which handles are shown,
 * calls g.f, and pushes the new layout to an active input session, in that order. All of this
 * state is read and written through the shared TextFieldHolder.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;

import kotlin.jvm.functions.Function1;

public final class SelectionHandleUpdater implements Function1 {
	public final TextFieldHolder state;
	public final boolean isStartHandle;
	public final Expirable layout;
	public final androidx.compose.foundation.text.selection.g selectionController;
	public final EditorValue textLayoutInfo;
	public final IntTransform offsetMapper;

	public SelectionHandleUpdater(TextFieldHolder state, boolean isStartHandle, Expirable layout,
								  androidx.compose.foundation.text.selection.g selectionController, EditorValue textLayoutInfo, IntTransform offsetMapper) {
		this.state = state;
		this.isStartHandle = isStartHandle;
		this.layout = layout;
		this.selectionController = selectionController;
		this.textLayoutInfo = textLayoutInfo;
		this.offsetMapper = offsetMapper;
	}

	@Override
	public final Object invoke(Object obj) {
		TextFieldHolder fieldState = this.state;
		StateCell stateCell = fieldState.showCursorHandle;
		NodeCoordinates coordinates = (NodeCoordinates) obj;
		// Stored even when isStartHandle is false; every later step runs only for the start
		// handle.
		fieldState.coordinates = coordinates;
		TextLayoutHolder layoutHolder = fieldState.getLayoutHolder();
		if (layoutHolder != null) {
			layoutHolder.coordinates = coordinates;
		}
		if (this.isStartHandle) {
			// In the Selection state, B runs only while the field is focused and the layout is
			// active; otherwise v runs. Start and end visibility and the collapsed flag are then
			// read after that call.
			if (fieldState.getHandleState() == HandleState.Selection) {
				if (((Boolean) ((MutableValueState) fieldState.focusedState).getValue()).booleanValue() && this.layout.isActive()) {
					androidx.compose.foundation.text.selection.g controller = this.selectionController;
					controller.B();
				} else {
					this.selectionController.v();
				}
				androidx.compose.foundation.text.selection.g startController = this.selectionController;
				((MutableValueState) fieldState.showStartHandle).setValue(Boolean.valueOf(SelectionHandles.isHandleVisible(startController, true)));
				androidx.compose.foundation.text.selection.g endController = this.selectionController;
				((MutableValueState) fieldState.showEndHandle).setValue(Boolean.valueOf(SelectionHandles.isHandleVisible(endController, false)));
				((MutableValueState) stateCell).setValue(Boolean.valueOf(RangeUtil.isCollapsed(this.textLayoutInfo.selection)));
			} else if (fieldState.getHandleState() == HandleState.Cursor) {
				androidx.compose.foundation.text.selection.g cursorController = this.selectionController;
				((MutableValueState) stateCell).setValue(Boolean.valueOf(SelectionHandles.isHandleVisible(cursorController, true)));
			}
			androidx.compose.foundation.text.g.f(fieldState, this.textLayoutInfo, this.offsetMapper);
			TextLayoutHolder currentHolder = fieldState.getLayoutHolder();
			if (currentHolder != null) {
				InputSession inputSession = fieldState.inputSession;
				// The layout push needs a session, focus, attached inner coordinates and
				// decoration coordinates; if any of these is missing, the push is skipped without
				// notice.
				if (inputSession != null && fieldState.isFocused()) {
					androidx.compose.foundation.text.l.a.getClass();
					NodeCoordinates innerCoordinates = currentHolder.coordinates;
					if (innerCoordinates != null && innerCoordinates.isAttached()) {
						NodeCoordinates decorationCoordinates = currentHolder.decorationCoordinates;
						if (decorationCoordinates != null) {
							LayoutResult layoutResult = currentHolder.layoutResult;
							androidx.compose.foundation.text.k transform = new androidx.compose.foundation.text.k(innerCoordinates);
							FloatRect transformRect = RectTransformKt.transformRect(innerCoordinates);
							FloatRect bounds = innerCoordinates.boundsIn(decorationCoordinates, false);
							// Only the session that the service currently holds as active gets the
							// layout, so an outdated session object pushes nothing.
							if (i65.a((InputSession) inputSession.service.activeSession.get(), inputSession)) {
								inputSession.platformSession.updateLayout(this.textLayoutInfo, this.offsetMapper, layoutResult, transform, transformRect, bounds);
							}
						}
					}
				}
			}
		}
		return oab.a;
	}
}
