/*
 * Passes a caller-built Intent through unchanged and wraps the returned code and data Intent in an
 * ActivityResult, with no synchronous shortcut.
 */
package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResultContract : ActivityContract<Intent, ActivityResult>() {

    companion object ResultContractCompanion

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}
