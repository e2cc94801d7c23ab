package com.ll.llgame.module.main.view.fragment

import app.discover.leaderboard.FavoriteLoader

/** The mine tab's list of the games the user follows. */
class MineFavoriteGameFragment : MineGameBaseFragment() {
    override val loader = FavoriteLoader()
}
