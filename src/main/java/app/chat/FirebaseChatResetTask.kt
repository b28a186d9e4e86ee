/*
 * Clears the chat activity's isResetPending flag when run, so the flag is false afterwards whether
 * or not it was set.
 */
package app.chat

import com.telvovel.trioangle.chat.FirebaseChatActivity

class FirebaseChatResetTask(private val activity: FirebaseChatActivity) : Runnable {
    override fun run() {
        val requestCode = FirebaseChatActivity.DEFAULT_FLAG
        if (activity.isResetPending) {
            activity.isResetPending = false
        }
    }
}
