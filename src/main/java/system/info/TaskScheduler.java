/*
 * Shared scheduler that runs Runnables on one pool of two low-priority threads, either at once,
 * after a delay, or repeatedly at a fixed rate, and logs each posting through SdkLog. getInstance
 * creates the single instance lazily, using double-checked locking on the volatile field.
 */
package system.info;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import torvivio.log.SdkLog;

public final class TaskScheduler {

  public static volatile TaskScheduler instance;

  public static TaskScheduler getInstance() {
    if (instance == null) {
      synchronized (TaskScheduler.class) {
        if (instance == null) {
          instance = new TaskScheduler();
        }
      }
    }
    return instance;
  }

  public ScheduledExecutorService executor =
      Executors.newScheduledThreadPool(2, new ThreadFactory() {
        // Numbers the pool threads 1, 2, and so on in their names.
        public AtomicInteger counter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
          Thread thread = new Thread(r);
          thread.setName("TorvivioTask-#" + counter.incrementAndGet());
          thread.setPriority(Thread.MIN_PRIORITY);
          return thread;
        }
      });

  public void postDelayed(final Runnable task, long delay) {
    Calendar calendar = Calendar.getInstance();
    // The int cast is used only to compute the logged target time. The schedule itself uses the
    // full long delay.
    calendar.add(Calendar.MILLISECOND, (int) delay);
    SdkLog.info("[Task] Post Task, Delay=" + delay + " ms, At=" + calendar.getTime().toString());
    executor.schedule(task, delay, TimeUnit.MILLISECONDS);
  }

  public void post(final Runnable task) {
    SdkLog.info("[Task] Post Task, ImmediatelyDelay");
    // The returned Future is discarded, so an exception thrown by the task is held in it and not
    // reported.
    executor.submit(task);
  }

  public void postAtInterval(final Runnable task, long interval) {
    SdkLog.info("[Task] Post Task, Interval=" + interval);
    // The first run starts immediately (initial delay 0) and then repeats every interval
    // milliseconds. Runs never overlap, and a run that throws cancels all later runs.
    executor.scheduleAtFixedRate(task, 0, interval, TimeUnit.MILLISECONDS);
  }
}
