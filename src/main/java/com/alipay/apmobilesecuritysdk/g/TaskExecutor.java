/*
 * Holds one shared instance that queues runnables in a linked list and starts a worker thread when
 * add finds none recorded; clearThread drops that record so a later add starts another.
 */
package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

public final class TaskExecutor {
    private static TaskExecutor instance;
    Thread thread = null;
    LinkedList<Runnable> tasks = new LinkedList<>();

    public static TaskExecutor getInstance() {
        return instance;
    }

    // Clears the worker thread reference so the next add() starts a new one
    static Thread clearThread(TaskExecutor executor) {
        executor.thread = null;
        return null;
    }

    public final synchronized void add(Runnable runnable) {
        this.tasks.add(runnable);
        // While a thread is recorded, new tasks only join the queue.
        if (this.thread == null) {
            this.thread = new Thread(new c(this));
            this.thread.start();
        }

    }

    static {
        instance = new TaskExecutor();
    }
}
