/*
 * Declares a Target that is bound to, and exposes, an Android View.
 */
package coil.target

import android.view.View

interface ViewTarget<out T : View> : Target {
    val view: T
}
