package callbacks

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.shared.StatusResponseEntity
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class UpdatePasswordErrorTextTest {

    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    @Test
    fun eachRejectedUpdateShowsTheLocalizedTextOfItsStatusUnderTheNewPassword() {
        val shown = mutableListOf<String>()
        for (code in listOf(406, 409, 422, 500)) {
            val repository = fake<UserInfoRepository> { name ->
                when (name) {
                    "getUserId" -> 7L
                    "updatePassword" -> throw HttpException(Response.error<Any>(code, "".toResponseBody()))
                    else -> null
                }
            }
            val strings = object : LocalizedStringsProvider {
                override fun getValue(key: String, success: (String) -> Unit) = success("text of $key")
                override fun getValues(keys: List<String>, success: (Map<String, String>) -> Unit) = Unit
            }
            val dispatchers = object : DispatchersProvider {
                override val io = Dispatchers.Unconfined
                override val main = Dispatchers.Unconfined
                override val default = Dispatchers.Unconfined
            }
            val presenter = UpdatePasswordPresenter(repository, strings, fake<TrackRepository> { null },
                CoroutineScope(Dispatchers.Unconfined), dispatchers)
            presenter.bindView(object : UpdatePasswordContract.View {
                override fun onPasswordUpdateSuccess(updatePasswordResponse: StatusResponseEntity) = Unit
                override fun onPasswordUpdateError() = Unit
                override fun showNewPasswordAlreadyUsedError(errorText: String) { shown += errorText }
                override fun getLocalizationKeys(): List<String> = emptyList()
                override fun setLocalization(texts: Map<String, String>) = Unit
                override fun showLoading() = Unit
                override fun hideLoading() = Unit
            })

            presenter.handleUpdatePasswordClick("old", "new")
        }

        assertEquals(
            listOf(
                "text of password_current_password_not_valid",
                "text of password_enter_new_password_old_password_cant_reused",
                "text of password_new_password_not_valid",
                "text of Valid_input"
            ),
            shown
        )
    }
}
