/*
 * Persists one user's profile across several Room tables and rebuilds the nested model from them.
 * saveResource splits a UserInfoDb into a user row, an optional account row, role rows, permission
 * rows and one permission-role row per permission. Each child is linked through the row id
 * returned by the insert one level above it. readResource follows the same links downward. The
 * single-column reads and updates have no WHERE clause, so they act on every user_info row, which
 * fits getUserInfo reading one row with LIMIT 1. clearUserInfoDatabase empties every table listed
 * here.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.shared.database.entities.BuildingDb
import com.brilatix.app.data.shared.database.entities.CompanyDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb

/**
 * Abstract so that Room generates the query and insert bodies; readResource, saveResource and
 * clearUserInfoDatabase have bodies and only call the generated members.
 */
@Dao
abstract class UserInfoDao {

    /**
     * Builds the nested user model from the flat tables. It reads the single user row, its roles,
     * each role's permissions, and each permission's single role row. This costs one query per
     * role plus two per permission, so large role sets mean many round trips. The reads run
     * inside one transaction, so a save cannot mix old and new rows into the result.
     */
    @Transaction
    open suspend fun readResource(): UserInfoDb {
        // LIMIT 1 makes this the first stored user row; its id is the key for the role and account
        // lookups below.
        val userInfo = getUserInfo()
        val userId = userInfo.id

        // Roles are found by user_id, and each role's own id is then used to fetch its
        // permissions, so the result nests as user, roles, permissions, permission-role.
        val roles = getUserInfoRoles(userId)
            .map { rolesDb ->
                val permissions = getUserInfoRolesPermissions(rolesDb.id)
                    .map { rolesPermissionDb ->
                        UserInfoRolePermissionDb(
                            id = rolesPermissionDb.id,
                            name = rolesPermissionDb.name,
                            displayName = rolesPermissionDb.displayName,
                            description = rolesPermissionDb.description,
                            createdAt = rolesPermissionDb.createdAt,
                            updatedAt = rolesPermissionDb.updatedAt,
                            deletedAt = rolesPermissionDb.deletedAt,
                            permissionRole = getUserInfoRolesPermissionsRole(rolesPermissionDb.id),
                            roleId = rolesPermissionDb.roleId,
                        )
                    }
                // A new role object is built so that the permissions list read above replaces
                // whatever the role row itself carries.
                UserInfoRoleDb(
                    id = rolesDb.id,
                    uuid = rolesDb.uuid,
                    name = rolesDb.name,
                    displayName = rolesDb.displayName,
                    description = rolesDb.description,
                    global = rolesDb.global,
                    createdAt = rolesDb.createdAt,
                    updatedAt = rolesDb.updatedAt,
                    deletedAt = rolesDb.deletedAt,
                    permissions = permissions,
                    userId = rolesDb.userId,
                )
            }

        // The return type is nullable, so a user with no stored account row gets a null account
        // instead of a failure.
        val account = getUserInfoAccount(userId)

        // Every scalar field is copied from the stored row, while roles and account are taken from
        // the separate child-table reads.
        return UserInfoDb(
            id = userInfo.id,
            uuid = userInfo.uuid,
            slug = userInfo.slug,
            firstName = userInfo.firstName,
            lastName = userInfo.lastName,
            description = userInfo.description,
            email = userInfo.email,
            avatarUrl = userInfo.avatarUrl,
            heroImageUrl = userInfo.heroImageUrl,
            companyUuid = userInfo.companyUuid,
            jobTitle = userInfo.jobTitle,
            phone = userInfo.phone,
            address1 = userInfo.address1,
            address2 = userInfo.address2,
            city = userInfo.city,
            state = userInfo.state,
            zipCode = userInfo.zipCode,
            latitude = userInfo.latitude,
            longitude = userInfo.longitude,
            twitterHandle = userInfo.twitterHandle,
            linkedInHandle = userInfo.linkedInHandle,
            angelListHandle = userInfo.angelListHandle,
            facebookHandle = userInfo.facebookHandle,
            hidUserId = userInfo.hidUserId,
            website = userInfo.website,
            signUpAppBrand = userInfo.signUpAppBrand,
            confirmed = userInfo.confirmed,
            test = userInfo.test,
            rememberToken = userInfo.rememberToken,
            lastSeenIp = userInfo.lastSeenIp,
            lastSeenAt = userInfo.lastSeenAt,
            bornAt = userInfo.bornAt,
            stripeCustomerId = userInfo.stripeCustomerId,
            stripeAccountId = userInfo.stripeAccountId,
            layeredAt = userInfo.layeredAt,
            createdAt = userInfo.createdAt,
            updatedAt = userInfo.updatedAt,
            deletedAt = userInfo.deletedAt,
            hqo = userInfo.hqo,
            pm = userInfo.pm,
            roles = roles,
            defaultBuildingUuid = userInfo.defaultBuildingUuid,
            account = account,
            selectedBuildingUuid = userInfo.selectedBuildingUuid,
            selectedPaymentId = userInfo.selectedPaymentId,
            termsAccepted = userInfo.termsAccepted,
        )
    }

    /**
     * Stores the user row, then the account and roles that refer to it. Each child row is keyed by
     * the id that insertUserInfo returns, so the user row must be written first. When roles are
     * given, the stored roles and permissions are cleared first, so earlier child rows do not stay
     * behind.
     */
    @Transaction
    open suspend fun saveResource(user: UserInfoDb): Long {
        // Blank or missing values fall back to what is already stored
        val primaryBuildingUuid = user.defaultBuildingUuid?.takeIf { it.isNotBlank() }
            ?: getPrimaryBuildingUuid()
        // The same blank rule as the primary building: a selectedBuildingUuid of "" or "  " keeps
        // the stored selection, while "abc" replaces it.
        val selectedBuildingUuid = user.selectedBuildingUuid?.takeIf { it.isNotBlank() }
            ?: getSelectedBuildingUuid()

        // A Long has no blank form, so only null falls back to the stored id; a value of 0 is
        // saved as given.
        val selectedPaymentId = user.selectedPaymentId ?: getSelectedPaymentId()

        // With REPLACE, a conflicting user row is removed and written again, and the returned Long
        // is the new row id that the children below are keyed by.
        val userInfoId = insertUserInfo(
            UserInfoDb(
                id = user.id,
                uuid = user.uuid,
                slug = user.slug,
                firstName = user.firstName,
                lastName = user.lastName,
                description = user.description,
                email = user.email,
                avatarUrl = user.avatarUrl,
                heroImageUrl = user.heroImageUrl,
                companyUuid = user.companyUuid,
                jobTitle = user.jobTitle,
                phone = user.phone,
                address1 = user.address1,
                address2 = user.address2,
                city = user.city,
                state = user.state,
                zipCode = user.zipCode,
                latitude = user.latitude,
                longitude = user.longitude,
                twitterHandle = user.twitterHandle,
                linkedInHandle = user.linkedInHandle,
                angelListHandle = user.angelListHandle,
                facebookHandle = user.facebookHandle,
                hidUserId = user.hidUserId,
                website = user.website,
                signUpAppBrand = user.signUpAppBrand,
                confirmed = user.confirmed,
                test = user.test,
                rememberToken = user.rememberToken,
                lastSeenIp = user.lastSeenIp,
                lastSeenAt = user.lastSeenAt,
                bornAt = user.bornAt,
                stripeCustomerId = user.stripeCustomerId,
                stripeAccountId = user.stripeAccountId,
                layeredAt = user.layeredAt,
                createdAt = user.createdAt,
                updatedAt = user.updatedAt,
                deletedAt = user.deletedAt,
                hqo = user.hqo,
                pm = user.pm,
                roles = user.roles,
                defaultBuildingUuid = primaryBuildingUuid,
                account = user.account,
                selectedBuildingUuid = selectedBuildingUuid,
                selectedPaymentId = selectedPaymentId,
                termsAccepted = user.termsAccepted,
            )
        )

        // A null account writes nothing, and no account clear runs in this method, so the
        // previously stored account row is kept.
        user.account?.let { account ->
            insertUserInfoAccount(
                // Positional, so the primary (userId, id, landlord) constructor is the one chosen.
                UserInfoAccountDb(userInfoId, account.id, account.landlord)
            )
        }

        // The three deletes empty whole tables, not just this user's rows. With roles =
        // emptyList() everything is cleared and nothing is inserted; with roles = null all three
        // tables stay as they were.
        if (user.roles != null) {
            clearUserInfoRole()
            clearUserInfoRolePermission()
            clearUserInfoRolePermissionRole()
        }
        // Each role is stored with userId set to the user row id, and the id returned for the role
        // becomes the roleId of its permissions.
        user.roles?.forEach { role ->
            val roleId = insertUserInfoRole(
                UserInfoRoleDb(
                    role = role.toDataEntity(),
                    userId = userInfoId
                )
            )

            // A role whose permissions are null stores its role row with no permission rows under
            // it.
            role.permissions?.forEach { rolePermission ->
                val permissionId = insertUserInfoRolesPermission(
                    UserInfoRolePermissionDb(
                        permission = rolePermission.toDataEntity(),
                        roleId = roleId
                    )
                )
                // One permission-role row is inserted for every permission, keyed by that
                // permission's row id. When the permission has no permissionRole, null is passed
                // through to the constructor.
                insertUserInfoRolesPermissionsRole(
                    UserInfoRolePermissionRoleDb(
                        permissionRole = rolePermission.permissionRole?.toDataEntity(),
                        rolePermissionId = permissionId
                    )
                )
            }
        }
        // This is the row id of the user insert, not the user's uuid.
        return userInfoId
    }

    /**
     * Returns the first row only; readResource depends on this to choose the user it rebuilds.
     */
    @Query("select * from user_info LIMIT 1")
    @Transaction
    abstract suspend fun getUserInfo(): UserInfoDb

    /**
     * With no LIMIT, Room takes the value from the first row. A nullable return gives null when
     * the table is empty or the column is null, which lets saveResource fall back to a null
     * default.
     */
    @Query("select default_building_uuid from user_info")
    @Transaction
    abstract suspend fun getPrimaryBuildingUuid(): String?

    @Query("select selected_building_uuid from user_info")
    @Transaction
    abstract suspend fun getSelectedBuildingUuid(): String?

    @Query("select selected_payment_id from user_info")
    @Transaction
    abstract suspend fun getSelectedPaymentId(): Long?

    @Query("select * from user_info_role WHERE user_id = :userId")
    @Transaction
    abstract suspend fun getUserInfoRoles(userId: Long): List<UserInfoRoleDb>

    /**
     * Holds every permission of one role; the list is empty when the role has none.
     */
    @Query("select * from user_info_role_permission WHERE role_id = :roleId")
    @Transaction
    abstract suspend fun getUserInfoRolesPermissions(roleId: Long): List<UserInfoRolePermissionDb>

    /**
     * LIMIT 1 keeps one permission-role row per permission, which matches saveResource inserting
     * exactly one per permission.
     */
    @Query("select * from user_info_role_permission_role WHERE role_permission_id = :rolePermissionId LIMIT 1")
    @Transaction
    abstract suspend fun getUserInfoRolesPermissionsRole(rolePermissionId: Long): UserInfoRolePermissionRoleDb

    /**
     * Buildings are looked up by user_id; the list is empty when none are stored.
     */
    @Query("select * from building WHERE user_id = :userId")
    @Transaction
    abstract suspend fun getBuildings(userId: Long): List<BuildingDb>

    /**
     * Nullable, so a user without a company row yields null.
     */
    @Query("select * from user_info_company WHERE user_id = :userId LIMIT 1")
    @Transaction
    abstract suspend fun getCompany(userId: Long): CompanyDb?

    @Query("select * from user_info_account WHERE user_id = :userId")
    @Transaction
    abstract suspend fun getUserInfoAccount(userId: Long): UserInfoAccountDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfo(user: UserInfoDb): Long

    /**
     * The returned role row id is what saveResource passes on as roleId to the permission rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfoRole(role: UserInfoRoleDb): Long

    /**
     * Returns one row id per building, in the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertBuildings(buildings: List<BuildingDb>): List<Long>

    /**
     * The returned id links the permission-role row written right after it in saveResource.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfoRolesPermission(rolesPermission: UserInfoRolePermissionDb): Long

    /**
     * REPLACE means a permission-role row with a conflicting key replaces the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfoRolesPermissionsRole(permissionRole: UserInfoRolePermissionRoleDb): Long

    /**
     * REPLACE overwrites a company row whose key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertCompany(company: CompanyDb): Long

    /**
     * Called by saveResource with the user row id as userId, so the account follows the user row
     * it was saved with.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUserInfoAccount(userInfoAccountDb: UserInfoAccountDb): Long

    /**
     * Sets the default building on every user_info row, since the query has no WHERE clause.
     */
    @Query("UPDATE user_info SET default_building_uuid = :uuid")
    @Transaction
    abstract suspend fun updatePrimaryBuildingUuid(uuid: String)

    /**
     * Overwrites the selected building on every row; saveResource keeps this value when it is
     * later given a blank selection.
     */
    @Query("UPDATE user_info SET selected_building_uuid = :uuid")
    @Transaction
    abstract suspend fun updateSelectedBuildingUuid(uuid: String)

    /**
     * Copies each row's default into its selection, so after a reset a default of null also leaves
     * the selection null.
     */
    @Query("UPDATE user_info SET selected_building_uuid = default_building_uuid")
    @Transaction
    abstract suspend fun resetSelectedBuildingUuid()

    /**
     * Overwrites the stored payment id, which saveResource then keeps whenever it is given a null
     * selectedPaymentId.
     */
    @Query("UPDATE user_info SET selected_payment_id = :id")
    @Transaction
    abstract suspend fun updateSelectedPaymentId(id: Long)

    /**
     * Empties all six tables in turn, including building, which saveResource never writes. The
     * account table is cleared here, unlike in saveResource.
     */
    suspend fun clearUserInfoDatabase() {
        clearUserInfo()
        clearBuilding()
        clearUserInfoRole()
        clearUserInfoRolePermission()
        clearUserInfoRolePermissionRole()
        clearUserInfoAccount()
    }

    /**
     * Deletes every user row, so getUserInfo has nothing to return until saveResource runs again.
     */
    @Query("delete from user_info")
    abstract suspend fun clearUserInfo()

    /**
     * The building table is cleared only through clearUserInfoDatabase.
     */
    @Query("delete from building")
    abstract suspend fun clearBuilding()

    /**
     * saveResource calls this together with the two clears below whenever non-null roles are
     * saved.
     */
    @Query("delete from user_info_role")
    abstract suspend fun clearUserInfoRole()

    /**
     * Removes the permissions of all roles, not only those of a single role.
     */
    @Query("delete from user_info_role_permission")
    abstract suspend fun clearUserInfoRolePermission()

    /**
     * Empties the lowest level of the role tree, which is also the table that
     * getUserInfoRolesPermissionsRole reads.
     */
    @Query("delete from user_info_role_permission_role")
    abstract suspend fun clearUserInfoRolePermissionRole()

    /**
     * Called only from clearUserInfoDatabase; saving a user never removes an account row.
     */
    @Query("delete from user_info_account")
    abstract suspend fun clearUserInfoAccount()
}
