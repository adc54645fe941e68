/*
 * Records one game session as two sets of term codes, correct and incorrect, plus a start and end
 * timestamp for each term, and converts all of it to and from java.util.Properties. A result is
 * either created empty and filled by addTerm as terms are answered, or rebuilt by the internal
 * Properties constructor from keys written by toProperties. The public term sets are read-only
 * views over private mutable sets, and both sets share the two timestamp maps.
 * endTimestampInMillis keeps Long.MIN_VALUE until something assigns it.
 */
package com.sybeno.tkl.service.api.testresult

import com.sybeno.tkl.service.api.domain.Category
import java.util.Properties

class CorrectAndIncorrectTermsGameResultV1(
    val learningLanguageCode: String,
    val game: GameWithResult,
    val categoryCode: String,
    val totalNumberOfTerms: Int,
    val startTimestampInMillis: Long,
    val childDisplayName: String?,
    val childUsername: String?
) : GameResult {

    /**
     * correctTermCodes is this same set object typed as read-only, so it reflects every later
     * addTerm call.
     */
    private val mutableCorrectTermCodes = mutableSetOf<String>()
    val correctTermCodes: Set<String> = mutableCorrectTermCodes

    private val mutableIncorrectTermCodes = mutableSetOf<String>()
    val incorrectTermCodes: Set<String> = mutableIncorrectTermCodes

    /**
     * Keyed by term code only. A code in both sets has a single entry, and the last addTerm for it
     * wins.
     */
    internal val termStartTimestampsInMillis = mutableMapOf<String, Long>()
    internal val termEndTimestampsInMillis = mutableMapOf<String, Long>()

    /**
     * Long.MIN_VALUE means no end has been recorded yet. toProperties writes whatever value is
     * held.
     */
    override var endTimestampInMillis = Long.MIN_VALUE

    init {
        // Rejects 0 or negative totals with IllegalStateException. This applies equally when the
        // value comes from properties.
        check(1 <= totalNumberOfTerms) { "The total number of terms must be greater than or equal to 1." }
    }

    /**
     * Keys come from each member's property name. childUsername is read by its literal key, and
     * the display name goes through the fallback reader.
     */
    internal constructor(properties: Properties) : this(
        learningLanguageCode = properties.readString(CorrectAndIncorrectTermsGameResultV1::learningLanguageCode),
        game = GameWithResult.valueOf(properties.readString(CorrectAndIncorrectTermsGameResultV1::game)),
        categoryCode = properties.readString(CorrectAndIncorrectTermsGameResultV1::categoryCode),
        totalNumberOfTerms = properties.readInt(CorrectAndIncorrectTermsGameResultV1::totalNumberOfTerms),
        startTimestampInMillis = properties.readLong(CorrectAndIncorrectTermsGameResultV1::startTimestampInMillis),
        childDisplayName = properties.readChildName(),
        childUsername = properties.readOptionalString("childUsername")

    ) {
        mutableCorrectTermCodes.addAll(properties.readStringList(CorrectAndIncorrectTermsGameResultV1::correctTermCodes))
        // Runs only after the set is filled, because loadTermsTimestamps reads timestamps just for
        // the codes already in the collection.
        loadTermsTimestamps(properties, mutableCorrectTermCodes)
        mutableIncorrectTermCodes.addAll(properties.readStringList(CorrectAndIncorrectTermsGameResultV1::incorrectTermCodes))
        loadTermsTimestamps(properties, mutableIncorrectTermCodes)
        endTimestampInMillis = properties.readLong(CorrectAndIncorrectTermsGameResultV1::endTimestampInMillis)
    }

    /**
     * For each code, reads one start and one end value under the member's key suffixed with that
     * code.
     */
    private fun loadTermsTimestamps(properties: Properties, collection: Collection<String>) {
        for (termCode in collection) {
            termStartTimestampsInMillis[termCode] =
                properties.readLong(CorrectAndIncorrectTermsGameResultV1::termStartTimestampsInMillis, termCode)
            termEndTimestampsInMillis[termCode] =
                properties.readLong(CorrectAndIncorrectTermsGameResultV1::termEndTimestampsInMillis, termCode)
        }
    }

    /**
     * No duplicate check. Repeating a code overwrites its timestamps. Adding it again with the
     * opposite isCorrect leaves it in both sets, so numberOfTestedTerms counts it twice.
     */
    fun addTerm(termCode: String, isCorrect: Boolean, termStartTimestampInMillis: Long, termEndTimestampInMillis: Long) {
        val termCodes: MutableSet<String> = if (isCorrect) {
            mutableCorrectTermCodes
        } else {
            mutableIncorrectTermCodes
        }
        termCodes.add(termCode)
        termStartTimestampsInMillis[termCode] = termStartTimestampInMillis
        termEndTimestampsInMillis[termCode] = termEndTimestampInMillis
    }

    override val hasFinishedFirstItem: Boolean
        get() = 0 < numberOfTestedTerms

    /**
     * Example: 3 correct and 1 incorrect give 4. Nothing caps this at totalNumberOfTerms.
     */
    val numberOfTestedTerms: Int
        get() =
            correctTermCodes.size + incorrectTermCodes.size

    /**
     * Example: start 1000 and end 4500 give 3500. The call throws IllegalStateException if either
     * timestamp is missing.
     */
    fun getTermDurationInMillis(termCode: String): Long =
        getTermEndTimestampInMillis(termCode) - getTermStartTimestampInMillis(termCode)

    fun getTermEndTimestampInMillis(termCode: String): Long =
        termEndTimestampsInMillis[termCode]
            ?: throw IllegalStateException("No end timestamp for: $termCode")

    fun getTermStartTimestampInMillis(termCode: String): Long =
        termStartTimestampsInMillis[termCode]
            ?: throw IllegalStateException("No start timestamp for: $termCode")

    /**
     * Plain string equality between the stored code and category.name, so the match is exact and
     * case-sensitive.
     */
    override fun hasCategory(category: Category): Boolean =
        this.categoryCode == category.name


    override fun isGame(game: GameWithResult): Boolean =
        this.game == game

    override fun toProperties(): Properties =
        Properties().apply {
            writeString(CorrectAndIncorrectTermsGameResultV1::learningLanguageCode, learningLanguageCode)
            writeString(CorrectAndIncorrectTermsGameResultV1::game, game.name)
            writeString(CorrectAndIncorrectTermsGameResultV1::categoryCode, categoryCode)
            writeInt(CorrectAndIncorrectTermsGameResultV1::totalNumberOfTerms, totalNumberOfTerms)
            writeLong(CorrectAndIncorrectTermsGameResultV1::startTimestampInMillis, startTimestampInMillis)
            writeStringList(CorrectAndIncorrectTermsGameResultV1::correctTermCodes, correctTermCodes)
            writeStringList(CorrectAndIncorrectTermsGameResultV1::incorrectTermCodes, incorrectTermCodes)
            writeLong(CorrectAndIncorrectTermsGameResultV1::endTimestampInMillis, endTimestampInMillis)
            // A null display name is written as an empty string, whereas a null username writes no
            // key at all.
            writeString(CorrectAndIncorrectTermsGameResultV1::childDisplayName, childDisplayName ?: "")
            childUsername?.let { writeString(CorrectAndIncorrectTermsGameResultV1::childUsername, it) }
            // Each timestamp is written under the member key with the term code as suffix, the
            // layout loadTermsTimestamps reads back.
            for ((termCode, timestamp) in termStartTimestampsInMillis) {
                writeLong(
                    CorrectAndIncorrectTermsGameResultV1::termStartTimestampsInMillis,
                    suffix = termCode,
                    value = timestamp
                )
            }
            for ((termCode, timestamp) in termEndTimestampsInMillis) {
                writeLong(
                    CorrectAndIncorrectTermsGameResultV1::termEndTimestampsInMillis,
                    suffix = termCode,
                    value = timestamp
                )
            }
        }


    companion object {
        // Falls back to the "name" key when "childDisplayName" is absent.
        private fun Properties.readChildName(): String? {
            // The newer key takes precedence whenever it is present.
            val first = readOptionalString("childDisplayName")
            if (first != null) return first
            return readOptionalString("name")
        }
    }
}
