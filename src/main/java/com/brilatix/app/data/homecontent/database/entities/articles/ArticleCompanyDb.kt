package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.ArticleCompany

/**
 * Room row for a company attached to an article; the primary key comes from the company itself, so
 * a second article pointing to the same company id collides with the first row.
 */
@Entity(tableName = "article_companies")
class ArticleCompanyDb(
    @PrimaryKey(autoGenerate = false)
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
