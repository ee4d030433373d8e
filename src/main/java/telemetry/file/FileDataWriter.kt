/*
 * Writes one serialized item's bytes to a file chosen by FileOrchestrator, after checking a size
 * limit. Oversized items are reported to user and telemetry targets and dropped. IO and security
 * failures during the write are reported to maintainer and telemetry targets and then swallowed.
 */
package telemetry.file

import telemetry.logging.InternalLogger
import telemetry.persistence.ByteArrayFileWriter
import telemetry.persistence.FilePersistenceConfig
import telemetry.persistence.FileWriteErrorMessage
import telemetry.persistence.FileWriteSecurityErrorMessage
import telemetry.serialization.Serializer
import telemetry.storage.FileOrchestrator
import java.io.File
import java.io.IOException

open class FileDataWriter<T>(
    val fileProvider: FileOrchestrator,
    val dataSerializer: Serializer<T>,
    val fileWriter: ByteArrayFileWriter,
    val internalLogger: InternalLogger,
    val config: FilePersistenceConfig
) {

    /**
     * An item exactly at maxItemSize passes: with a limit of 512, a 512-byte item is written and a
     * 513-byte item is dropped.
     */
    fun writeBytes(dataBytes: ByteArray) {
        val dataSize = dataBytes.size
        if (dataSize > config.maxItemSize) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
                PayloadTooLargeMessage(dataSize, this)
            )
            return
        }

        // A null file from the orchestrator drops the item silently, with no log entry.
        val file: File = fileProvider.getWritableFile(forceNewFile = false) ?: return

        // Write failures are reported through the file writer's own logger
        try {
            // Called on the ByteArrayFileWriter type, not on the injected fileWriter instance,
            // which is used here only for its logger.
            ByteArrayFileWriter.write(file, false, dataBytes)
        } catch (e: IOException) {
            fileWriter.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                FileWriteErrorMessage(file),
                e
            )
        } catch (e: SecurityException) {
            fileWriter.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                FileWriteSecurityErrorMessage(file),
                e
            )
        }
    }

}
