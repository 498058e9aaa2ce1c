/*
 * Reports whether the buildings resource is loading; its data is not checked.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

class LoadingCheckOnly(private val buildingsResource: Resource<*>) {
    operator fun invoke(): Boolean {
        return buildingsResource.status == Status.LOADING
    }
}
