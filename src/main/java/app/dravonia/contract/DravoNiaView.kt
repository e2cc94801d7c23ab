package app.dravonia.contract

import app.data.model.page.PageLifecycleCallback

/**
 * The exchange-version home page behind DravoNiaPresenter: its tabs, the label of its recommended
 * accounts, and the page answers are delivered to while it is alive.
 */
interface DravoNiaView {
    fun getLifecycleOwner(): PageLifecycleCallback?

    fun getRecommendSource(): String?

    fun selectTab(index: Int)
}
