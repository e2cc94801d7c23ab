package app.hotgame.contract

import app.data.model.page.PageLifecycleCallback

/**
 * The screen behind HotGameListPresenter: answers are delivered only while its page is alive.
 */
interface HotGameListView {
    fun getLifecycleOwner(): PageLifecycleCallback?
}
