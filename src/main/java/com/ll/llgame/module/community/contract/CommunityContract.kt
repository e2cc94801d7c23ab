package com.ll.llgame.module.community.contract

/** A page showing a game's community posts in a list it can expand to full height or collapse. */
interface CommunityView {
    fun expandCommunityList()

    fun collapseCommunityList()
}

/** Loads a game's community posts for a CommunityView. */
interface CommunityPresenter {
    fun release()
}
