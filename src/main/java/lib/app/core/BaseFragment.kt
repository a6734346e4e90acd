/*
 * A fragment base whose loadData hook does nothing unless a subclass overrides it.
 */
package lib.app.core

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    open fun loadData() {}
}
