/*
 * Immutable configuration for background work built from fixed defaults: the Default dispatcher
 * and executors derived from it, a new scheduler, metrics and log sinks, a shared error handler
 * and clock, and numeric limits. Only debugMode depends on the JobProcessor argument, copied from
 * its scale field.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class WorkerConfig {
    public final boolean debugMode;
    public final CoroutineDispatcher dispatcher;
    public final Executor dispatcherExecutor;
    public final MetricsSink metrics;
    public final int minParallelism;
    public final TaskScheduler scheduler;
    public final ErrorHandler errorHandler;
    public final Clock clock;
    public final LogSink logger;
    public final int maxParallelism;
    public final int queueCapacity;
    public final int batchSize;
    public final boolean enabled;
    public final Executor taskExecutor;
    public static final WorkerDefaults DEFAULTS = new WorkerDefaults(0);

    public WorkerConfig(JobProcessor jobProcessor) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        DEFAULTS.getClass();
        // Task parallelism is the processor count minus one, capped at 4 and at least 1: 8 cores
        // give 4, 2 cores give 1, and 1 core gives 1.
        this.taskExecutor = RectUtils.toExecutor(defaultDispatcher.limitedParallelism(Math.max(1, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4))));
        this.dispatcher = defaultDispatcher;
        this.dispatcherExecutor = RectUtils.toExecutor(this.dispatcher);
        this.scheduler = new TaskScheduler();
        this.errorHandler = ErrorHandler.INSTANCE;
        this.clock = Clock.INSTANCE;
        this.logger = new LogSink();
        this.minParallelism = 4;
        this.maxParallelism = Integer.MAX_VALUE;
        this.queueCapacity = 20;
        this.batchSize = 8;
        this.enabled = true;
        this.metrics = new MetricsSink();
        this.debugMode = jobProcessor.scale;
    }
}
