/*
 * Stores and loads the side records that hang off an article in Room: attachable, cache control
 * with its hints, tracing with its execution and resolvers, company, offer rules and offer
 * claimers. Every abstract method is a single Room insert or select, and the concrete save and
 * read helpers combine them into small trees. Saves go parent first, because the row id each
 * insert returns becomes the link stored in the child rows, and reads follow the same links back
 * down. Offer rules and claimers are keyed by the article's uuid string, while the other records
 * are keyed by the numeric article id.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.homecontent.database.entities.articles.ArticleCompanyDb
import com.brilatix.app.data.homecontent.database.entities.articles.AttachableDb
import com.brilatix.app.data.homecontent.database.entities.articles.CacheControlDb
import com.brilatix.app.data.homecontent.database.entities.articles.ClaimerDb
import com.brilatix.app.data.homecontent.database.entities.articles.ExecutionDb
import com.brilatix.app.data.homecontent.database.entities.articles.HintDb
import com.brilatix.app.data.homecontent.database.entities.articles.OfferRulesDb
import com.brilatix.app.data.homecontent.database.entities.articles.ResolverDb
import com.brilatix.app.data.homecontent.database.entities.articles.TracingDb
import com.brilatix.app.data.homecontent.entities.Attachable
import java.io.IOException

/**
 * Declared abstract so Room generates the query methods while the concrete helpers below share
 * them; EventsDao extends this class to inherit all of them.
 */
@Dao
abstract class ArticleExtensionsDao {

    /**
     * REPLACE deletes any row that clashes on a unique key and inserts the new one; the returned
     * Long is the row id of the inserted row.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAttachable(attachable: AttachableDb): Long

    /**
     * LIMIT 1 means only the first matching row comes back when one article has several
     * attachables.
     */
    @Transaction
    @Query("select * from attachable WHERE article_id = :articleId LIMIT 1")
    abstract fun getAttachable(articleId: Long): AttachableDb

    fun readAttachable(articleId: Long) = getAttachable(articleId)

    /**
     * The stored row is keyed by the attachable's uuid and the given article id.
     */
    fun saveAttachable(articleId: Long, attachable: Attachable) {
        insertAttachable(
            AttachableDb(attachable, articleId)
        )
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCacheControl(cacheControl: CacheControlDb): Long

    @Transaction
    @Query("select * from cache_controls")
    abstract fun getCacheControls(): List<CacheControlDb>

    @Transaction
    @Query("select * from cache_controls WHERE article_id = :postId LIMIT 1")
    abstract fun getCacheControl(postId: Long): CacheControlDb

    /**
     * Rebuilds the stored row so that its hints field holds every hint whose cache_control_id
     * equals the stored row's id; for example, cache control 7 gets the hints with
     * cache_control_id 7. The articleId is taken from the argument, not from the stored row.
     */
    @Throws(IOException::class)
    fun readPostCacheControl(articleId: Long): CacheControlDb {
        val cacheControl = getCacheControl(articleId)
        return CacheControlDb(
            id = cacheControl.id,
            version = cacheControl.version,
            hints = getHints(cacheControl.id),
            articleId = articleId
        )
    }

    fun saveCacheControl(articleId: Long, cacheControl: CacheControlDb) {
        // The row id returned here, rather than any id carried by the argument, is what links the
        // hints written below to this cache control.
        val databaseId = insertCacheControl(
            CacheControlDb(
                cacheControl.toDataEntity(),
                articleId
            )
        )
        // A null hint list writes no hints, and map is used only for its inserts, so its result is
        // dropped. Each insert is its own Room call, and this method opens no transaction of its
        // own around them.
        cacheControl.hints?.map {
            insertHint(
                HintDb(
                    it.toDataEntity(),
                    databaseId
                )
            )
        }
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHint(hint: HintDb): Long

    /**
     * Child lookup used by readPostCacheControl; the overload below, which takes no argument,
     * returns the hints of every cache control.
     */
    @Transaction
    @Query("select * from hints WHERE cache_control_id = :cacheControlId")
    @Throws(IOException::class)
    abstract fun getHints(cacheControlId: Long): List<HintDb>

    @Transaction
    @Query("select * from hints")
    @Throws(IOException::class)
    abstract fun getHints(): List<HintDb>

    @Transaction
    @Query("select * from hints WHERE cache_control_id = :cacheControlId LIMIT 1")
    @Throws(IOException::class)
    abstract fun getHint(cacheControlId: Long): HintDb

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHints(hint: List<HintDb>): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTracing(tracing: TracingDb): Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExecution(execution: ExecutionDb): Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertResolver(resolver: ResolverDb): Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertResolvers(resolvers: List<ResolverDb>): List<Long>

    @Transaction
    @Query("select * from tracings")
    abstract fun getTracings(): List<TracingDb>

    @Transaction
    @Query("select * from executions")
    abstract fun getExecutions(): List<ExecutionDb>

    @Transaction
    @Query("select * from resolvers")
    @Throws(IOException::class)
    abstract fun getResolvers(): List<ResolverDb>

    @Transaction
    @Query("select * from tracings WHERE article_id = :postId LIMIT 1")
    abstract fun getTracing(postId: Long): TracingDb

    /**
     * Returns a three-level tree: the stored tracing, then its execution loaded through
     * readPostExecution by the tracing's row id, then that execution's resolvers.
     */
    @Throws(IOException::class)
    fun readPostTracing(articleId: Long): TracingDb {
        val tracing = getTracing(articleId)
        return TracingDb(
            id = tracing.id,
            version = tracing.version,
            startTime = tracing.startTime,
            endTime = tracing.endTime,
            duration = tracing.duration,
            execution = readPostExecution(tracing.id),
            articleId = articleId
        )
    }

    fun saveTracing(articleId: Long, tracing: TracingDb) {
        // Insert order matters: the tracing row id becomes the execution's tracing link, and the
        // execution row id becomes each resolver's execution link.
        val databaseId = insertTracing(
            TracingDb(tracing.toDataEntity(), articleId)
        )
        // Without an execution, nothing else is written; with an execution but null resolvers,
        // only the execution row is added.
        tracing.execution?.let {
            val executionId = insertExecution(
                ExecutionDb(tracing.execution.toDataEntity(), databaseId)
            )
            it.resolvers?.map { resolver ->
                ResolverDb(resolver.toDataEntity(), executionId)
            }?.let { resolvers ->
                insertResolvers(resolvers)
            }
        }
    }

    @Transaction
    @Query("select * from resolvers WHERE execution_id = :executionId")
    @Throws(IOException::class)
    abstract fun getResolvers(executionId: Long): List<ResolverDb>

    @Transaction
    @Query("select * from resolvers WHERE execution_id = :executionId LIMIT 1")
    @Throws(IOException::class)
    abstract fun getResolver(executionId: Long): ResolverDb

    @Transaction
    @Query("select * from executions WHERE tracing_id = :tracingId LIMIT 1")
    abstract fun getExecution(tracingId: Long): ExecutionDb

    /**
     * Keeps the stored execution id and attaches every resolver whose execution_id matches it, as
     * one list.
     */
    @Throws(IOException::class)
    fun readPostExecution(tracingId: Long): ExecutionDb {
        val execution = getExecution(tracingId)
        return ExecutionDb(
            id = execution.id,
            resolvers = getResolvers(execution.id),
            tracingId = tracingId
        )
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCompany(company: ArticleCompanyDb): Long

    @Transaction
    @Query("select * from article_companies WHERE article_id = :eventId LIMIT 1")
    abstract fun getCompany(eventId: Long): ArticleCompanyDb

    /**
     * The company is copied with the given article id before the REPLACE insert.
     */
    fun saveArticleCompany(articleId: Long, company: ArticleCompanyDb) {
        insertCompany(ArticleCompanyDb(company.toDataEntity(), articleId))
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOfferRule(rule: OfferRulesDb): Long

    /**
     * Returns every rule for the uuid; saveOfferRule adds one row per value.
     */
    @Transaction
    @Query("select * from offer_rules WHERE article_uuid = :articleUuid")
    abstract fun getOfferRules(articleUuid: String): List<OfferRulesDb>

    fun readOfferRules(articleUuid: String) = getOfferRules(articleUuid)

    fun saveOfferRule(articleUuid: String, value: String) {
        insertOfferRule(OfferRulesDb(value, articleUuid))
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOfferClaimer(claimerDb: ClaimerDb): Long

    @Transaction
    @Query("select * from offer_claimers WHERE article_uuid = :articleUuid")
    abstract fun getOfferClaimers(articleUuid: String): List<ClaimerDb>

    fun readOfferClaimers(articleUuid: String) = getOfferClaimers(articleUuid)

    /**
     * Follows the same pattern as saveOfferRule, writing one claimer row per value into
     * offer_claimers.
     */
    fun saveOfferClaimer(articleUuid: String, value: String) {
        insertOfferClaimer(ClaimerDb(value, articleUuid))
    }
}
