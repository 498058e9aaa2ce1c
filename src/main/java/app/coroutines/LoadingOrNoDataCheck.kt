/*
 * True while the buildings resource is loading or holds null data, such as an error emitted with
 * null.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

class LoadingOrNoDataCheck(private val buildingsResource: Resource<*>) {
    operator fun invoke(): Boolean {
        return buildingsResource.status == Status.LOADING || buildingsResource.data == null
    }
}
