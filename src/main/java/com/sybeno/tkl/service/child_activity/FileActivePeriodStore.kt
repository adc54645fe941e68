package com.sybeno.tkl.service.child_activity

import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.utils.Json
import com.badlogic.gdx.utils.JsonWriter
import com.sybeno.tkl.service.child_activity.FileActivePeriodStoreKt.ARRAY_OF_ONE_BYTE
import com.sybeno.tkl.service.child_activity.FileActivePeriodStoreKt.deleteIfDirectory
import com.sybeno.tkl.service.child_activity.FileActivePeriodStoreKt.getFailedName
import com.sybeno.tkl.service.child_activity.FileActivePeriodStoreKt.getNewName
import com.sybeno.tkl.service.child_activity.FileActivePeriodStoreKt.getUnsentName

/**
 * Handles saving of child activity periods with the following guarantees:
 * - Periods that were not uploaded to the server are preserved, unless uploading them failed repeatedly.
 * - Periods that were uploaded successfully are deleted.
 *
 * The lifecycle of the files:
 * | file name     | description                                                                                                                              |
 * |---------------|------------------------------------------------------------------------------------------------------------------------------------------|
 * | `<id>.new`    | This is used to write the latest version of the period.                                                                                  |
 * | `<id>.unsent` | `<id>.new` (the period) is moved to this file after it was written, so that the period can be read back until it has been uploaded.      |
 * | `<id>.failed` | Each failed upload appends 1 byte. When an upload fails while it already contains 2 bytes, the period and this file are deleted.         |
 *
 * If the periods directory does not yet exist, then a directory will be created when a period is saved. When deleting all files, empty directories are not automatically deleted.
 */
internal class FileActivePeriodStore(private val periodsDirectory: FileHandle) :
    ActivePeriodStore {

    /**
     * Startup cleanup removes directories that take a period file name. A .new file means a save
     * stopped before its move. Failure counters with no .unsent file left are deleted.
     */
    init {
        if (periodsDirectory.isDirectory) {
            deleteDirectoriesWithSuffix(".failed")
            deleteDirectoriesWithSuffix(".new")
            deleteDirectoriesWithSuffix(".unsent")
            for (newFile in periodsDirectory.list(".new")) {
                newFile.delete()
            }
            for (failedFile in periodsDirectory.list(".failed")) {
                // The file name minus its extension is the period id.
                val id = failedFile.nameWithoutExtension()
                val unsentFile =
                    periodsDirectory.child(getUnsentName(id))
                if (!unsentFile.exists()) {
                    failedFile.delete()
                }
            }
        }
    }

    private fun deleteDirectoriesWithSuffix(suffix: String) {
        for (directory in periodsDirectory.list(suffix)) {
            deleteIfDirectory(directory)
        }
    }

    private fun deletePeriodUnsentFile(id: String) {
        if (periodsDirectory.isDirectory) {
            val unsentFile =
                periodsDirectory.child(getUnsentName(id))
            if (unsentFile.isDirectory) {
                unsentFile.deleteDirectory()
            } else {
                unsentFile.delete()
            }
        }
    }

    private fun ensurePeriodsDirectoryExists() {
        if (periodsDirectory.exists()) {
            if (!periodsDirectory.isDirectory) {
                // A plain file at the directory path is removed so mkdirs can create the
                // directory.
                periodsDirectory.delete()
            }
        }
        periodsDirectory.mkdirs()
    }

    override fun deleteSentPeriod(periodId: String) {
        deletePeriodUnsentFile(periodId)
    }

    /**
     * Failure count is the file length. Failures one and two each append a byte, and the third, at
     * length 2, deletes the period and the counter.
     */
    override fun handleFailed(periodId: String) {
        ensurePeriodsDirectoryExists()
        val failedFile =
            periodsDirectory.child(getFailedName(periodId))
        // A directory with the counter's name would block writing, so it is removed first.
        deleteIfDirectory(failedFile)
        if (!failedFile.exists() || failedFile.length() < 2) {
            failedFile.writeBytes(ARRAY_OF_ONE_BYTE, true)
        } else {
            deletePeriodUnsentFile(periodId)
            failedFile.delete()
        }
    }

    override fun listUnsent(): List<FileHandle> {
        // Directories named *.unsent are deleted and left out of the result.
        if (periodsDirectory.isDirectory) {
            val unsentFiles = periodsDirectory.list(".unsent")
            val result: MutableList<FileHandle> =
                ArrayList()
            for (unsentFile in unsentFiles) {
                val unsentDirectory = unsentFile.isDirectory
                if (unsentDirectory) {
                    unsentFile.deleteDirectory()
                }
                if (!unsentDirectory) {
                    // Ignore directories with the same name as this file
                    result.add(unsentFile)
                }
            }
            return result
        } else {
            return emptyList()
        }
    }

    fun save(period: ActivePeriod) {
        // The data is written to .new and then moved to .unsent, so a save interrupted while
        // writing leaves only a .new file, which init discards.
        ensurePeriodsDirectoryExists()
        val periodData =
            period.dataToUpload
        val periodDataSerialized = Json(JsonWriter.OutputType.json).toJson(
            periodData
        )
        val bytes = periodDataSerialized.toByteArray()
        val newFile =
            periodsDirectory.child(getNewName(periodData.id))
        // A directory with the target name would block the write, so it is removed first.
        deleteIfDirectory(newFile)
        // 'append' = false: replace any existing content of the new file
        newFile.writeBytes(bytes, false)
        val unsentFile =
            periodsDirectory.child(getUnsentName(periodData.id))
        deleteIfDirectory(unsentFile)
        newFile.moveTo(unsentFile)
    }

}
