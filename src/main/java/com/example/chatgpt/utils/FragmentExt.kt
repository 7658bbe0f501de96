package com.example.chatgpt.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Shows replace in frameId of the activity, tagged with its class name. isAdd puts it over the
 * current content instead of replacing it; isAnimation plays the open/close transition.
 */
fun replaceFragment(
    activity: FragmentActivity,
    frameId: Int,
    replace: Fragment,
    addToBackStack: Boolean = true,
    isAnimation: Boolean = false,
    allowStateLoss: Boolean = false,
    isAdd: Boolean = false
) {
    // The class name serves as both tag and back-stack name, so two fragments of one class share
    // them.
    val tag = replace.javaClass.name
    val transaction = activity.supportFragmentManager.beginTransaction()
    if (isAnimation) transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
    if (isAdd) transaction.add(frameId, replace, tag) else transaction.replace(frameId, replace, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    // commit() throws IllegalStateException once the activity has saved its state. The allowing
    // variant lets the change be lost instead.
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

/**
 * For a call made from fragment: does nothing once fragment has left its activity.
 */
fun replaceFragment(
    fragment: Fragment,
    activity: FragmentActivity,
    frameId: Int,
    replace: Fragment,
    addToBackStack: Boolean = true,
    isAnimation: Boolean = false
) {
    if (!fragment.isAdded) return
    replaceFragment(activity, frameId, replace, addToBackStack, isAnimation)
}

/**
 * Shows replace in frameId of this fragment's own layout.
 */
fun Fragment.replaceFragment(frameId: Int, replace: Fragment, addToBackStack: Boolean = true) {
    val tag = replace.javaClass.name
    // The child manager ties these fragments to this fragment's lifecycle and back stack.
    val transaction = childFragmentManager.beginTransaction().replace(frameId, replace, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}

/**
 * Null values (a cleared LiveData) are not passed on.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (t: T) -> Unit) {
    // LiveData delivers values only while the owner is at least started.
    liveData.observe(this) { it?.let { t -> action(t) } }
}

@JvmName("observeOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (t: T) -> Unit) {
    owner.observe(liveData, action)
}
