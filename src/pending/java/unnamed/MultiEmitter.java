/*
 * Flow collector whose tag selects one of 26 branches for each emitted value, with the field value
 * holding the object that branch acts on. Branches update views, form input models, pager and
 * progress indicators, inbox edit mode and a Compose state. Others forward the value to a
 * downstream sink or another suspending call. A forwarding branch returns COROUTINE_SUSPENDED
 * unchanged so the caller suspends and resumes later, and every other path returns
 * UnitValue.INSTANCE. Tag, emitted value and target must agree in type, since each branch casts
 * without checking.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment;
import com.urbanairship.UALog;
import com.urbanairship.android.layout.environment.ThomasFormStatus;
import com.urbanairship.android.layout.property.EventHandler$Type;
import com.urbanairship.android.layout.ui.ModalActivity;
import com.urbanairship.android.layout.view.o;
import com.urbanairship.messagecenter.ui.view.MessageListState;
import com.urbanairship.messagecenter.ui.view.MessageListView;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MultiEmitter implements ValueCollector {
    /**
     * Selects the branch in emit; any value outside 0 to 24 runs the default branch, which casts
     * the target to com.urbanairship.android.layout.model.e0.
     */
    public final int tag;
    /**
     * Target of the selected branch; its runtime type must match the cast that branch applies, or
     * emit throws ClassCastException.
     */
    public final Object value;

    public MultiEmitter(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object emit(Object value, ContinuationHandle continuation) {
        switch (this.tag) {
            case 0:
                UnitValue unit = (UnitValue) value;
                LayoutBinding layoutBinding = (LayoutBinding) this.value;
                // The input method call runs only on API 34 and above; on older devices each
                // emission just returns Unit.
                if (Build.VERSION.SDK_INT >= 34) {
                    InputMethodCompat34 compat = InputMethodCompat34.INSTANCE;
                    InputMethodManager manager = layoutBinding.getInputMethodManager();
                    Object obj = layoutBinding.targetView;
                    compat.getClass();
                    InputMethodCompat34.handle(manager, (View) obj);
                }
                return UnitValue.INSTANCE;
            case 1:
                LayoutEventItem eventItem = (LayoutEventItem) value;
                com.urbanairship.iam.adapter.layout.b adapter = ((com.urbanairship.android.layout.ui.a) this.value).h;
                com.urbanairship.android.layout.environment.h event = eventItem.event;
                adapter.getClass();
                event.getClass();
                return UnitValue.INSTANCE;
            case 2:
                // Forwards the value to the sink; a suspended result is returned unchanged so the
                // coroutine resumes this collector later, while any other result collapses to
                // Unit.
                Object sendResult = ((SuspendingSink) this.value).send(continuation, value);
                if (sendResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return UnitValue.INSTANCE;
                }
                return sendResult;
            case 3:
                SelectionState checkboxState = (SelectionState) value;
                com.urbanairship.android.layout.model.p_2 checkboxModel = (com.urbanairship.android.layout.model.p_2) this.value;
                boolean selected = SelectionState.isSelected(checkboxState, ((CheckboxInfo) checkboxModel.a_3).data.identifier, null, 2);
                checkboxModel.t(selected);
                FormInputView checkboxView = checkboxModel.e;
                // Example: with maxSelection 3 and 3 selected items, an unselected box is disabled
                // while a selected one stays enabled; a disabled form disables every box.
                if (checkboxView != null) {
                    // Disabled when the form is disabled or the selection limit is reached for an unselected item
                    checkboxView.setEnabled(!(!checkboxState.enabled || (checkboxState.selectedItems.size() >= checkboxState.maxSelection && !selected)));
                }
                return UnitValue.INSTANCE;
            // Tags 4 and 5 ignore the emitted value; each emission just triggers the call on the
            // target with the constant 2.
            case 4:
                ((com.urbanairship.contacts.e) this.value).g.f(2);
                return UnitValue.INSTANCE;
            case 5:
                ((com.urbanairship.contacts.l) this.value).h(2);
                return UnitValue.INSTANCE;
            case 6:
                // Same forwarding rule as tag 2, sent through the listener target's downstream
                // sink.
                Object downstreamResult = ((ListenerTarget) this.value).downstream.send(continuation, value);
                if (downstreamResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return UnitValue.INSTANCE;
                }
                return downstreamResult;
            case 7:
                // Hands value and continuation to the target's a method, with the same
                // suspended-result rule as tag 2.
                Object observerResult = ((androidx.lifecycle.x) this.value).a(value, continuation);
                if (observerResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return UnitValue.INSTANCE;
                }
                return observerResult;
            case 8:
                FoldFeature feature = (FoldFeature) value;
                PaneLayoutHolder holder = ((FoldObserver) this.value).holder;
                // Without a holder the fold feature is dropped. With one, the layout stores the
                // feature in field v and begins a 300 ms BoundsTransition whose PathInterpolator
                // uses control points (0.2, 0) and (0, 1). Only then is a new layout requested.
                if (holder != null) {
                    SlidingPaneLayout paneLayout = (SlidingPaneLayout) holder.layout;
                    paneLayout.v = feature;
                    PaneTransition transition = new BoundsTransition();
                    transition.setDuration(300L);
                    transition.setInterpolator(new PathInterpolator(0.2F, 0.0F, 0.0F, 1.0F));
                    TransitionStarter.begin(paneLayout, transition);
                    paneLayout.requestLayout();
                }
                return UnitValue.INSTANCE;
            case 9:
                boolean editing = (Boolean) value;
                InboxFragment fragment = (InboxFragment) this.value;
                InboxBinding binding = (InboxBinding) fragment.getBinding();
                // Nothing changes while the fragment has no binding, for example before its view
                // exists.
                if (binding != null) {
                    View selectionPanel = binding.selectionPanel;
                    TextView editButton = binding.editButton;
                    // True shows the selection panel and turns the button into Cancel. False hides
                    // the panel, restores Edit and clears the view-model selection with an empty
                    // list.
                    if (editing) {
                        editButton.setText(R.string.action_cancel);
                        selectionPanel.setVisibility(View.VISIBLE);
                    } else {
                        editButton.setText(R.string.action_edit);
                        selectionPanel.setVisibility(View.GONE);
                        fragment.getInboxViewModel().setSelection(EmptyList.a);
                    }
                    // Runs in both modes, after the button, panel and selection have been updated.
                    InboxFragment.refreshEditState(fragment);
                }
                return UnitValue.INSTANCE;
            case 10:
                // Each snapshot replaces the owner's state value, so only the latest emission is
                // kept.
                StateSnapshot snapshot = (StateSnapshot) value;
                ((MutableValueState) ((ValueStateOwner) this.value).state).setValue(snapshot);
                return UnitValue.INSTANCE;
            case 11:
                com.urbanairship.iam.legacy.b legacyEvent = (com.urbanairship.iam.legacy.b) value;
                com.urbanairship.iam.legacy.c legacyHandler = (com.urbanairship.iam.legacy.c) this.value;
                Object legacyResult;
                // Only the two legacy event kinds reach a suspending handler, each with its
                // payload; any other kind is ignored and returns Unit, and suspended results pass
                // through unchanged.
                if (legacyEvent instanceof LegacyMessageEvent) {
                    legacyResult = com.urbanairship.iam.legacy.c.a(legacyHandler, ((LegacyMessageEvent) legacyEvent).payload, continuation);
                    if (legacyResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        legacyResult = UnitValue.INSTANCE;
                    }
                } else if (legacyEvent instanceof LegacyMessageUpdate) {
                    legacyResult = com.urbanairship.iam.legacy.c.b(legacyHandler, ((LegacyMessageUpdate) legacyEvent).payload, continuation);
                    if (legacyResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        legacyResult = UnitValue.INSTANCE;
                    }
                } else {
                    legacyResult = UnitValue.INSTANCE;
                }
                return legacyResult;
            case 12:
                MessageListState state = (MessageListState) value;
                ((MessageListView) this.value).c(state);
                return UnitValue.INSTANCE;
            case 13:
                LayoutEventItem reportedItem = (LayoutEventItem) value;
                // If the activity's e field is null, Checks.throwUninitialized is called with the
                // name externalListener; otherwise only the event is dereferenced.
                if (((ModalActivity) this.value).e == null) {
                    Checks.throwUninitialized("externalListener");
                    throw null;
                }
                reportedItem.event.getClass();
                return UnitValue.INSTANCE;
            case 14:
                // Any Number is accepted and converted to float, for example Integer 1 becomes
                // 1.0f.
                float level = ((Number) value).floatValue();
                ((androidx.compose.ui.platform.w) this.value).c.k(level);
                return UnitValue.INSTANCE;
            case 15:
                PageEvent pageEvent = (PageEvent) value;
                // Pushes the page event downstream with the same suspended-result rule as tag 2.
                Object pagingResult = ((androidx.paging.w) this.value).b.k(continuation, pageEvent);
                if (pagingResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return UnitValue.INSTANCE;
                }
                return pagingResult;
            // The emitted value must be UnitValue here; it is passed on as is.
            case 16:
                ((kotlinx.coroutines.channels.a) this.value).d((UnitValue) value);
                return UnitValue.INSTANCE;
            case 17:
                PagerState pagerState = (PagerState) value;
                IndicatorBinding indicatorBinding = (IndicatorBinding) ((com.urbanairship.android.layout.model.t) this.value).o;
                if (indicatorBinding != null) {
                    int size = pagerState.pageIds.size();
                    int pageIndex = pagerState.pageIndex;
                    PageIndicatorView indicator = (PageIndicatorView) indicatorBinding.indicator;
                    // The count is cached on the binding, so setCount runs only when the page
                    // count changes, while the position is set on every emission. Example: pages
                    // grow from 3 to 4 at index 1, so setCount(4) then setPosition(1).
                    if (size != indicatorBinding.count) {
                        indicator.setCount(size);
                        indicatorBinding.count = size;
                    }
                    indicator.setPosition(pageIndex);
                }
                return UnitValue.INSTANCE;
            case 18:
                // The scroll target is the first element of the Pair, unboxed from Number.
                int position = ((Number) ((Pair) value).a).intValue();
                PagerContainer container = (PagerContainer) ((com.urbanairship.android.layout.model.w) this.value).e;
                // A position of -1 or an unbound container skips scrolling; otherwise
                // scrollRequested is set before the smooth scroll starts.
                if (container != null && position != -1) {
                    PagerRecyclerView recycler = container.pager.recyclerView;
                    recycler.scrollRequested = true;
                    recycler.smoothScrollToPosition(position);
                }
                return UnitValue.INSTANCE;
            case 19:
                RadioState radioState = (RadioState) value;
                com.urbanairship.android.layout.model.p_2 radioModel = (com.urbanairship.android.layout.model.p_2) this.value;
                // Radio selection and enabled state come straight from the radio state, with no
                // selection limit unlike tag 3.
                radioModel.t(RadioState.isSelected(radioState, ((RadioInfo) radioModel.a_3).data.identifier, null, 2));
                FormInputView radioView = radioModel.e;
                if (radioView != null) {
                    radioView.setEnabled(radioState.enabled);
                }
                return UnitValue.INSTANCE;
            case 20:
                List remoteItems = (List) value;
                JsonObjectMapBuilder builder = JsonObjectMap.newBuilder();
                // Every item's data is merged into one builder in list order, so an empty list
                // yields an empty map.
                for (RemoteDataItem item : (List<RemoteDataItem>) remoteItems) {
                    builder.putAll(item.data);
                }
                JsonObjectMap combined = builder.build();
                // Failures while applying the combined map are logged, so emit still returns Unit
                // instead of throwing into the collecting flow.
                try {
                    com.urbanairship.remoteconfig.e.e((com.urbanairship.remoteconfig.e) this.value, combined);
                } catch (Exception exception) {
                    UALog.e(exception, "Failed to process remote data");
                }
                return UnitValue.INSTANCE;
            case 21:
                SelectionFormState selectionState = (SelectionFormState) value;
                com.urbanairship.android.layout.model.p_2 selectionModel = (com.urbanairship.android.layout.model.p_2) this.value;
                String identifier = ((SelectionInfo) selectionModel.a_3).data.identifier;
                SelectedValue selection = selectionState.selection;
                // Selected only when the form's selection identifier equals this item's; with no
                // selection, null is compared against the identifier.
                selectionModel.t(Checks.areEqual(selection != null ? selection.identifier : null, identifier));
                FormInputView selectionView = selectionModel.e;
                if (selectionView != null) {
                    selectionView.setEnabled(selectionState.enabled);
                }
                return UnitValue.INSTANCE;
            case 22:
                ProgressState progressState = (ProgressState) value;
                int progressCount = progressState.count;
                int progressIndex = progressState.index;
                int progressValue = progressState.progress;
                List progressItems = progressState.items;
                boolean progressActive = progressState.active;
                ProgressIndicatorView progressView = (ProgressIndicatorView) ((com.urbanairship.android.layout.model.t) this.value).o;
                // All five progress fields are passed to the view together; with no view bound the
                // state is dropped.
                if (progressView != null) {
                    progressView.update(progressCount, progressIndex, progressValue, progressItems, progressActive);
                }
                return UnitValue.INSTANCE;
            case 23:
                int ordinal = ((ThomasFormStatus) value).ordinal();
                // Only the ThomasFormStatus constants at ordinals 2 and 4 start the suspending h
                // call; every other status returns Unit at once.
                if (ordinal == 2 || ordinal == 4) {
                    Object formResult = ((com.urbanairship.android.layout.environment.g) this.value).h(continuation);
                    if (formResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return UnitValue.INSTANCE;
                    }
                    return formResult;
                }
                return UnitValue.INSTANCE;
            case 24:
                // The emitted Boolean is unboxed, so a null value throws NullPointerException.
                boolean activated = (Boolean) value;
                View view = (o) this.value;
                view.setActivated(activated);
                return UnitValue.INSTANCE;
            // Any tag outside 0 to 24 lands here; the emitted Unit is ignored and the layout model
            // is passed to d.g.
            default:
                UnitValue eventUnit = (UnitValue) value;
                com.urbanairship.android.layout.model.e0 layoutModel = (com.urbanairship.android.layout.model.e0) this.value;
                EventHandler$Type.a typeCompanion = EventHandler$Type.b;
                com.urbanairship.android.layout.model.d.g(layoutModel);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Fixes tag 2, the branch that forwards each value to the given sink.
     */
    public MultiEmitter(SuspendingSink collector) {
        this.tag = 2;
        this.value = collector;
    }
}
