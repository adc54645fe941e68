/*
 * Exposes the CorrectAndIncorrectTermsGameResultV1 constructor as a function value that turns a
 * Properties object into that result.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.testresult.CorrectAndIncorrectTermsGameResultV1
import java.util.Properties

internal object CorrectAndIncorrectTermsGameResultFactory : (Properties) -> CorrectAndIncorrectTermsGameResultV1 {
    override fun invoke(properties: Properties) = CorrectAndIncorrectTermsGameResultV1(properties)
}
