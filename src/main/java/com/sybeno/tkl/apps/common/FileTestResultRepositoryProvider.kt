/*
 * Builds the file-based test result repository from injected services. It stores data in the local
 * "game-results" directory, keeps a fourteen-day figure, and registers one Properties-based
 * factory under the result's type name.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Files
import com.sybeno.tkl.service.testresult.file.FileTestResultRepository
import org.ooverkommelig.req

internal class FileTestResultRepositoryProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
) : () -> FileTestResultRepository {
    override fun invoke(): FileTestResultRepository =
        FileTestResultRepository(
            req<Files>(provided.files()).local("game-results"),
            req(provided.clock()),
            AppsCommonApplicationSgd.FOURTEEN_DAYS_IN_MILLIS,
            req(provided.maxAgeToShowProvider()),
            mapOf(
                "CorrectAndIncorrectTermsGameResultV1" to CorrectAndIncorrectTermsGameResultFactory,
            ),
        )
}
