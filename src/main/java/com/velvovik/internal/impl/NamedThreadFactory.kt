/*
 * Delegates thread creation to the default factory and renames each thread with a shared counter
 * that starts at 1, giving CASHandler-1, CASHandler-2 and so on.
 */
package com.velvovik.internal.impl

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Factory for Set a custom name to asynchronous tasks.
 */
internal class NamedThreadFactory : ThreadFactory {
    val defaultFactory = Executors.defaultThreadFactory()
    val threadCount = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        val thread = defaultFactory.newThread(r)
        thread.name = "CASHandler-" + threadCount.incrementAndGet()
        return thread
    }
}
