/*
 * True when the user info resource is loading or its data is null, including a null user info.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

class LoadingOrNoDataCheckAlt(private val userInfoResource: Resource<*>) {
    operator fun invoke(): Boolean {
        return userInfoResource.status == Status.LOADING || userInfoResource.data == null
    }
}
