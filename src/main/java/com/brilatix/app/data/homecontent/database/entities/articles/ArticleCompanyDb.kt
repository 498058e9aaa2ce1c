package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.brilatix.app.data.homecontent.entities.ArticleCompany

/**
 * Room row for a company attached to an article, keyed by the company id and the article id, so
 * each article keeps its own row for a company other articles point to as well.
 */
@Entity(tableName = "article_companies", primaryKeys = ["id", "article_id"])
class ArticleCompanyDb(
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "name")
    val name: String? = "",

    @ColumnInfo(name = "uuid")
    val uuid: String? = "",

    @ColumnInfo(name = "statement_descriptor")
    val statementDescriptor: String? = "",

    @ColumnInfo(name = "logo_url")
    val logoUrl: String? = "",

    @ColumnInfo(name = "article_id")
    val articleId: Long = 0L
) {

    /**
     * The article id is not part of the domain model, so callers pass it here to link the row;
     * left at 0 the row belongs to no article.
     */
    constructor(company: ArticleCompany, articleId: Long = 0L) : this(
        company.id, company.name, company.uuid, company.statementDescriptor, company.logoUrl, articleId
    )

    fun toDataEntity() = ArticleCompany(id, name, uuid, statementDescriptor, logoUrl)
}
