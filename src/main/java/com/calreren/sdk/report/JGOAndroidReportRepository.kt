/*
 * Persists crash reports as one file each under a reports folder in the app's files directory,
 * implementing ReportStore. add writes a report and remove deletes it, and each sets the report's
 * onDisk flag from the outcome, so each returns early when the flag shows nothing to do.
 * observeAllReports lazily re-reads that folder, taking timestamp and keys from names built by
 * fileNameFor and the text from file contents. observeReports drains an older single report.txt
 * file, yields its entries as not-yet-stored reports and then deletes it. clear removes the whole
 * folder.
 */
package com.calreren.sdk.report

import android.content.Context
import report.CrashReport
import report.ReportStore
import app.dialog.SettingsAccessor
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.calreren.sdk.property.JGOPropertyManager
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException

class JGOAndroidReportRepository(
    private val appContext: Context,
    private val settings: SettingsAccessor,
    private val reports: JGOReports,
    private val json: JGOJsonSerialization,
    private val logger: JGOLogger,
) : ReportStore {
    companion object {
        const val TAG = "JGOAndroidReportRepository"

        /**
         * Deletes children before the directory itself, since a non-empty directory cannot be
         * deleted; failed deletes are ignored.
         */
        fun File.deleteRecursively() {
            if (isDirectory) {
                for (f in list()) {
                    File(this, f).deleteRecursively()
                }
            }
            delete()
        }

        /**
         * The name holds all of the report's metadata; for timestamp 1000, apiKey abc and no
         * session key it gives jgo-1000-abc-null.rep, which parseReportFile must be able to split
         * back apart.
         */
        fun fileNameFor(report: CrashReport): String {
            return "jgo-" +
                "${report.timestamp}-" +
                "${report.apiKey}-" +
                "${report.sessionKey ?: "null"}" +
                ".rep"
        }
    }

    /**
     * Rebuilt from filesDir on each access rather than cached.
     */
    val reportsDir: String get() = "${appContext.filesDir}/reports"

    /**
     * Throws IllegalArgumentException for a name that cannot be parsed, which observeAllReports
     * treats as grounds to delete the file; returns null when only reading the contents fails.
     */
    private fun parseReportFile(
        file: File,
    ): CrashReport? {
        val name = file.name
        if (!name.startsWith("jgo") || !name.endsWith(".rep")) {
            throw IllegalArgumentException("Couldn't parse: '$name'")
        }

        // Cutting jgo and .rep from jgo-1000-abc-null.rep leaves -1000-abc-null, whose leading
        // hyphen makes an empty first part, so four parts are expected and the timestamp sits at
        // index 1.
        val toParse = name.substring(3, name.length - 4)
        // trailing empty parts are dropped before counting
        val split = toParse.split("-").dropLastWhile { it.isEmpty() }
        if (split.size != 4) {
            throw IllegalArgumentException("Couldn't parse: '$name' split got: ${split.size}, not 4")
        }

        val timestamp = try {
            split[1].toLong()
        } catch (ex: NumberFormatException) {
            throw IllegalArgumentException("Couldn't parse: '$name': ${ex.message}")
        }
        val apiKey = split[2]
        // The literal null written by fileNameFor for a missing session key is turned back into a
        // real null.
        val sessionKey = split[3].let { if (it == "null") null else it }

        var stream: FileInputStream? = null
        try {
            val openedStream = FileInputStream(file)
            stream = openedStream
            // The buffer is sized from the file length and filled by a single read call.
            val bytes = ByteArray(file.length().toInt())
            openedStream.read(bytes)
            openedStream.close()
            return CrashReport(
                timestamp = timestamp,
                apiKey = apiKey,
                sessionKey = sessionKey,
                report = String(bytes, Charsets.UTF_8),
                onDisk = true,
            )
        } catch (ex: Exception) {
            logger.d(TAG) { "Reading report error: $ex" }
        } finally {
            try {
                stream?.close()
            } catch (ex: Exception) {
                logger.d(TAG) { "Closing report error: $ex" }
            }
        }
        return null
    }

    override fun remove(report: CrashReport) {
        // A report not marked as stored has no file to delete.
        if (!report.onDisk) {
            return
        }

        val dir = File(reportsDir)
        val success = if (dir.exists() && dir.isDirectory) {
            File(dir, fileNameFor(report)).run {
                if (exists()) {
                    delete()
                } else {
                    true
                }
            }
        } else {
            // A missing folder or file counts as removed, so onDisk becomes false.
            true // nothing to delete, continue
        }

        // A failed delete leaves onDisk true.
        report.onDisk = !success
    }

    override fun observeReports(propertyManager: JGOPropertyManager): Sequence<CrashReport> = sequence {
        // first parse legacy report.txt file
        val legacyReportFilePath = "${appContext.filesDir}/report.txt"
        val legacyFile = File(legacyReportFilePath)
        // Without the legacy file the sequence yields nothing.
        if (!legacyFile.exists()) {
            return@sequence
        }

        // Legacy lines carry no keys, so every yielded report gets the current property's apiKey
        // and session key.
        val apiKey = propertyManager.activeProperty.apiKey
        val sessionKey = settings.sessionKey()
        var reader: BufferedReader? = null
        try {
            val openedReader = BufferedReader(FileReader(legacyReportFilePath))
            reader = openedReader
            var line = openedReader.readLine()
            while (line != null) {
                val timeAndReport = line.split("_JGORS_").dropLastWhile { it.isEmpty() }
                // A line is used only when it splits into exactly two parts around _JGORS_ with a
                // numeric first part, as in 1000_JGORS_ followed by JSON text.
                if (timeAndReport.size == 2 && timeAndReport[0].toLongOrNull() != null) {
                    val timestamp = timeAndReport[0].toLong()
                    val report = timeAndReport[1]
                    val decodedJson = json.parseObject(report)
                    if (decodedJson != null) {
                        val event = decodedJson["event"] as String?
                        if (event != null) {
                            // onDisk is false so that a later add writes the entry into the
                            // reports folder.
                            yield(
                                CrashReport(
                                    timestamp = timestamp,
                                    apiKey = apiKey,
                                    sessionKey = sessionKey,
                                    report = timeAndReport[1],
                                    onDisk = false,
                                ),
                            )
                        }
                    }
                }

                line = openedReader.readLine()
            }
        } catch (ex: IOException) {
            // an unreadable legacy file is dropped below
        } catch (ex: OutOfMemoryError) {
            // After an out-of-memory error the remaining lines are skipped and the failure is
            // reported as a debug error event.
            System.gc()
            reports.error(
                JGOReportEventType.DEBUG_MEMORY_ERROR,
                "Out of memory error loading EVENTs",
            )
        } finally {
            try {
                reader?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // Deletion happens in finally, so the legacy file is removed once its loop ends,
            // whether it ended normally or after a caught error.
            legacyFile.delete()
        }
    }

    /** Re-parses the report files on disk and yields them; unparsable files are deleted. **/
    override fun observeAllReports(): Sequence<CrashReport> = sequence {
        val dir = File(reportsDir)
        if (!dir.exists() || !dir.isDirectory) {
            return@sequence
        }

        val files = dir.listFiles()
        for (file in files) {
            // Directories and unreadable files are left in place rather than deleted.
            if (!file.isFile || !file.canRead()) {
                continue
            }

            try {
                val report = parseReportFile(file)
                if (report != null) {
                    yield(report)
                }
            } catch (ex: IllegalArgumentException) {
                logger.d(TAG) { "Couldn't parse '${file.name}': ${ex.message}" }
                file.delete()
            }
        }
    }

    override fun add(report: CrashReport) {
        // A report already stored is not written twice.
        if (report.onDisk) {
            return
        }

        var success = false
        val dir = try {
            File(reportsDir).also {
                if (!it.exists() || !it.isDirectory) {
                    // The folder is created here on first use, since it is not created elsewhere
                    // in this class.
                    it.mkdir()
                }
            }
        } catch (ex: Exception) {
            logger.d(TAG) { "creating report directory error: $ex" }
            null
        }

        if (dir != null) {
            var stream: FileOutputStream? = null
            try {
                // A report with the same timestamp and keys gets the same name, so its file is
                // overwritten.
                val openedStream = FileOutputStream(File(dir, fileNameFor(report)))
                stream = openedStream
                openedStream.write(report.report?.toByteArray(Charsets.UTF_8))
                success = true
            } catch (ex: Exception) {
                logger.d(TAG) { "writing report error: $ex" }
            } finally {
                try {
                    stream?.close()
                } catch (ex: Exception) {
                    logger.d(TAG) { "Closing report error: $ex" }
                }
            }
        }

        // onDisk reflects whether the write reached the point after write returned, so a failed
        // write leaves the report marked as not stored.
        report.onDisk = success
    }

    override fun clear() {
        val reportsDir = File(reportsDir)
        // Returns early when the folder does not exist.
        if (!reportsDir.exists()) {
            return
        }
        reportsDir.deleteRecursively()
    }
}
