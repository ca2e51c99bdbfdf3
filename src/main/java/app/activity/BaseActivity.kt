/*
 * Passes every instance to LocaleUtils.register while it is still being constructed.
 */
package app.activity

import androidx.appcompat.app.AppCompatActivity
import app.util.LocaleUtils

open class BaseActivity : AppCompatActivity(){

    init {
        LocaleUtils.register(this)
    }

}
