package app.view.callback

import com.ll.llgame.view.activity.BaseActivity

/** A screen as its presenter sees it: the activity to show dialogs and results on. */
interface ActivityHolder {
    fun getActivity(): BaseActivity
}
