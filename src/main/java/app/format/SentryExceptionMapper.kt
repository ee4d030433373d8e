/*
 * Walks a throwable's cause chain, recursing into suppressed throwables, and builds a Sentry
 * record for each one through buildSentryException from frames the stack-trace factory supplies.
 * Records are numbered from a shared AtomicInteger, and the parent's number is stored on each
 * mechanism. A shared set of handled throwables stops the walk at any repeat, so cycles end. Each
 * method casts the stored source to the kind it needs, so the constructor used decides which
 * methods work.
 */
package app.format

import android.app.Application
import io.sentry.SentryStackTraceFactory
import io.sentry.exception.ExceptionMechanismException
import io.sentry.protocol.Mechanism
import io.sentry.protocol.SentryException
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import java.util.ArrayDeque
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

// Builds Sentry exceptions for a throwable, its causes and its suppressed throwables
class SentryExceptionMapper {
    private val stackTraceSource: Any

    constructor(stackTraceSource: SentryStackTraceFactory) {
        this.stackTraceSource = stackTraceSource
    }

    constructor(context: Application) {
        this.stackTraceSource = context
    }

    /**
     * Records are pushed onto the front of the deque, so the outermost throwable ends up last and
     * its cause lands ahead of its suppressed throwables. With the counter at -1, the top
     * throwable gets no parent id and id 0, and its cause gets parent 0 and id 1.
     */
    fun appendExceptionChain(
        e: Throwable?,
        exceptionId: AtomicInteger,
        handledThrowables: HashSet<Throwable>,
        sentryExceptions: ArrayDeque<SentryException>,
    ) {
        var throwable: Throwable? = e
        var parentExceptionId = exceptionId.get()
        while (throwable != null && handledThrowables.add(throwable)) {
            val mechanism: Mechanism
            val thread: Thread
            val snapshot: Boolean
            var currentThrowable: Throwable = throwable
            // A wrapper supplies its own mechanism, thread and snapshot flag, and the wrapped
            // throwable is the one reported.
            if (currentThrowable is ExceptionMechanismException) {
                val an_ex = currentThrowable
                mechanism = an_ex.exceptionMechanism
                currentThrowable = an_ex.throwable
                thread = an_ex.thread!!
                snapshot = an_ex.isSnapshot
            } else {
                mechanism = Mechanism()
                thread = Thread.currentThread()
                snapshot = false
            }
            // This is true only when isHandled is exactly false; a null or true value gives false.
            val includeSentryFrames = mechanism.isHandled == false
            val frames = (stackTraceSource as SentryStackTraceFactory)
                .getStackFrames(currentThrowable.stackTrace, includeSentryFrames)
            val exceptionMechanismException =
                buildSentryException(
                    currentThrowable,
                    mechanism,
                    thread.id,
                    frames,
                    snapshot,
                )
            sentryExceptions.addFirst(exceptionMechanismException)
            if (mechanism.type == null) {
                mechanism.type = "chained"
            }
            // A negative counter means there is no parent yet, so the first record stays unlinked.
            if (exceptionId.get() >= 0) {
                mechanism.parentId = parentExceptionId
            }
            parentExceptionId = exceptionId.incrementAndGet()
            mechanism.exceptionId = parentExceptionId
            // Suppressed throwables read the id just assigned here as their parent id.
            for (exception in currentThrowable.suppressed) {
                appendExceptionChain(exception, exceptionId, handledThrowables, sentryExceptions)
            }
            throwable = currentThrowable.cause
        }
    }

    companion object {
        fun buildSentryException(
            e: Throwable,
            mechanism: Mechanism,
            threadId: Long?,
            frames: List<SentryStackFrame>?,
            isFatal: Boolean,
        ): SentryException {
            // Stacktrace
            val `package` = e.javaClass.`package`
            val exceptionPackageName = `package`?.name
            var stacktrace: SentryStackTrace? = null
            if (!frames.isNullOrEmpty()) {
                stacktrace = SentryStackTrace(frames)
                if (isFatal) {
                    stacktrace.snapshot = true
                }
            }
            // For java.lang.IllegalStateException the module is java.lang and the type becomes
            // IllegalStateException, while a class with no package keeps its full name.
            val exceptionModule = exceptionPackageName
            // Exception
            val sentryException = SentryException()
            sentryException.stacktrace = stacktrace
            sentryException.threadId = threadId
            // The type is the class name without its package
            sentryException.type =
                if (exceptionModule != null) e.javaClass.name.replace("$exceptionModule.", "") else e.javaClass.name
            sentryException.mechanism = mechanism
            sentryException.module = exceptionModule
            sentryException.value = e.message
            return sentryException
        }
    }

    /**
     * Appends the nd string to the number, or returns an empty string for null, and requires the
     * Application constructor.
     */
    fun formatIndex(index: Int?): String {
        if (index != null) {
            return index.toString() + (stackTraceSource as Application).getString(R.string.nd)
        } else {
            return ""
        }
    }
}
