/*
 * Describes an article's company; toDataEntity copies each field unchanged into ArticleCompany.
 */
package com.brilatix.entities.homecontent

import com.brilatix.app.data.homecontent.entities.ArticleCompany

import java.io.Serializable

/**
 * id alone is non-null; the other fields may be null and pass through as they are.
 */
data class ArticleCompanyEntity(
    val id: Long,
    val name: String?,
    val uuid: String?,
    val statementDescriptor: String?,
    val logoUrl: String?
) : Serializable {

    fun toDataEntity(): ArticleCompany = ArticleCompany(
        id = id,
        name = name,
        uuid = uuid,
        statementDescriptor = statementDescriptor,
        logoUrl = logoUrl
    )
}
