/*
 * Builds the shared state of a paging differ: a presenter running on the worker dispatcher, a flow
 * derived from the presenter and sent through a dispatcher, a state flow view of the presenter,
 * and listener storage. The constructor only wires these together. `this` is handed to the
 * presenter, the transform and the callbacks before construction ends, so anything they read
 * during construction sees the later fields still unset.
 */
package unnamed;

import androidx.paging.AsyncPagingDataDiffer$special$$inlined$transform$1;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncPagingDiffer {
   public final androidx.recyclerview.widget.u.c listUpdateCallback;
   public final androidx.recyclerview.widget.b differConfig;
   public final CoroutineContext mainDispatcher;
   public final kotlinx.coroutines.flow.k flagFlow;
   public final AtomicReference stateReference;
   public final androidx.paging.b presenter;
   public final AtomicInteger generation;
   public final Flow2 transformedFlow;
   public final StateFlowView stateFlow;
   public final AtomicReference listenerReference;
   public final CopyOnWriteArrayList listeners;
   public int counter;
   public final LambdaDispatcher internalListener;
   public final LazyProvider lazyValue;
   public final DifferCallback callback;

   public AsyncPagingDiffer(androidx.recyclerview.widget.u.c listUpdateCallback, androidx.recyclerview.widget.b differConfig, CoroutineContext workerDispatcher, CoroutineContext mainDispatcher) {
      this.listUpdateCallback = listUpdateCallback;
      this.differConfig = differConfig;
      this.mainDispatcher = mainDispatcher;
      // Starts as false.
      this.flagFlow = StateFlowFactory.stateFlowOf(Boolean.FALSE);
      this.stateReference = new AtomicReference(null);
      // Must be created before the flows below, because they read its k and l members.
      androidx.paging.b presenter = new androidx.paging.b(this, workerDispatcher);
      this.presenter = presenter;
      // Starts at zero. As an AtomicInteger it can be read and updated from any thread.
      this.generation = new AtomicInteger(0);
      Flow2 mappedFlow = kotlinx.coroutines.flow.d.e(new FlowLambda(presenter.k, 15), -1);
      AsyncPagingDataDiffer$special$$inlined$transform$1 transform = new AsyncPagingDataDiffer$special$$inlined$transform$1(mappedFlow, null, this);
      InvokeFlow invokeFlow = new InvokeFlow(transform);
      CoroutineDispatcher dispatcher = Dispatchers.dispatcher;
      // The chain is: the mapped presenter flow, then the transform bound to this differ, then
      // InvokeFlow, and finally this call with DispatcherHolder.dispatcher.
      this.transformedFlow = kotlinx.coroutines.flow.d.t(invokeFlow, DispatcherHolder.dispatcher);
      this.stateFlow = kotlinx.coroutines.flow.d.c(presenter.l);
      this.listenerReference = new AtomicReference(null);
      // Iteration works on a snapshot, so adding or removing a listener while dispatching does not
      // cause ConcurrentModificationException.
      this.listeners = new CopyOnWriteArrayList();
      this.internalListener = new LambdaDispatcher(this, 11);
      this.lazyValue = kotlin.b.a(new IndexedLambda(16));
      this.callback = new DifferCallback(this);
   }
}
