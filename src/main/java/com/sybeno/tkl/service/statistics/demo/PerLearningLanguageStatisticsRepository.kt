/*
 * Keeps a separate in-memory statistics tree for each learning language. Each call looks up the
 * current language from learningLanguageRepository and forwards the read or write to that
 * language's repository. The repository is created the first time a language is seen, so every
 * language starts with zero scores and never shares results with another.
 */
package com.sybeno.tkl.service.statistics.demo

import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.statistics.MutableStatisticsRepository
import com.sybeno.tkl.service.api.statistics.StatisticsRepository
import com.sybeno.tkl.service.api.statistics.TermTestResult
import com.sybeno.tkl.service.api.statistics.data.AllStatistics

import java.util.LinkedHashMap

class PerLearningLanguageStatisticsRepository(
    private val categoryFinder: CategoryFinder,
    private val learningLanguageRepository: LearningLanguageRepository
) : StatisticsRepository, MutableStatisticsRepository {

    /**
     * Keyed by whatever the language repository returns, including null; results stay in memory
     * for as long as this object exists.
     */
    private val delegatees: MutableMap<Any?, InMemoryStatisticsRepository> = LinkedHashMap()

    private fun getLearningLanguageReader(): InMemoryStatisticsRepository {
        // The current language is read twice, once for the lookup and once for the store, so both
        // reads must return the same key for the new repository to be found again.
        var repository = delegatees[learningLanguageRepository.get()]
        if (repository == null) {
            repository = InMemoryStatisticsRepository(categoryFinder)
            delegatees[learningLanguageRepository.get()] = repository
        }
        return repository
    }

    override val allStatistics: AllStatistics
        get() = getLearningLanguageReader().allStatistics

    override fun addTermTestResult(termTestResult: TermTestResult) {
        getLearningLanguageReader().addTermTestResult(termTestResult)
    }
}
