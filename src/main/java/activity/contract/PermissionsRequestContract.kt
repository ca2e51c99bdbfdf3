/*
 * Turns an array of permission names into a request Intent and reads back a map from each name to
 * whether it was granted. Before launching, getSynchronousResult answers directly when nothing is
 * asked or every permission is already held, so the Intent path runs only when some grant is
 * missing.
 */
package activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionsRequestContract : ActivityContract<Array<String>, Map<String, Boolean>>() {

    companion object PermissionsContractCompanion {
        fun createIntent(input: Array<String>): Intent =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun createIntent(context: Context, input: Array<String>): Intent =
        PermissionsContractCompanion.createIntent(input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SyncResult<Map<String, Boolean>>? {
        // An empty request needs no dialog, so it resolves at once to an empty map.
        if (input.isEmpty()) {
            return SyncResult(emptyMap())
        }

        val allGranted = input.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        // A single missing grant returns null, so the whole array goes through the Intent,
        // including permissions already held.
        return if (allGranted) SyncResult(input.associateWith { true }) else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }

        if (intent == null) {
            return emptyMap()
        }

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }

        // zip stops at the shorter array, so names [A, B] with results [GRANTED] yield just
        // {A=true}.
        return permissions.zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }
}
